package com.zendevia.player.common.widget.subtitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.common.databinding.FwPlayerCommonViewSubtitleBinding
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.player.observable.PlayerSubtitleObservable

/**
 * Shows each cue from the subtitle observable as one text line.
 */
internal class SubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), SubtitleListener {

    private val binding = FwPlayerCommonViewSubtitleBinding.inflate(LayoutInflater.from(context), this, true)
    private var isSubtitleDisplayEnabled = true
    
    /**
     * Initializes the subtitle view with a subtitle observable.
     * 
     * @param observable The player subtitle observable to receive updates from
     */
    fun init(observable: PlayerSubtitleObservable) {
        // Cues arrive only after this registration.
        observable.addOnSubtitleChangedListener(this)
    }

    override fun onSubtitleChanged(cueText: String) {
        // While display is disabled, incoming cues are dropped rather than kept, so the text keeps
        // the last cue shown before disabling.
        if (!isSubtitleDisplayEnabled) {
            visibility = INVISIBLE
            return
        }

        binding.liveCaption.text = cueText
        // An empty cue hides the view. INVISIBLE keeps its layout space, so surrounding views
        // don't shift.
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
        // Enabling does not show the view at once; it appears on the next non-empty cue.
        if (!enabled) {
            visibility = INVISIBLE
        }
    }
}
