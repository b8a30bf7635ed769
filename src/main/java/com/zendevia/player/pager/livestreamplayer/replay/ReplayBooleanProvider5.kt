/*
 * Resolves a Boolean from the component's scope each time it is invoked, keyed by the optional
 * qualifier together with the type.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class ReplayBooleanProvider5(private val component: ScopeComponent, private val qualifier: String?, private val holder: ParametersHolder?) :
    Function0<Boolean> {
  override fun invoke(): Boolean {
    val key = createKey(qualifier, Boolean::class.javaObjectType)
    // A null result is not returned; error() throws IllegalStateException.
    return component.scope.provideOrNull(key, holder) ?: error("""
  ${Boolean::class.javaObjectType}No value found for type 
""".trimIndent())
  }
}
