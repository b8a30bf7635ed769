package com.zendevia.channelconn.pinmessage

sealed interface LivestreamPinMessageEvent {
    /**
     * Wraps exactly one Pinned or Unpinned event, so a reset carries a single pin state rather
     * than a list of messages.
     */
    data class ResetEvent(val messageEvent: PinMessageEvent) : LivestreamPinMessageEvent

    sealed interface PinMessageEvent : LivestreamPinMessageEvent {
        /**
         * Unpinned names the pinned message it releases through this same ID.
         */
        val messageId: String
        /**
         * May be null, so callers must handle a missing time rather than treat it as zero.
         */
        val elapsedTime: Long?

        /**
         * A pinned Chat message that is currently pinned on the livestream.
         *
         * @property messageId A unique ID of this message.
         * @property username The author of the message.
         * @property text The contents of the message.
         * @property elapsedTime The time elapsed from the beginning of the livestream.
         */
        data class Pinned(
            override val messageId: String,
            val text: String,
            val username: String?,
            override val elapsedTime: Long?
        ) : PinMessageEvent

        /**
         * An un-pinned Chat message that is used to indicate which pinned message is no longer pinned.
         *
         * @property messageId A unique ID of this message.
         * @property elapsedTime The time elapsed from the beginning of the livestream.
         */
        data class Unpinned(
            override val messageId: String,
            override val elapsedTime: Long?
        ) : PinMessageEvent
    }
}
