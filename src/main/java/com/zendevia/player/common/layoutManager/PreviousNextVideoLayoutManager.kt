/*
 * Shows the previous and next arrows for one feed element and forwards their taps and D-pad
 * releases to a listener. Construction keeps the horizontal or the vertical arrow pair, by
 * scrolling orientation, and hides the other pair. checkArrowsAndPlayerBehavior caches the feed
 * state, hides the arrow that has no target, and sets the player's repeat mode. setTalkbackMode
 * and showPreviousNextButtons re-run that check from the cache, so they do nothing until a state
 * has been given.
 */
package com.zendevia.player.common.layoutManager

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.player.common.PlayerSharedViewModel.FeedElementState
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.common.widget.TalkbackSupport

internal class PreviousNextVideoLayoutManager(
    private val feedElementId: String,
    private val videoPlayerView: VideoPlayerView?,
    private val repeatMode: () -> RepeatMode,
    private val isTalkbackEnabled: () -> Boolean,
    previousNextVideoLayoutBinding: FwPlayerCommonNextPreviousVideoBinding,
    private val onPreviousNextVideoClickListener: OnPreviousNextVideoClickListener,
    private val scrollingOrientation: ScrollingOrientation,
    private val isArrowButtonVisible: Boolean = true
) : TalkbackSupport {
    private val imgArrowPrevVideo: ImageView
    private val imgArrowNextVideo: ImageView
    /**
     * This is the last state passed to checkArrowsAndPlayerBehavior, and it is null before the
     * first call.
     */
    private var currentStateFeedElementState: FeedElementState? = null
    interface OnPreviousNextVideoClickListener {
        fun onPreviousVideoClicked()
        fun onNextVideoClicked()
    }

    init {
        // Only the pair that fits the orientation is stored in the fields. The other pair is
        // hidden here once and never touched again.
        if (scrollingOrientation == ScrollingOrientation.HORIZONTAL) {
            previousNextVideoLayoutBinding.imgArrowPrevVideoVertical.visibility = View.GONE
            previousNextVideoLayoutBinding.imgArrowNextVideoVertical.visibility = View.GONE
            imgArrowPrevVideo = previousNextVideoLayoutBinding.imgArrowPrevVideo
            imgArrowNextVideo = previousNextVideoLayoutBinding.imgArrowNextVideo
        } else {
            previousNextVideoLayoutBinding.imgArrowPrevVideo.visibility = View.GONE
            previousNextVideoLayoutBinding.imgArrowNextVideo.visibility = View.GONE
            imgArrowPrevVideo = previousNextVideoLayoutBinding.imgArrowPrevVideoVertical
            imgArrowNextVideo = previousNextVideoLayoutBinding.imgArrowNextVideoVertical
        }

        imgArrowPrevVideo.setOnClickListener {
            onPreviousNextVideoClickListener.onPreviousVideoClicked()
        }
        imgArrowNextVideo.setOnClickListener {
            onPreviousNextVideoClickListener.onNextVideoClicked()
        }
        imgArrowPrevVideo.setOnClickListener { onPreviousNextVideoClickListener.onPreviousVideoClicked() }
        imgArrowNextVideo.setOnClickListener { onPreviousNextVideoClickListener.onNextVideoClicked() }
    }

    private fun setArrowsAndPlayerBehavior(
        isFirst: Boolean,
        isLast: Boolean,
        isTalkBackEnable: Boolean
    ) {
        // With TalkBack on, RepeatMode.ONE overrides the repeatMode supplier. Otherwise the
        // supplier is read fresh on each call. A null player skips this step, but the arrows are
        // still updated.
        if (isTalkBackEnable) {
            videoPlayerView?.setRepeatMode(RepeatMode.ONE)
        } else {
            videoPlayerView?.setRepeatMode(repeatMode())
        }

        // When isArrowButtonVisible is false, both arrows stay hidden. For example, a one-element
        // feed whose first and last ids both equal feedElementId also hides both arrows.
        imgArrowNextVideo.visibility = if (isArrowButtonVisible && !isLast) View.VISIBLE else View.GONE
        imgArrowPrevVideo.visibility = if (isArrowButtonVisible && !isFirst) View.VISIBLE else View.GONE
    }

    fun checkArrowsAndPlayerBehavior(feedElementState: FeedElementState) {
        currentStateFeedElementState = feedElementState
        val first = feedElementState.firstFeedElementId == feedElementId
        // This reads the field assigned just above, so it matches
        // feedElementState.lastFeedElementId.
        val last = currentStateFeedElementState?.lastFeedElementId == feedElementId
        val isTalkBackEnable = isTalkbackEnabled()
        setArrowsAndPlayerBehavior(first, last, isTalkBackEnable)
    }

    /**
     * The argument is ignored: TalkBack is read again through the isTalkbackEnabled supplier
     * inside the check.
     */
    override fun setTalkbackMode(isTalkbackOn: Boolean) {
        currentStateFeedElementState?.let { checkArrowsAndPlayerBehavior(it) }
    }

    /** Hides both arrows (picture-in-picture); showPreviousNextButtons brings back the feed state's. */
    fun hidePreviousNextButtons() {
        imgArrowPrevVideo.visibility = View.GONE
        imgArrowNextVideo.visibility = View.GONE
    }

    fun showPreviousNextButtons() {
        // This undoes hidePreviousNextButtons by working out visibility again from the cached
        // state, and it also re-applies the repeat mode.
        currentStateFeedElementState?.let { checkArrowsAndPlayerBehavior(it) }
    }

    /**
     * A released up or down key clicks previous or next, where that arrow would show (not on the
     * first or last element). Returns whether the key was used.
     */
    fun validateClickEvent(keyEvent: KeyEvent): Boolean {
        // Key-down events and their auto-repeats return false, so one press fires at most one
        // click.
        if (keyEvent.action != KeyEvent.ACTION_UP) return false
        val state = currentStateFeedElementState
        return when (keyEvent.keyCode) {
            // With no cached state, state?.firstFeedElementId is null, which never equals
            // feedElementId, so the key clicks and returns true.
            KeyEvent.KEYCODE_DPAD_UP -> (state?.firstFeedElementId != feedElementId)
                .also { if (it) onPreviousNextVideoClickListener.onPreviousVideoClicked() }
            // The last-element check mirrors the up branch, so a down press on the last element
            // returns false and calls nothing.
            KeyEvent.KEYCODE_DPAD_DOWN -> (state?.lastFeedElementId != feedElementId)
                .also { if (it) onPreviousNextVideoClickListener.onNextVideoClicked() }
            else -> false
        }
    }
}
