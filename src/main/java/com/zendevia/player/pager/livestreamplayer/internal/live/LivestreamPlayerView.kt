/*
 * Inflates its layout into itself, then looks up three child views. The public methods fill or
 * clear the scene container and show or hide the progress bar and debug label, so these lookups
 * must come after inflation.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zendevia.uikit.R

/**
 * FrameLayout that contains livestream player and full livestream scene.
 */
class LivestreamPlayerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val scene: FrameLayout
    private val progress: ProgressBar
    private val debugText: TextView

    init {
        // Passing true attaches the inflated layout under this view, which is why findViewById
        // below can find its children.
        LayoutInflater.from(context).inflate(R.layout.fw__livestream_player_view, this, true)

        scene = findViewById(R.id.scene)
        progress = findViewById(R.id.progress)
        debugText = findViewById(R.id.debug_text)
    }

    fun addToScene(view: View) {
        scene.addView(view)
    }

    // Removes every child of the scene container, including anything added through addToScene.
    fun clearScene() {
        scene.removeAllViews()
    }

    fun hideProgress() {
        progress.visibility = GONE
    }

    // A null text hides the label, and any non-null text shows it, even an empty one.
    fun setDebugText(text: String?) {
        debugText.visibility = if (text != null) View.VISIBLE else View.GONE
        debugText.text = text
    }

    fun showProgress() {
        progress.visibility = View.VISIBLE
    }
}
