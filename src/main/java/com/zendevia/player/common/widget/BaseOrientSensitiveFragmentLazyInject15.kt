/*
 * Fetches a ShareCurrentContentUseCase from the component's scope when invoked; because the class
 * is internal, only its own module can create it.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.share.ShareCurrentContentUseCase

internal class BaseOrientSensitiveFragmentLazyInject15(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<ShareCurrentContentUseCase?> {
    /**
     * A null qualifier and an empty one select the same key; when nothing is bound, it throws
     * IllegalStateException.
     */
    override fun invoke() =
        component.scope.provideOrNull<ShareCurrentContentUseCase?>(createKey(qualifier.orEmpty(), ShareCurrentContentUseCase::class.java), holder)
            ?: error("${ShareCurrentContentUseCase::class.java}No value found for type ")
}
