/*
 * Applies story block view model actions to the view: it sets loader visibility, shows the player
 * and forwards feed load states to the optional feed load listener. Actions of any other kind are
 * ignored.
 */
package com.zendevia.storyblock

import android.graphics.Rect
import android.view.View

import com.zendevia.storyblock.internal.EmptyFeedAction
import com.zendevia.storyblock.internal.FeedLoadedAction
import com.zendevia.storyblock.internal.FeedLoadingAction
import com.zendevia.storyblock.internal.HideLoaderAction
import com.zendevia.storyblock.internal.ShowLoaderAction
import com.zendevia.storyblock.internal.ShowPlayerAction
import com.zendevia.storyblock.internal.StoryBlockViewAction

import kotlinx.coroutines.flow.FlowCollector

internal class ViewModelActionsCollector(private val view: FwStoryBlockView) : FlowCollector<StoryBlockViewAction> {
    override suspend fun emit(value: StoryBlockViewAction) {
        when (value) {
            HideLoaderAction -> view.binding.loader.visibility = View.GONE
            ShowLoaderAction -> view.binding.loader.visibility = View.VISIBLE
            ShowPlayerAction -> {
                // The subscription to shared actions is made in every case, even when showing the
                // player is deferred below.
                view.subscribeToSharedActions()
                if (!view.isUsedOnJetpackCompose) {
                    view.onShowPlayerAction()
                } else {
                    // getLocalVisibleRect returns true when some part of the view is on screen;
                    // otherwise onShowPlayerAction is not called here, and only the delay flag is
                    // set.
                    if (view.view.getLocalVisibleRect(Rect())) {
                        view.onShowPlayerAction()
                    } else {
                        view.isComposeShowPlayerActionDelay = true
                    }
                }
            }

            // With no listener set, feed state changes are dropped.
            FeedLoadingAction -> view.feedLoadListener?.onFeedLoadStateChanged(FeedLoadState.Loading)
            FeedLoadedAction -> view.feedLoadListener?.onFeedLoadStateChanged(FeedLoadState.FeedLoaded)
            EmptyFeedAction -> view.feedLoadListener?.onFeedLoadStateChanged(FeedLoadState.EmptyFeed)
            else -> {}
        }
    }
}
