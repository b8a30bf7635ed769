package com.zendevia.datatracking

import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.internal.common.EventDispatcher
import com.zendevia.datatracking.internal.request.EventRequestBuilder
import com.zendevia.player.common.Playable

/**
 * Represents a livestream event for data tracking that extends VisitorEvent.
 * Sealed class to ensure exhaustive handling of different types of livestream events.
 */
sealed class LivestreamEvent : VisitorEvent() {
    /**
     * An event indicating that active watching of a livestream has started.
     * @property playable: Playable that is displayed when event is dispatched.
     */
    data class StartActiveWatch(
        override val playable: Playable?,
        override var playId: String?,
        val livestreamPayload: Map<String, Any?>,
    ) : LivestreamEvent() {
        companion object {
            internal const val EVENT_NAME = "livestream:start_active_watch"
        }

        override fun initialize(vastModel: VastModel?) {
            // The dsl receiver is cast to EventRequestBuilder without a check, so any other
            // receiver type throws ClassCastException. putAll overwrites payload keys already
            // present with the values from livestreamPayload, and an empty map adds nothing.
            EventDispatcher.create(
                event = this,
                name = EVENT_NAME,
                dsl = { (this as EventRequestBuilder).payload.putAll(livestreamPayload) }
            )
        }
    }

    /**
     * Represents an event where send chat is triggered.
     * @property playable: Playable that is displayed when event is dispatched.
     */
    data class SendChat(
        override val playable: Playable?,
        override var playId: String?,
        val livestreamPayload: Map<String, Any?>,
    ) : LivestreamEvent() {
        companion object {
            internal const val EVENT_NAME = "livestream:send_chat"
        }

        override fun initialize(vastModel: VastModel?) {
            // Same payload handling as StartActiveWatch. Only the event name differs.
            EventDispatcher.create(
                event = this,
                name = EVENT_NAME,
                dsl = { (this as EventRequestBuilder).payload.putAll(livestreamPayload) }
            )
        }
    }

    /**
     * Represents an event where heart is sent.
     * @property playable: Playable that is displayed when event is dispatched.
     */
    data class SendHeart(
        override val playable: Playable?,
        override var playId: String?,
        val livestreamPayload: Map<String, Any?>,
    ) : LivestreamEvent() {
        companion object {
            internal const val EVENT_NAME = "livestream:click_heart"
        }

        override fun initialize(vastModel: VastModel?) {
            // Same payload handling as StartActiveWatch. The name says click_heart even though the
            // class is SendHeart.
            EventDispatcher.create(
                event = this,
                name = EVENT_NAME,
                dsl = { (this as EventRequestBuilder).payload.putAll(livestreamPayload) }
            )
        }
    }

    /**
     * An event indicating that an add to calendar button in the CountDown has been clicked.
     * @property playable: Playable that is displayed when event is dispatched.
     */
    data class CountDownAddToCalendar(
        override val playable: Playable?,
        override var playId: String?,
        val livestreamPayload: Map<String, Any?>,
    ) : LivestreamEvent() {
        companion object {
            internal const val EVENT_NAME = "livestream:countdown_add_to_calendar"
        }

        override fun initialize(vastModel: VastModel?) {
            // Same payload handling as StartActiveWatch.
            EventDispatcher.create(
                event = this,
                name = EVENT_NAME,
                dsl = { (this as EventRequestBuilder).payload.putAll(livestreamPayload) }
            )
        }
    }

    /**
     * An event indicating that a CountDown has been shown.
     * @property playable: Playable that is displayed when event is dispatched.
     */
    data class CountDownImpression(
        override val playable: Playable?,
        override var playId: String?,
        val livestreamPayload: Map<String, Any?>,
    ) : LivestreamEvent() {
        companion object {
            internal const val EVENT_NAME = "livestream:countdown_impression"
        }

        override fun initialize(vastModel: VastModel?) {
            // Same payload handling as StartActiveWatch.
            EventDispatcher.create(
                event = this,
                name = EVENT_NAME,
                dsl = { (this as EventRequestBuilder).payload.putAll(livestreamPayload) }
            )
        }
    }

    /**
     * An event indicating that a product that is currently highlighted in a livestream has been clicked.
     * @property playable: Playable that is displayed when event is dispatched.
     * @property livestreamPayload: Livestream payload added to the event.
     * @property businessStoreId: Business store Id.
     * @property currencyCode: Currency code.
     */
    data class ClickedHighlightedProduct(
        override val playable: Playable?,
        override var playId: String?,
        val livestreamPayload: Map<String, Any?>,
        val businessStoreId: String,
        val currencyCode: String,
    ) : LivestreamEvent() {
        companion object {
            /**
             * This name sits under the commerce prefix, while the other events in this class use
             * the livestream prefix.
             */
            internal const val EVENT_NAME = "commerce:click_highlighted_product"
            /**
             * The leading underscore is part of the key as sent.
             */
            private const val BUSINESS_STORE_ID = "_business_store_id"
            private const val CURRENCY_CODE = "currency_code"
        }

        override fun initialize(vastModel: VastModel?) {
            // The payload is copied in first and the two fixed keys are set after it, so
            // businessStoreId and currencyCode replace any same-named keys in livestreamPayload.
            // The cast on the first line also smart-casts the receiver for the next two lines, so
            // it must stay first.
            EventDispatcher.create(
                event = this,
                name = EVENT_NAME,
                dsl = {
                    (this as EventRequestBuilder).payload.putAll(livestreamPayload)
                    this.payload[BUSINESS_STORE_ID] = businessStoreId
                    this.payload[CURRENCY_CODE] = currencyCode
                }
            )
        }
    }
}
