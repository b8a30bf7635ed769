/*
 * Supplies a ScrollingOrientation from the component's scope on each call, using a key made from
 * the qualifier and the class.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class ScrollingOrientationProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Any? {
    override fun invoke(): Any? {
        val key = createKey(qualifier, ScrollingOrientation::class.java)

        // The held parameters go with the lookup, and a missing value ends in an
        // IllegalStateException, not null.
        return component.scope.provideOrNull<ScrollingOrientation>(key, holder)
            ?: error(
                "No value found for type " + ScrollingOrientation::class.java
            )
    }
}
