/*
 * Reads a Boolean from the component's scope per call, forwarding the optional holder to
 * provideOrNull and failing instead of yielding null.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class ReplayBooleanProvider6(private val component: ScopeComponent, private val qualifier: String?, private val holder: ParametersHolder?) :
    Function0<Boolean> {
  override fun invoke(): Boolean {
    // Boxed class keeps the key on java.lang.Boolean.
    val key = createKey(qualifier, Boolean::class.javaObjectType)
    return component.scope.provideOrNull(key, holder) ?: error("""
  ${Boolean::class.javaObjectType}No value found for type 
""".trimIndent())
  }
}
