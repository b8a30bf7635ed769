/*
 * Fetches a Boolean from the component's scope on each call rather than at construction, so the
 * lookup happens only when the value is first needed, and a missing binding surfaces as an
 * IllegalStateException.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class LazyInjectBoolean4(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Uses the boxed Boolean class because the key needs an object type, while
        // Boolean::class.java would be the primitive class.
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
