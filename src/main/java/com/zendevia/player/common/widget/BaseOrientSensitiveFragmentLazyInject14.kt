/*
 * Supplies a ShareButtonPosition from the component's scope. It builds a key from the qualifier
 * and the class, then passes the holder's parameters to the lookup.
 */
package com.zendevia.player.common.widget

import com.zendevia.common.player.ShareButtonPosition
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BaseOrientSensitiveFragmentLazyInject14(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<ShareButtonPosition?> {
    /**
     * When nothing is bound, it throws IllegalStateException instead of returning null.
     */
    override fun invoke() =
        component.scope.provideOrNull<ShareButtonPosition?>(createKey(qualifier.orEmpty(), ShareButtonPosition::class.java), holder)
            ?: error("${ShareButtonPosition::class.java}No value found for type ")
}
