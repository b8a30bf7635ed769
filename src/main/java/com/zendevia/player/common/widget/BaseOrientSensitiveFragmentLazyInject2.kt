/*
 * Gets a StoryBlockCompactStateProvider from the component's scope as a no-argument function; the
 * scope, qualifier and holder are captured once at construction and reused on every call.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider

class BaseOrientSensitiveFragmentLazyInject2(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<StoryBlockCompactStateProvider?> {
    /**
     * The key is the qualifier, or "" when it is null, plus the class; a null result ends in
     * IllegalStateException.
     */
    override fun invoke() =
        component.scope.provideOrNull<StoryBlockCompactStateProvider?>(createKey(qualifier.orEmpty(), StoryBlockCompactStateProvider::class.java), holder)
            ?: error("${StoryBlockCompactStateProvider::class.java}No value found for type ")
}
