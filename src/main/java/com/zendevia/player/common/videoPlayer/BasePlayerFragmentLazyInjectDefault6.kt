/*
 * Looks up a StoryBlockObservable in the component's scope on every invocation, using the stored
 * qualifier and parameters, and throws an IllegalStateException through error when the scope
 * returns null.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.storyblock.StoryBlockObservable

internal class BasePlayerFragmentLazyInjectDefault6(
    private val lazyInjectComponent: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder
) : Function0<StoryBlockObservable> {

    override fun invoke(): StoryBlockObservable {
        // orEmpty makes a null qualifier produce the same key as an empty one.
        val key = createKey(qualifier.orEmpty(), StoryBlockObservable::class.java)
        return lazyInjectComponent.scope.provideOrNull(key, paramsHolder)
            ?: error(StoryBlockObservable::class.java.toString() + "No value found for type ")
    }
}
