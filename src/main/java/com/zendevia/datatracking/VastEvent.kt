/*
 * Defines the video tracking events, each a data class that holds a playable and a mutable play
 * id. Calling a nested event's initialize hands the event itself, a fixed event name and the
 * shared PATH to EventDispatcher.setUpRequest. None of them reads the VastModel argument. Progress
 * alone also passes a builder callback, and VideoMute alone picks its name from one of its fields.
 * Every event name begins with "vid:", which matches the value of PATH.
 */
package com.zendevia.datatracking

import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.internal.common.EventDispatcher
import com.zendevia.datatracking.internal.request.EventRequestBuilder
import com.zendevia.player.common.Playable

/**
 * An event that is sent during playing a playable.
 */
sealed class VastEvent private constructor() : VisitorEvent() {

    /**
     * Shared by every nested event: PATH is the path argument of each setUpRequest call, and
     * INTERVAL is the parameter key that Progress fills.
     */
    companion object {
        val PATH = "vid"
        val INTERVAL = "interval"
    }


    /**
     * Playback progress of a playable, reported with an interval of 1.
     */
    internal data class Progress(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        /**
         * As a data class, two Progress instances with the same playable and playId compare equal.
         * Because playId is a var, changing it after the instance is put in a hash-based
         * collection also changes its hash code.
         */
        companion object {
            private const val NAME = "vid:progress"
        }
        /**
         * The callback casts the builder to EventRequestBuilder, so if setUpRequest passes any
         * other builder type the cast throws ClassCastException. It stores the integer 1 under the
         * "interval" key, which is the interval of 1 that the class comment describes.
         */
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH) { builder ->
                (builder as EventRequestBuilder).parameters[INTERVAL] = 1
            }
        }
    }

    /**
     * A playable was at least 25% viewed.
     */
    internal data class Comp25p(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
        private const val NAME = "vid:comp25p"
        }
        /**
         * Like every event here except Progress, Comp25p passes no callback, so its request gets
         * only its name and PATH.
         */
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }

    /**
     * A playable was at least 50% viewed.
     */
    internal data class Comp50p(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:comp50p"
        }
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }

    /**
     * A playable was at least 75% viewed.
     */
    internal data class Comp75p(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:comp75p"
        }
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }

    /**
     * A playable reached 0% completion.
     */
    internal data class Comp0(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:comp0"
        }
        /**
         * Comp0 is set up the same way as the percentage events, and its name is the only
         * difference.
         */
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }

    /**
     * A playable was at least 100% viewed.
     */
    internal data class Comp100p(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:comp100p"
        }
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }

    /**
     * A playable has an impression.
     */
    internal data class Impression(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:impression"
        }
        /**
         * Impression is also set up the same way; only the name "vid:impression" tells it apart.
         */
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }
    /**
     * A playable should be considered an engaged view.
     */
    internal data class EngagedView(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:engaged_view"
        }
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }
    /**
     * A playable is opened in full screen.
     */
    internal data class FullScreen(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:fullscreen"
        }
        override fun initialize(vastModel: VastModel?) {
            // FullScreen and ExitFullScreen are separate classes with separate names, not one
            // class with a flag as VideoMute uses.
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }
    /**
     * A playing playable has exited full screen.
     */
    internal data class ExitFullScreen(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:exitFullscreen"
        }
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }
    /**
     * A playing playable has been paused.
     */
    internal data class Pause(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:pause"
        }
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }
    /**
     * A paused playable has been resumed.
     */
    internal data class Resume(override val playable: Playable, override var playId: String?) : VisitorEvent() {
        companion object {
            private const val NAME = "vid:resume"
        }
        override fun initialize(vastModel: VastModel?) {
            EventDispatcher.setUpRequest(this, NAME, PATH)
        }
    }

    /**
     * A playing playable has been muted or unmuted.
     */
    internal data class VideoMute(override val playable: Playable,
                              override var playId: String?,
                              val isMuted: Boolean) : VisitorEvent() {
        /**
         * VideoMute keeps two names instead of one, and isMuted takes part in data class equality
         * alongside playable and playId, so a mute event and an unmute event for the same play
         * compare unequal.
         */
        companion object {
            private const val MUTE = "vid:mute"
            private const val UNMUTE = "vid:unmute"
        }
        override fun initialize(vastModel: VastModel?) {
            // A true isMuted selects "vid:mute" and a false one selects "vid:unmute". For example,
            // VideoMute(p, id, false).initialize(null) sets up a request named "vid:unmute" on
            // path "vid".
            EventDispatcher.setUpRequest(this, if (isMuted) MUTE else UNMUTE, PATH)
        }
    }
}
