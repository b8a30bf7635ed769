/*
 * Fetches a StoryBlockCompactStateProvider from the component's scope whenever it is invoked,
 * keyed by type and qualifier, and throws an IllegalStateException through error when the scope
 * yields null.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider

internal class BasePlayerFragmentLazyInjectDefault8(
    private val lazyInjectComponent: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder
) : Function0<StoryBlockCompactStateProvider> {

    override fun invoke(): StoryBlockCompactStateProvider {
        // With a null qualifier, orEmpty makes the key the same as one built with an empty
        // qualifier.
        val key = createKey(qualifier.orEmpty(), StoryBlockCompactStateProvider::class.java)
        // A null result is not returned to the caller; error throws instead.
        return lazyInjectComponent.scope.provideOrNull(key, paramsHolder)
            ?: error(StoryBlockCompactStateProvider::class.java.toString() + "No value found for type ")
    }
}
