/*
 * Supplies the ScrollingOrientation held in the component's scope, looked up afresh with qualifier
 * and paramsHolder on every invocation.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.FireworkIocHelper

public class ScrollingOrientationProvider(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder,
) : () -> ScrollingOrientation? {

    override fun invoke(): ScrollingOrientation? {
        val key = createKey(qualifier, ScrollingOrientation::class.java)
        // A missing binding and a non-ScrollingOrientation result are handled alike:
        // throwIllegalState is called, and null is returned if it does not throw.
        return component.scope.provideOrNull(key, paramsHolder) as? ScrollingOrientation
            ?: FireworkIocHelper.throwIllegalState(ScrollingOrientation::class.java.toString() + "No value found for type ").let { null }
    }
}
