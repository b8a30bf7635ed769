/*
 * Pin events for chat: Reset, Pinned with its text and an optional username, and Unpinned by id.
 * Pinned also carries coupon data when its id has the coupon prefix.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

internal sealed interface PinMessage {
    object Reset : PinMessage

    data class Pinned(
        val messageId: String,
        // holds the product id when messageId is a coupon message id
        val message: String,
        val username: String?
    ) : PinMessage {
        /**
         * For example, messageId "coupon_message_7" yields message, while "abc" yields null.
         */
        val productId: String?
            get() = if (isCouponMessageId(messageId)) message else null

        companion object {
            private const val COUPON_MESSAGE_PREFIX = "coupon_message"

            /**
             * The prefix test is case-sensitive.
             */
            fun isCouponMessageId(messageId: String) =
                messageId.startsWith(COUPON_MESSAGE_PREFIX)
        }
    }

    data class Unpinned(val messageId: String) : PinMessage
}
