package com.zendevia.storyblock.internal

import kotlinx.coroutines.CoroutineScope

/**
 * The view model's start, launched in its scope by the view: loads the feed.
 */
internal class StoryBlockViewModelLauncher(private val viewModel: StoryBlockViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadFeed()
    }
}
