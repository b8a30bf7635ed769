/*
 * Returns the ScrollingOrientation held in the component's scope, looked up afresh on every call
 * under a key built from the qualifier and class.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class ReplayScrollingOrientationProvider(private val component: ScopeComponent, private val qualifier: String?, private val holder: ParametersHolder?) :
    Function0<ScrollingOrientation> {
  override fun invoke(): ScrollingOrientation {
    val key = createKey(qualifier, ScrollingOrientation::class.java)
    // The nullable qualifier goes to createKey as given; a failed lookup throws
    // IllegalStateException through error().
    return component.scope.provideOrNull(key, holder) ?: error("""
  ${ScrollingOrientation::class.java}No value found for type 
""".trimIndent())
  }
}
