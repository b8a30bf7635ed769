/*
 * Fetches a LocaleController from a scope component when invoked, keyed by qualifier and type and
 * given the stored parameters.
 */
package com.zendevia.videofeed

import com.zendevia.common.locale.LocaleController
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

 class LocaleControllerInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    /**
     * The return type is Any, narrowing Function0<Any?>, so a missing value throws rather than
     * yielding null.
     */
    override fun invoke(): Any {
        val key = createKey(qualifier ?: "", LocaleController::class.java)
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(LocaleController::class.java.toString() + "No value found for type ")
        }
    }
}
