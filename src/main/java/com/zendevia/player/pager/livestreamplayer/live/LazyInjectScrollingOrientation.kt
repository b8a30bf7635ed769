/*
 * Produces the ScrollingOrientation from the component's scope when invoked, keyed by the
 * qualifier and ScrollingOrientation class with the holder's parameters, and throws instead of
 * returning null when nothing is provided.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class LazyInjectScrollingOrientation(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> ScrollingOrientation {

    override fun invoke(): ScrollingOrientation {
        val key = createKey(
            qualifier,
            ScrollingOrientation::class.java
        )
        val value =
            component.scope.provideOrNull<ScrollingOrientation>(
                key,
                holder
            )
        // Null here means the scope has no value for this qualifier and type, so the caller gets
        // an exception.
        if (value == null) {
            throw IllegalStateException(
                "${ScrollingOrientation::class.java}No value found for type "
            )
        } else {
            return value
        }
    }

}
