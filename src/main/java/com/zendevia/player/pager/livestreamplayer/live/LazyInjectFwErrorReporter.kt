/*
 * Provides an FwErrorReporter lazily: invoking it builds a key from the qualifier and the
 * FwErrorReporter class, asks the component's scope for it with the holder's parameters, and
 * returns it.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.error.FwErrorReporter

class LazyInjectFwErrorReporter(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> FwErrorReporter {

    override fun invoke(): FwErrorReporter {
        val key = createKey(
            qualifier,
            FwErrorReporter::class.java
        )
        val value =
            component.scope.provideOrNull<FwErrorReporter>(
                key,
                holder
            )
        // No match in the scope turns into an IllegalStateException, so the reporter returned is
        // never null.
        if (value == null) {
            throw IllegalStateException(
                "${FwErrorReporter::class.java}No value found for type "
            )
        } else {
            return value
        }
    }

}
