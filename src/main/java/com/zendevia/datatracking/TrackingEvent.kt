/*
 * Models analytics events as a sealed hierarchy in which each subtype owns a RequestQueue2 and, in
 * initialize, passes itself and an event name to EventDispatcher. Some subtypes also pass a lambda
 * that writes their payload into an EventRequestBuilder's fields. Callers can attach extra root
 * and nested fields through chained put methods, and internal code reads those fields as copied
 * snapshots. The two object subtypes are singletons, so their field maps and queues are shared by
 * every use, while each data-class instance has its own.
 */
package com.zendevia.datatracking

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.videoId
import com.zendevia.common.tracking.ProductItem
import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.internal.common.EventDispatcher
import com.zendevia.datatracking.internal.request.EventRequestBuilder
import com.zendevia.datatracking.internal.request.TrackingRequest
import com.zendevia.datatracking.internal.utility.RequestQueue as RequestQueue2

/**
 * Represents a core tracking event in the system.
 *
 * TrackingEvent separates tracking event and its tracking requests and facilitates easier
 * internal event management.
 */
sealed class TrackingEvent {

    /**
     * A later put with the same key replaces the earlier value. The getter copies the map with
     * toMap, so a reader's snapshot is not changed by puts made afterwards.
     */
    private val rootFields = HashMap<String, Any>()
    internal val additionalRootFields: Map<String, Any> get() = rootFields.toMap()

    /**
     * Returns this so calls can be chained, but the declared type is TrackingEvent, so subtype
     * members are not reachable through the chain.
     */
    fun putAdditionalRootField(key: String, value: Any): TrackingEvent {
        rootFields[key] = value
        return this
    }

    fun putAdditionalRootFields(fields: Map<String, Any>): TrackingEvent {
        rootFields.putAll(fields)
        return this
    }

    /**
     * Nested fields are stored apart from root fields, so the same key may hold different values
     * in each map.
     */
    private val nestedFields = HashMap<String, Any>()
    internal val additionalNestedFields: Map<String, Any>
        get() = nestedFields.toMap()

    fun putAdditionalNestedField(key: String, value: Any): TrackingEvent {
        nestedFields[key] = value
        return this
    }

    fun putAdditionalNestedFields(fields: Map<String, Any>): TrackingEvent {
        nestedFields.putAll(fields)
        return this
    }

    /**
     * The default does nothing, so a subtype that does not override it dispatches no event.
     */
    open fun initialize(vastModel: VastModel?) {}

    /**
     * Each subtype below backs this with its own RequestQueue2 instance.
     */
    internal abstract val requests: Set<TrackingRequest>

    /**
     * As a singleton, any root or nested fields put on this object stay attached to it for every
     * later dispatch.
     */
    object EmbedInstanceCreatedImpression : TrackingEvent() {

        private const val EVENT_NAME = "feed:create_embed_instance"
        private val requestQueue = RequestQueue2()

        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.dispatch(
                event = this,
                eventName = EVENT_NAME
            )
        }

        override val requests: RequestQueue2
            get() = requestQueue
    }

    object FeedCreationImpression : TrackingEvent() {

        private const val EVENT_NAME = "feed:create_feed_impression"
        private val requestQueue = RequestQueue2()

        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.dispatch(
                event = this,
                eventName = EVENT_NAME
            )
        }

        override val requests: RequestQueue2
            get() = requestQueue
    }

    data class ThumbnailImpression(val feedElements: List<FeedElement>) : TrackingEvent() {

        private val requestQueue = RequestQueue2()

        /**
         * Builds one map per element. The poster id key is left out when posterId is null. For
         * example, two elements where only the first has a poster id give two maps, with three
         * keys in the first and two in the second.
         */
        private fun extractVideoProperty(): List<Map<String, Any?>> {
            return feedElements.map { feedElement ->
                mutableMapOf<String, Any?>().apply {
                    put("_video_id", feedElement.videoId)
                    put("variant", feedElement.variant)
                    feedElement.posterId?.let { posterId ->
                        put(FIELD_VIDEO_POSTER_ID, posterId)
                    }
                }
            }
        }

        override fun initialize(vastModel: VastModel?) {
            // An empty list sends no impression at all.
            if (feedElements.isEmpty()) {
                return
            }

            // The lambda casts the builder to EventRequestBuilder, so any other builder type would
            // throw ClassCastException.
            EventDispatcher.dispatch(
                event = this,
                eventName = EVENT_NAME
            ) { eventRequestBuilder ->
                val videoProperty = extractVideoProperty()
                (eventRequestBuilder as EventRequestBuilder).fields[FIELD_VIDEOS] = videoProperty
            }

        }

        override val requests: RequestQueue2
            get() = requestQueue

        companion object {
            private const val EVENT_NAME = "feed:create_thumbnail_impression"
            private const val FIELD_VIDEOS = "videos"

            /**
             * Public, unlike the other keys, so code outside this class can refer to the poster id
             * key.
             */
            const val FIELD_VIDEO_POSTER_ID = "_video_poster_id"
        }
    }

    data class TrackPurchaseEvent(
        private val orderId: String,
        private val value: Double,
        private val currencyCode: String,
        private val countryCode: String,
        private val additionalInfo: Map<String, String>,
        private val products: List<ProductItem>?,
        private val shippingPrice: Double?,
        private val subtotal: Double?,
    ) : TrackingEvent() {

        private val requestQueue = RequestQueue2()

        override fun initialize(vastModel: VastModel?) {
            // The base initialize is a no-op, so this call adds nothing before the dispatch.
            super.initialize(vastModel)
            EventDispatcher.dispatch(
                event = this,
                eventName = EVENT_NAME
            ) { eventRequestBuilder ->
                val items = buildMap {
                    // The keys are inserted in order and additionalInfo is merged last, so its
                    // entries override the standard ones. For example, additionalInfo of
                    // {"currency" to "EUR"} replaces currencyCode.
                    put(ORDER_ID, orderId)
                    put(VALUE, value)
                    put(CURRENCY, currencyCode)
                    put(COUNTRY, countryCode)
                    // Null optional values are left out of the map rather than stored as nulls.
                    shippingPrice?.let { put(SHIPPING_PRICE, it) }
                    subtotal?.let { put(SUBTOTAL, it) }
                    products?.let { put(PRODUCT, it) }
                    putAll(additionalInfo)
                }
                (eventRequestBuilder as EventRequestBuilder).fields["user_data"] = items
            }
        }

        override val requests: RequestQueue2
            get() = requestQueue

        companion object {
            private const val EVENT_NAME = "user:purchase"
            private const val ORDER_ID = "order_id"
            private const val VALUE = "value"
            private const val CURRENCY = "currency"
            private const val COUNTRY = "country"
            private const val PRODUCT = "product"
            private const val SHIPPING_PRICE = "shipping_price"
            private const val SUBTOTAL = "subtotal"
        }
    }
}
