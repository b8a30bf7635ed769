/*
 * Looks up a Boolean in the component's scope only when invoked, keyed by the qualifier and type
 * with the holder's parameters, and throws if the scope provides none; every call repeats the
 * lookup.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class LazyInjectBoolean(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Keyed on the boxed java.lang.Boolean class, not the primitive class that
        // Boolean::class.java gives.
        val key = createKey(
            qualifier,
            Boolean::class.javaObjectType
        )
        val value =
            component.scope.provideOrNull<Boolean>(
                key,
                holder
            )
        if (value == null) {
            throw IllegalStateException(
                "${Boolean::class.javaObjectType}No value found for type "
            )
        } else {
            return value
        }
    }

}
