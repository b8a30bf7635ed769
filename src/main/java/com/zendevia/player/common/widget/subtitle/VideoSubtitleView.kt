package com.zendevia.player.common.widget.subtitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.common.databinding.FwPlayerCommonViewVideoSubtitleBinding
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.player.observable.PlayerSubtitleObservable

/**
 * Video-specific subtitle view that displays subtitles for video content.
 * 
 * This view can be enabled/disabled dynamically.
 */
internal class VideoSubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), SubtitleListener {

    private val binding = FwPlayerCommonViewVideoSubtitleBinding.inflate(LayoutInflater.from(context), this, true)
    private var isSubtitleDisplayEnabled = true
    
    /**
     * Initializes the video subtitle view with a subtitle observable and enable state.
     * 
     * @param observable The player subtitle observable to receive updates from
     * @param isEnabled Whether subtitle functionality should be enabled
     */
    fun init(observable: PlayerSubtitleObservable, isEnabled: Boolean) {
        // With isEnabled false the view never subscribes, so setSubtitleDisplayEnabled(true) can't
        // make cues appear later. The subscription is fixed at init.
        if (isEnabled) {
            observable.addOnSubtitleChangedListener(this)
        }
    }

    override fun onSubtitleChanged(cueText: String) {
        // Cues received while disabled are dropped, not kept, and the last shown text stays in the
        // binding.
        if (!isSubtitleDisplayEnabled) {
            visibility = INVISIBLE
            return
        }

        binding.liveCaption.text = cueText
        // An empty cue hides the view but keeps its layout space, so surrounding views don't move.
        visibility = if (cueText.isEmpty()) INVISIBLE else VISIBLE
    }

    /**
     * Sets the colors for the subtitle text and background.
     * 
     * @param textColor The color for the subtitle text
     * @param backgroundColor The background color for the subtitle text
     */
    fun setSubtitleColors(textColor: Int, backgroundColor: Int) {
        binding.liveCaption.setTextColor(textColor)
        binding.liveCaption.setBackgroundColor(backgroundColor)
    }
    
    /**
     * Enables or disables subtitle text display.
     * When disabled, the subtitle view will be hidden immediately.
     * 
     * @param enabled true to show subtitles, false to hide them
     */
    fun setSubtitleDisplayEnabled(enabled: Boolean) {
        isSubtitleDisplayEnabled = enabled
        // Re-enabling leaves the view hidden until the next non-empty cue arrives.
        if (!enabled) {
            visibility = INVISIBLE
        }
    }
}
