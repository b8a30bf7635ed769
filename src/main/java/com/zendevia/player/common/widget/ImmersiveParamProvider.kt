/*
 * Fetches an ImmersiveParam from the scope whenever invoked, using the qualifier and parameter
 * holder given at construction, and keeps no result between calls.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.viewoptions.ImmersiveParam

internal class ImmersiveParamProvider(
    private val scopeComponent: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> ImmersiveParam {
    override fun invoke(): ImmersiveParam {
        val key = createKey(qualifier, ImmersiveParam::class.java)
        // A null lookup ends in IllegalStateException through error().
        return scopeComponent.scope.provideOrNull(
            key,
            paramsHolder
        ) ?: error("No value found for type " + ImmersiveParam::class.java)
    }
}
