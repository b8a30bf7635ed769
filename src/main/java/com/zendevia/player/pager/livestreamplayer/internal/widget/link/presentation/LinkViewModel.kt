/*
 * Turns a stream of link events into the UI state of a livestream link widget and routes link
 * clicks. Events collected in init pass through handleLinkEvent to an overloaded handler per event
 * kind. Each handler replaces the single private State, and uiState maps that State to a
 * LinkUiState, kept hot for the ViewModel's lifetime. A click goes to the livestream's click
 * listener when one is set, otherwise it becomes an OpenUrl view action.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.link.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.link.domain.model.LinkEvent
import com.zendevia.player.common.widget.link.domain.usecase.ObserveLinkUseCase
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class LinkViewModel(
    observeLinkUseCase: ObserveLinkUseCase,
    private val videoInfo: VideoInfo,
    private val livestreamImpl: LivestreamImpl
) : ViewModel() {

    sealed interface State {
        /**
         * The UI flag comes from the subtype, not from the isActive property. LinkInActive wraps
         * its one link in a single-item list with isActive false, so an un-highlighted link stays
         * listed but inactive.
         */
        fun toLinkUiState(): LinkUiState {
            return when (this) {
                is HasInteraction.LinksActive -> {
                    LinkUiState(
                        isActive = true,
                        links = this.links.map {
                            LinkItem(
                                id = it.id,
                                prompt = it.prompt,
                                url = it.url
                            )
                        }
                    )
                }
                is HasInteraction.LinkInActive -> {
                    LinkUiState(
                        isActive = false,
                        links = listOf(
                            LinkItem(
                                id = this.link.id,
                                prompt = this.link.prompt,
                                url = this.link.url,
                            )
                        )
                    )
                }
                is HasInteraction.LinksReset -> {
                    // A reset with no highlight links hides the widget. A non-empty list keeps it
                    // visible and flags isClear.
                    LinkUiState(
                        isActive = this.links.isNotEmpty(),
                        isClear = true,
                        links = this.links.map {
                            LinkItem(
                                id = it.id,
                                prompt = it.prompt,
                                url = it.url
                            )
                        }
                    )
                }
                // Gives the default LinkUiState, the same value uiState starts with.
                NoInteraction -> {
                    LinkUiState()
                }
            }
        }

        object NoInteraction : State

        sealed interface HasInteraction : State {
            val isActive: Boolean

            data class LinksActive(
                val links: List<Interaction.Link> = listOf(),
                override val isActive: Boolean = true
            ) : HasInteraction

            data class LinksReset(
                val links: List<Interaction.Link> = listOf(),
                override val isActive: Boolean = false
            ) : HasInteraction

            data class LinkInActive(
                val link: Interaction.Link,
                override val isActive: Boolean = false
            ) : HasInteraction
        }
    }

    /**
     * Each handler overwrites this, so only the most recent event decides what is shown. StateFlow
     * skips a value equal to the current one, so a repeated identical data-class state emits
     * nothing new.
     */
    private val state = MutableStateFlow<State>(
        State.NoInteraction
    )

    /**
     * Eagerly starts mapping at construction in viewModelScope, so uiState follows state even
     * before any collector subscribes.
     */
    internal val uiState: StateFlow<LinkUiState> = state
        .map { it.toLinkUiState() }
        .stateIn(
            scope = viewModelScope,
            initialValue = LinkUiState(),
            started = SharingStarted.Eagerly
        )

    init {
        // Runs until viewModelScope is cancelled when the ViewModel is cleared, handling events
        // one at a time in arrival order.
        viewModelScope.launch {
            observeLinkUseCase().collect { linkEvent ->
                handleLinkEvent(linkEvent)
            }
        }
    }

    /**
     * Replaces any current state with the event's highlight links. For example, an empty
     * highlightLinks gives isActive false, isClear true and no links.
     */
    private fun handle(linkEvent: LinkEvent.Reset) {
        state.value = State.HasInteraction.LinksReset(
            links = linkEvent.highlightLinks
        )
    }

    private fun handle(linkEvent: LinkEvent.MultipleLink) {
        // Highlighted is the only branch, so its handler decides every state change for this event
        // family.
        when (linkEvent) {
            is LinkEvent.MultipleLink.Highlighted -> handleLaunched(linkEvent)
        }
    }

    private fun handle(linkEvent: LinkEvent.SingleLink) {
        when (linkEvent) {
            is LinkEvent.SingleLink.UnHighlighted -> handleEnded(linkEvent)
            is LinkEvent.SingleLink.Highlighted -> handleLaunched(linkEvent)
        }
    }

    private fun handleLaunched(linkEvent: LinkEvent.MultipleLink.Highlighted) {
        State.HasInteraction.LinksActive(
            links = linkEvent.links
        ).also {
            state.value = it
        }
    }

    /**
     * A single highlighted link becomes a one-element LinksActive list, so the UI gets the same
     * shape as for several links.
     */
    private fun handleLaunched(linkEvent: LinkEvent.SingleLink.Highlighted) {
        state.value = State.HasInteraction.LinksActive(
            links = mutableListOf(linkEvent.link)
        )
    }

    /**
     * Keeps the link visible as inactive instead of clearing the widget, replacing whatever list
     * was shown before.
     */
    private fun handleEnded(linkEvent: LinkEvent.SingleLink.UnHighlighted) {
        state.value = State.HasInteraction.LinkInActive(
            link = linkEvent.link,
            isActive = false
        )
    }

    /**
     * Also called directly, besides the init collector. It picks the handle overload by event
     * family, and that overload then picks the specific handler.
     */
    internal fun handleLinkEvent(linkEvent: LinkEvent) {
        when (linkEvent) {
            is LinkEvent.SingleLink -> handle(linkEvent)
            is LinkEvent.MultipleLink -> handle(linkEvent)
            is LinkEvent.Reset -> handle(linkEvent)
        }
    }

    private val _viewActions: MutableSharedFlow<LinkAction> = SingleEventFlow()
    internal val viewActions: SharedFlow<LinkAction> = _viewActions

    internal fun onLinkClicked(prompt: String?, url: String?) {
        // The elvis branch runs when the safe call yields null, as it does with no listener set.
        // So OpenUrl is emitted only when no listener receives the click, and a null url is passed
        // through unchanged.
        livestreamImpl.linkClickListener?.onLinkClick(prompt, url, videoInfo)
            ?: _viewActions.tryEmit(LinkAction.OpenUrl(url))
    }
}
