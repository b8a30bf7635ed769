/*
 * On each invocation, builds a Boolean key from qualifier and asks the component's scope for a
 * value with paramsHolder, falling back to throwIllegalState when none of that type arrives.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.FireworkIocHelper

public class BooleanProvider3(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder,
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        val key = createKey(qualifier, Boolean::class.javaObjectType)
        // If throwIllegalState returns, invoke yields null.
        return component.scope.provideOrNull(key, paramsHolder) as? Boolean
            ?: FireworkIocHelper.throwIllegalState(Boolean::class.javaObjectType.toString() + "No value found for type ").let { null }
    }
}
