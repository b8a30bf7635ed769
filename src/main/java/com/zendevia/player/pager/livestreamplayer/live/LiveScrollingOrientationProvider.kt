/*
 * Fetches the ScrollingOrientation bound in a DI scope under the given qualifier each time it is
 * invoked as a no-argument function; no result is kept.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.FireworkIocHelper.throwIllegalState

internal class LiveScrollingOrientationProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> Any? {

    override fun invoke(): Any? {
        // When no binding is found, the elvis branch hands a message containing the
        // ScrollingOrientation class name to throwIllegalState.
        return component.scope.provideOrNull(createKey(qualifier, ScrollingOrientation::class.java), paramsHolder)
            ?: throwIllegalState(ScrollingOrientation::class.java.toString() + "No value found for type ")
    }
}
