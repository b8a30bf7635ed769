/*
 * Supplies a LocaleController from the DI scope each time it is invoked, looking it up under the
 * given qualifier with the held parameters.
 */
package com.zendevia.videofeed

import com.zendevia.common.locale.LocaleController
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal class FwVideoFeedViewLocaleControllerProvider(private val scope: ScopeComponent, private val qualifier: String, private val paramsHolder: ParametersHolder) : Function0<LocaleController>  {

    override fun invoke(): LocaleController {
        val key = createKey(qualifier, LocaleController::class.java)
        // No binding for the key ends in IllegalStateException rather than a null.
        return scope.scope.provideOrNull<LocaleController>(key, paramsHolder) ?: run {
            throw IllegalStateException("${LocaleController::class.java}No value found for type ")
        }
    }
}
