/*
 * Defers resolving a Boolean until invoke runs, then asks the component's scope for the value
 * stored under the qualifier and the Boolean type, throwing IllegalStateException when nothing is
 * found; nothing is cached between calls.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class LazyInjectBoolean2(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Boolean {

    override fun invoke(): Boolean {
        // javaObjectType yields java.lang.Boolean, a different Class object from the primitive
        // boolean, so this choice is part of the key.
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
