/*
 * Provides the StoryBlockCommander from the component's scope whenever invoked, so each call
 * repeats the lookup rather than keeping an earlier result.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.storyblock.StoryBlockCommander

class ReplayStoryBlockCommanderProvider(private val component: ScopeComponent, private val qualifier: String?, private val holder: ParametersHolder?) :
    Function0<StoryBlockCommander> {
  override fun invoke(): StoryBlockCommander {
    val key = createKey(qualifier, StoryBlockCommander::class.java)
    // provideOrNull gets the optional holder unchanged; a null answer makes error() throw
    // IllegalStateException.
    return component.scope.provideOrNull(key, holder) ?: error("""
  ${StoryBlockCommander::class.java}No value found for type 
""".trimIndent())
  }
}
