/*
 * Looks up a Boolean in the component's scope on every call, caching nothing, and throws
 * IllegalStateException when the scope has none.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class ReplayBooleanProvider4(private val component: ScopeComponent, private val qualifier: String?, private val holder: ParametersHolder?) :
    Function0<Boolean> {
  override fun invoke(): Boolean {
    // javaObjectType keys the lookup on java.lang.Boolean, not primitive boolean.
    val key = createKey(qualifier, Boolean::class.javaObjectType)
    return component.scope.provideOrNull(key, holder) ?: error("""
  ${Boolean::class.javaObjectType}No value found for type 
""".trimIndent())
  }
}
