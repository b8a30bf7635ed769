/*
 * Resolves a value keyed by the DefaultLogWriter class from a scope component on every invoke,
 * with the stored qualifier and parameters.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.logger.DefaultLogWriter

 class LogWriterInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        val key = createKey(qualifier ?: "", DefaultLogWriter::class.java)
        // A failed lookup reaches the caller as an IllegalStateException naming the
        // DefaultLogWriter class.
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(DefaultLogWriter::class.java.toString() + "No value found for type ")
        }
    }
}
