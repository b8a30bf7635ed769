/*
 * Supplies a LivestreamLogger on demand by looking it up in the component's scope under the
 * qualifier and logger class, throwing if none is found; being internal, the class is usable only
 * inside its own module.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger

internal class LazyInjectLivestreamLogger(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> LivestreamLogger {

    override fun invoke(): LivestreamLogger {
        val key = createKey(
            qualifier,
            LivestreamLogger::class.java
        )
        // Each invoke performs this lookup again; no result is kept in this object.
        val value =
            component.scope.provideOrNull<LivestreamLogger>(
                key,
                holder
            )
        if (value == null) {
            throw IllegalStateException(
                "${LivestreamLogger::class.java}No value found for type "
            )
        } else {
            return value
        }
    }

}
