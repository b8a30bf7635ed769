/*
 * Turns pinned-message events from the chat and an optional restream source into one UI state for
 * a pinned-message banner, and emits one-shot expand or collapse actions. Three coroutines started
 * in init write to the state: one sets visibility from the chat-enabled flag, and the other two
 * pass pin and reset events to updatePinnedMessageUiState. Pinned events go through toUiState,
 * which looks up livestream details for coupon ids to add a coupon code and discount text. An
 * Unpinned event clears the state only when its id matches, while a Reset always clears it.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.UiAction
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.channelconn.deal.DiscountType
import com.zendevia.channelconn.product.toMoney
import com.zendevia.common.feed.Streamable
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.PinMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.PinMessageRepository
import com.zendevia.shopping.internal.getFormattedPriceOrNull
import com.zendevia.utility.SingleEventFlow
import java.text.NumberFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * restreamMessageRepository may be null; in that case only pins from the chat repository reach the
 * state.
 */
internal class PinMessageViewModel(
    private val streamable: Streamable,
    private val localeProvider: LocaleProvider,
    chatMessagesRepository: ChatMessagesRepository,
    restreamMessageRepository: PinMessageRepository?,
    private val detailRepository: LivestreamDetailsRepository
) : ViewModel() {

    /**
     * Built on first use with the locale current at that time; the percent instance multiplies by
     * 100, so for locales like US English 0.15 prints as "15.00%".
     */
    private val percentFormat by lazy {
        NumberFormat.getPercentInstance(localeProvider.locale).apply {
            minimumFractionDigits = 2
        }
    }

    /**
     * Starts unpinned; isVisible is then kept in step with the chat-enabled flag by the first
     * collector in init.
     */
    private val _uiStatesFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.unpinned())
    val uiStatesFlow: StateFlow<UiState> = _uiStatesFlow

    private val _uiActionsFlow: MutableSharedFlow<UiAction> = SingleEventFlow()
    val uiActionsFlow: SharedFlow<UiAction> = _uiActionsFlow

    /**
     * A snapshot of the current state, read inside the update lambdas below in place of their own
     * state parameter.
     */
    val pinnedMessageUiState: UiState
        get() = _uiStatesFlow.value

    init {
        // The pinned message is only visible while the chat is enabled
        viewModelScope.launch {
            chatMessagesRepository.chatEnabledFlow.collectLatest { chatEnabled ->
                _uiStatesFlow.update { it.copy(isVisible = chatEnabled) }
            }
        }

        // A null restream repository becomes emptyFlow, leaving only chat pins, and null emissions
        // are dropped. onEach suspends, so a slow coupon lookup delays the next merged event.
        merge(
            restreamMessageRepository?.pinMessageFlow ?: emptyFlow(),
            chatMessagesRepository.pinMessageFlow
        )
            .filterNotNull()
            .onEach { pinMessage ->
                updatePinnedMessageUiState(pinMessage)
            }
            .launchIn(viewModelScope)

        // The reset flow is collected in its own coroutine, so its events can land between merged
        // pin updates.
        observePinMessageReset(
            chatMessagesRepository.pinMessageReset
        )
    }

    private fun observePinMessageReset(pinMessageFlow: Flow<PinMessage>) {
        viewModelScope.launch {
            pinMessageFlow.collect { pinMessage ->
                updatePinnedMessageUiState(pinMessage)
            }
        }
    }

    /**
     * The action is chosen from the current state: an expanded banner collapses and any other
     * state expands.
     */
    fun toggleViewExpansion() {
        sendUiAction(
            if (pinnedMessageUiState.isExpanded) {
                UiAction.Collapse
            } else {
                UiAction.Expand
            }
        )
    }

    /**
     * The state update and the action emission run in separate coroutines launched in that order.
     */
    private fun sendUiAction(action: UiAction) {
        viewModelScope.launch {
            when(action) {
                UiAction.Collapse -> {
                    // The state is rebuilt from the current messageId, message, username and coupon
                    // details. A null message or username becomes an empty string.
                    _uiStatesFlow.update { state ->
                        UiState.collapsed(
                            messageId = pinnedMessageUiState.messageId,
                            isVisible = state.isVisible,
                            message = pinnedMessageUiState.message ?: "",
                            username = pinnedMessageUiState.username ?: "",
                            state.couponCode,
                            state.discountDescription
                        )
                    }
                }
                UiAction.Expand -> {
                    // Expanded state is built without coupon fields, so they are copied over from
                    // the previous state to keep them the same as in the Collapse branch.
                    _uiStatesFlow.update { state ->
                        UiState.expanded(
                            messageId = pinnedMessageUiState.messageId,
                            isVisible = state.isVisible,
                            message = pinnedMessageUiState.message ?: "",
                            username = pinnedMessageUiState.username ?: ""
                        ).copy(
                            couponCode = state.couponCode,
                            discountDescription = state.discountDescription
                        )
                    }
                }
                is UiAction.ScrollToEnd -> Unit
            }
        }

        viewModelScope.launch {
            _uiActionsFlow.emit(action)
        }
    }

    /**
     * Builds the collapsed state for a pinned message. Coupon messages additionally carry the
     * coupon code and a discount description; null when the deal or product can't be resolved.
     */
    private suspend fun toUiState(
        messagePinned: PinMessage.Pinned,
        uiState: UiState
    ): UiState? {
        // Base collapsed state with both coupon fields null, returned as is for non-coupon
        // messages.
        val pinMessage = UiState.collapsed(
            messageId = messagePinned.messageId,
            isVisible = uiState.isVisible,
            message = messagePinned.message,
            username = messagePinned.username,
            null,
            null
        )
        // A failed detail lookup gives a null detail, so couponPinnedMessage is null and the
        // caller keeps its previous state.
        if (PinMessage.Pinned.isCouponMessageId(messagePinned.messageId)) {
            val livestreamDetail = detailRepository.getLivestreamDetail().getOrNull()
            // No deal for the product skips the let block and yields null, while a missing product
            // returns null from toUiState itself.
            val couponPinnedMessage = livestreamDetail?.deals?.firstOrNull { deal ->
                deal.productId == messagePinned.productId
            }?.let { deal ->
                val product = livestreamDetail.products?.firstOrNull { product ->
                    product.id == messagePinned.productId
                } ?: return null
                // For PERCENTAGE an amount of "15" becomes 15.0, then 0.15, then "15.00%". Other
                // types format the amount as money in the product currency. A non-numeric amount
                // or a null price returns null.
                val discountLabel = when (deal.discountType) {
                    DiscountType.PERCENTAGE -> deal.discountAmount.toDoubleOrNull()?.let { discount ->
                        percentFormat.format(discount/100)
                    }
                    else -> deal.discountAmount.toDoubleOrNull()?.let {
                        it.toMoney(product.productCurrency).getFormattedPriceOrNull(
                            localeProvider.locale
                        )
                    }
                } ?: return null

                // Context comes from the global DI scope; if it is missing, error throws inside
                // the collecting coroutine.
                val context = GlobalDiScope.provide(
                    createKey("", Context::class.java),
                    ParametersHolder()
                ) as Context? ?: error("No value found for type " + Context::class.java)

                pinMessage.copy(
                    couponCode = deal.couponCode,
                    discountDescription = context.getString(
                        R.string.fw_livestream_player__discount_description,
                        discountLabel,
                        product.productName
                    )
                )
            }
            return couponPinnedMessage
        }
        return pinMessage
    }

    private suspend fun updatePinnedMessageUiState(pinMessage: PinMessage) {
        if (pinMessage is PinMessage.Pinned) {
            // Replaces the whole state, so a new pin always shows collapsed, and a null result
            // leaves the old state in place.
            toUiState(pinMessage, _uiStatesFlow.value)?.let { uiState ->
                _uiStatesFlow.update { uiState }
            }
        } else if (pinMessage is PinMessage.Unpinned) {
            // Clears only when the unpinned id equals the shown id; a null shown id never matches.
            if (pinnedMessageUiState.messageId?.equals(pinMessage.messageId) == true) {
                _uiStatesFlow.update { currentState ->
                    UiState.unpinned(isVisible = currentState.isVisible)
                }
            }
        } else if (pinMessage is PinMessage.Reset) {
            // Reset clears the banner whatever its id, keeping only the current visibility.
            _uiStatesFlow.update { currentState ->
                UiState.unpinned(isVisible = currentState.isVisible)
            }
        }
    }
}
