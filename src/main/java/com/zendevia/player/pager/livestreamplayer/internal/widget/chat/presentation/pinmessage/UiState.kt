/*
 * Holds the pinned chat message's state as one immutable value. Three companion factories set the
 * expansion fields together: collapsed pairs a collapsed text state with a down arrow, expanded
 * pairs an expanded text state with an up arrow, and unpinned clears the message id and hides the
 * message.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

internal data class UiState(val messageId: String?,
                            val isVisible: Boolean,
                            val isMessageVisible: Boolean,
                            val message: String? = null,
                            val username: String? = null,
                            val isExpanded: Boolean,
                            val textViewState: TextViewState,
                            val arrowRotation: ArrowRotation,
                            val couponCode: String? = null,
                            val discountDescription: String? = null) {

    /**
     * True only when both coupon fields are set. A coupon code without a discount description, or
     * the reverse, counts as a plain message.
     */
    val isCouponMessage: Boolean
        get() = couponCode != null && discountDescription != null

    companion object {
        /**
         * Always marks the message visible and not expanded, and passes both coupon fields
         * through, so the result is a coupon message whenever the caller supplies both.
         */
        fun collapsed(messageId: String?,
                      isVisible: Boolean,
                      message: String,
                      username: String?,
                      couponCode: String?,
                      discountDescription: String?) =
            UiState(
                messageId = messageId,
                isVisible = isVisible,
                isMessageVisible = true,
                message = message,
                username = username,
                isExpanded = false,
                textViewState = TextViewState.collapsed(),
                arrowRotation = ArrowRotation.DOWN,
                couponCode = couponCode,
                discountDescription = discountDescription
            )

        /**
         * Takes no coupon arguments, so the state it builds has isCouponMessage false until the
         * caller copies them in. Unlike collapsed, username must be non-null here.
         */
        fun expanded(messageId: String?,
                     isVisible: Boolean,
                     message: String,
                     username: String) =
            UiState(
                messageId = messageId,
                isVisible = isVisible,
                isMessageVisible = true,
                message = message,
                username = username,
                isExpanded = true,
                textViewState = TextViewState.expanded(),
                arrowRotation = ArrowRotation.UP,
            )

        /**
         * Leaves message, username and coupon fields at their null defaults, so isCouponMessage is
         * false. isVisible defaults to true, while isMessageVisible is always false here.
         */
        fun unpinned(isVisible: Boolean = true) =
            UiState(
                messageId = null,
                isVisible = isVisible,
                isMessageVisible = false,
                isExpanded = false,
                textViewState = TextViewState.collapsed(),
                arrowRotation = ArrowRotation.DOWN,
            )
    }
}
