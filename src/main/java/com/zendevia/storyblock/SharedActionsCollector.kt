/*
 * Turns each action from the player's shared view model into a change on the story block view. As
 * a FlowCollector, it has emit called once per action, in order, by whoever collects the shared
 * action flow. Each menu action builds an option menu sheet from the view's scope id and the
 * player mode given at construction, and the view shows that sheet. Fullscreen and shopping
 * actions go to the view or its optional shopping overlay listener, and other actions are ignored.
 */
package com.zendevia.storyblock

import android.view.View

import com.zendevia.common.PlayerMode
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.player.common.PlayerSharedViewModel.Action
import com.zendevia.player.pager.optionmenu.OptionMenuSheetDialogFragment
import com.zendevia.player.pager.optionmenu.internal.OptionMenuScreenType

import kotlinx.coroutines.flow.FlowCollector

internal class SharedActionsCollector(private val view: FwStoryBlockView, private val playerMode: PlayerMode) :
    FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when (value) {
            // A failed feed load only hides the loader; nothing else is shown here.
            Action.VideoFeedLoadingFailed -> view.binding.loader.visibility = View.GONE
            is Action.OpenMore -> {
                val feedElement = value.feedElement
                // The live badge is shown only for a Streamable whose status is ACTIVE; any other
                // element, or a stream in another status, gets false.
                val isLive = feedElement is Streamable && feedElement.status == LivestreamStatus.ACTIVE
                // Opens the option menu at its default screen.
                view.showOpenMoreDialog(
                    OptionMenuSheetDialogFragment.newInstance(
                        parentScopeId = view.scope.scopeId,
                        feedElement = value.feedElement,
                        playerMode = playerMode,
                        showLiveBadge = isLive,
                    ),
                )
            }

            is Action.OpenCaptionSelection -> {
                // This is the same live check as above, but the sheet opens directly on the
                // subtitle details screen instead of the default screen.
                val feedElement = value.feedElement
                val isLive = feedElement is Streamable && feedElement.status == LivestreamStatus.ACTIVE
                view.showOpenMoreDialog(
                    OptionMenuSheetDialogFragment.newInstance(
                        parentScopeId = view.scope.scopeId,
                        feedElement = value.feedElement,
                        playerMode = playerMode,
                        showLiveBadge = isLive,
                        type = OptionMenuScreenType.SUBTITLE_DETAILS,
                    ),
                )
            }

            is Action.OpenSubtitleSelection -> {
                // The subtitle action opens the same subtitle details screen as the caption
                // action, so both actions lead to one screen.
                val feedElement = value.feedElement
                val isLive = feedElement is Streamable && feedElement.status == LivestreamStatus.ACTIVE
                view.showOpenMoreDialog(
                    OptionMenuSheetDialogFragment.newInstance(
                        parentScopeId = view.scope.scopeId,
                        feedElement = value.feedElement,
                        playerMode = playerMode,
                        showLiveBadge = isLive,
                        type = OptionMenuScreenType.SUBTITLE_DETAILS,
                    ),
                )
            }

            is Action.NotifyFullScreenClicked -> view.openFullscreen()

            is Action.ShoppingOpen -> view.shoppingOverlayListener?.onShoppingOverlayStateChanged(true)
            is Action.ShoppingClose -> view.shoppingOverlayListener?.onShoppingOverlayStateChanged(false)
            else -> {}
        }
    }
}
