/*
 * Models viewer interactions as a sealed hierarchy of tracking events, each overriding initialize
 * with an optional VAST model. An override either dispatches a named analytics event with extra
 * nested fields, or copies a VAST URL list into the instance's requests queue through requestsFor
 * with an event-type tag, or does both. Feed-level events read the playable's payload to add video
 * and live-stream fields. playId is an abstract var, so each concrete event carries its own
 * settable copy.
 */
package com.zendevia.datatracking

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Streamable
import com.zendevia.common.feed.videoId
import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.internal.common.dispatch
import com.zendevia.datatracking.internal.common.requestsFor
import com.zendevia.datatracking.internal.request.EventRequestBuilder
import com.zendevia.datatracking.internal.request.TrackingRequest
import com.zendevia.datatracking.internal.utility.RequestQueue
import com.zendevia.player.common.Playable

sealed class VisitorEvent : TrackingEvent() {

    /**
     * Nullable here so feed clicks can fire without a player item; several subtypes narrow it to a
     * non-null Playable.
     */
    abstract val playable: Playable?

    abstract var playId: String?

    // Tracking requests collected from the VAST model
    internal override val requests = RequestQueue()

    var playableId: String? = null

    data class VideoClicked(
        override val playable: Playable?,
        val variant: String,
        val videoPosterId: String?,
        val viewPortIds: Set<String>
    ) : VisitorEvent() {

        override var playId: String? = null

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME)
            putAdditionalNestedField("variant", variant)
            // The poster field is left out entirely when null, while variant and the viewport IDs
            // are always added, even if the set is empty.
            videoPosterId?.let { putAdditionalNestedField(FIELD_VIDEO_POSTER_ID, it) }
            putAdditionalNestedField(FIELD_VIEWPORT_VIDEO_IDS, viewPortIds)

            // Hard cast: a non-null playable whose payload is not a FeedElement throws
            // ClassCastException, while a null playable skips the video id field.
            playable?.run {
                (payload as FeedElement).videoId.also {
                    putAdditionalNestedField("_video_id", it)
                }
            }

            val element = playable?.run { payload as FeedElement }
            (element as? Streamable)?.apply {
                putAdditionalNestedField("_live_stream_id", id)
                putAdditionalNestedField("live_stream_status", status)
            }
        }

        companion object {
            private const val FIELD_VIEWPORT_VIDEO_IDS = "_viewport_video_ids"
            private const val EVENT_NAME = "feed:click_video"
        }
    }

    data class OnVideoImpression(
        override val playable: Playable,
        override var playId: String? = null
    ) : VisitorEvent() {

        override fun initialize(vastModel: VastModel?) {
            // A null model passes a null URL list on to requestsFor, and "impression" is the
            // event-type tag for the resulting requests.
            requests.addAll(
                requestsFor(vastModel?.impressionUrls, "impression")
            )
        }
    }

    data class OnVideoCreativeView(
        override val playable: Playable,
        override var playId: String?
    ) : VisitorEvent() {

        override fun initialize(vastModel: VastModel?) {
            requests.addAll(
                requestsFor(vastModel?.creativeViewUrls, "creativeView")
            )
        }
    }

    data class OnVideoMute(
        override val playable: Playable,
        override var playId: String?,
        private val isMuted: Boolean,
    ) : VisitorEvent() {

        override fun initialize(vastModel: VastModel?) {
            requests.addAll(getProperRequests(vastModel))
        }

        private fun getProperRequests(vastModel: VastModel?): List<TrackingRequest> {
            // isMuted true picks muteUrls tagged "mute", and false picks unmuteUrls tagged
            // "unmute", so the tag always matches the chosen list.
            val urls = if (isMuted) vastModel?.muteUrls else vastModel?.unmuteUrls
            val eventType = if (isMuted) "mute" else "unmute"

            return requestsFor(urls, eventType)
        }
    }

    data class OnVideoEnterFullScreen(
        override val playable: Playable,
        override var playId: String?
    ) : VisitorEvent() {

        override fun initialize(vastModel: VastModel?) {
            requests.addAll(
                requestsFor(
                    vastModel?.fullscreenUrls,
                    "fullscreen"
                )
            )
        }
    }

    data class OnVideoGoneFullScreen(
        override val playable: Playable, override var playId: String?
    ) : VisitorEvent() {

        override fun initialize(vastModel: VastModel?) {
            requests.addAll(
                requestsFor(vastModel?.exitFullscreenUrls, "exitFullscreen")
            )
        }
    }

    /**
     * Nested here but extends PlaybackEvent, so it is not a VisitorEvent subtype and a when over
     * VisitorEvent does not cover it; its initialize only dispatches the event name.
     */
    data class OnUserEngaged(
        override val playable: Playable,
        override var playId: String?
    ) : PlaybackEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME)
        }

        companion object {
            private const val EVENT_NAME = "engagement:interactable_engaged_view"
        }
    }

    /**
     * Same shape as OnUserEngaged, but with its own _v2 event name.
     */
    data class OnUserEngagedV2(
        override val playable: Playable,
        override var playId: String?
    ) : PlaybackEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME)
        }

        companion object {
            private const val EVENT_NAME = "engagement:interactable_engaged_view_v2"
        }
    }

    data class CtaClicked(
        override val playable: Playable?,
        override var playId: String?,
        val actionUrl: String,
        val actionType: String,
        val trackUrl: String
    ) : VisitorEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) {
                // The lambda casts the builder to EventRequestBuilder and throws if dispatch
                // supplies another type; action type and URL are written into its fields map.
                val builder = it as EventRequestBuilder
                builder.fields[FIELD_ACTION_TYPE] = actionType
                builder.fields[FIELD_ACTION_URL] = actionUrl
            }
            // Click-tracking and click-through URLs are joined into one list, both tagged "click";
            // the local name shadows the property, hence this.requests below.
            val requests =
                requestsFor(vastModel?.clickTrackingUrls, "click") +
                        requestsFor(vastModel?.clickThroughUrls, "click")
            this.requests.addAll(requests)
        }

        companion object {
            private const val EVENT_NAME = "engagement:click_cta"
            private const val FIELD_ACTION_TYPE = "action_type"
            private const val FIELD_ACTION_URL = "action_url"
        }

    }

    data class ShareButtonClicked(
        override val playable: Playable?,
        override var playId: String? = null,
    ) : VisitorEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME)
        }

        companion object {
            private const val EVENT_NAME = "engagement:click_share_video"
        }
    }

    data class CtaVisited(
        override val playable: Playable?,
        override var playId: String?,
    ) : VisitorEvent() {

        override fun initialize(vastModel: VastModel?) {
            // Passes an empty block, so nothing is added beyond the event name.
            dispatch(EVENT_NAME) {}
        }

        companion object {
            private const val EVENT_NAME = "engagement:create_cta_impression"
        }
    }

    /**
     * Declares no initialize override, so it inherits whatever TrackingEvent's initialize does.
     */
    data class EmptyEvent(
        override val playable: Playable,
        override var playId: String?
    ) : VisitorEvent()

    companion object {
        /**
         * Public, unlike the nested constants, so code outside these events can use the same
         * poster key.
         */
        const val FIELD_VIDEO_POSTER_ID = "_video_poster_id"
    }
}
