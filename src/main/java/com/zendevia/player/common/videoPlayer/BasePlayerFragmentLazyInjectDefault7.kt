/*
 * Resolves a StoryBlockCommander from the component's scope on each call, passing the held
 * parameters, and throws an IllegalStateException through error when nothing is provided.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.storyblock.StoryBlockCommander

internal class BasePlayerFragmentLazyInjectDefault7(
    private val lazyInjectComponent: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder
) : Function0<StoryBlockCommander> {

    override fun invoke(): StoryBlockCommander {
        val key = createKey(qualifier.orEmpty(), StoryBlockCommander::class.java)
        // The same paramsHolder is passed on every call, so each resolution receives identical
        // parameters.
        return lazyInjectComponent.scope.provideOrNull(key, paramsHolder)
            ?: error(StoryBlockCommander::class.java.toString() + "No value found for type ")
    }
}
