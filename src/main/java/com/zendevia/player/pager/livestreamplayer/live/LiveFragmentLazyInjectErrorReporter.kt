/*
 * Resolves an FwErrorReporter from the component's scope each time it is invoked. The key is built
 * from the qualifier and the reporter's class, and the held parameters are passed along.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.error.FwErrorReporter

/**
 * Provider for the lazily injected FwErrorReporter
 **/
class LiveFragmentLazyInjectErrorReporter(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> FwErrorReporter {

    override fun invoke(): FwErrorReporter {
        val key = createKey(qualifier, FwErrorReporter::class.java)
        // A missing binding makes provideOrNull return null, and the elvis operator then throws
        // IllegalStateException, so callers never receive null.
        return component.scope.provideOrNull(key, paramsHolder)
            ?: throw IllegalStateException("${FwErrorReporter::class.java}No value found for type ")
    }
}
