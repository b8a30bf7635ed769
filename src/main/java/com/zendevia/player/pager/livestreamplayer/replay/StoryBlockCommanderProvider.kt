/*
 * Provides a StoryBlockCommander by asking the component's scope with a key from the qualifier and
 * the class, on each invocation rather than once.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.sdk.FireworkIocHelper

public class StoryBlockCommanderProvider(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder,
) : () -> StoryBlockCommander? {

    override fun invoke(): StoryBlockCommander? {
        val key = createKey(qualifier, StoryBlockCommander::class.java)
        // Absent or wrongly typed results reach throwIllegalState; the let block makes the
        // expression yield null if that call comes back.
        return component.scope.provideOrNull(key, paramsHolder) as? StoryBlockCommander
            ?: FireworkIocHelper.throwIllegalState(StoryBlockCommander::class.java.toString() + "No value found for type ").let { null }
    }
}
