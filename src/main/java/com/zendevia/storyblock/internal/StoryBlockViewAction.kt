package com.zendevia.storyblock.internal

/**
 * What the story block's view model asks its view to do.
 */
sealed interface StoryBlockViewAction

object ShowLoaderAction : StoryBlockViewAction

object HideLoaderAction : StoryBlockViewAction

object ShowPlayerAction : StoryBlockViewAction

object FeedLoadingAction : StoryBlockViewAction

object FeedLoadedAction : StoryBlockViewAction

object EmptyFeedAction : StoryBlockViewAction
