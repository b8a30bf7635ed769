package com.quavitro.conversation.sdk.feature.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton
import com.quavitro.conversation.sdk.R
import kotlin.math.roundToInt

/**
 * An image button that changes its background alpha on touch.
 *
 * This view has a custom attribute to customize the initial and pressed alpha.
 */
internal class AlphaBackgroundOnPressedImageButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /**
     * Alpha value of the button at rest.
     */
    private val initialAlpha: Float

    /**
     * Alpha value of the button when pressed.
     */
    private val pressedAlpha: Float

    init {
        // Get custom attribute
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.quavitro_sdk_alpha_button,
            0,
            0
        )
        try {
            // A missing attribute defaults to 1.0, which is fully opaque.
            initialAlpha =
                styledAttributes.getFloat(R.styleable.quavitro_sdk_alpha_button_quavitro_initial_alpha, 1.0f)
            pressedAlpha =
                styledAttributes.getFloat(R.styleable.quavitro_sdk_alpha_button_quavitro_pressed_alpha, 1.0f)
        } finally {
            // Recycled in finally, so the typed array is released even if reading an attribute
            // throws.
            styledAttributes.recycle()
        }

        // Apply the initial background alpha
        applyBackgroundAlpha(initialAlpha)
    }

    /**
     * Apply the specified alpha value to the background.
     *
     * @param alpha The target alpha.
     */
    private fun applyBackgroundAlpha(alpha: Float) {
        // Maps an alpha from 0..1 onto Drawable's 0..255 scale, so 0.5 gives 127.5, which rounds
        // to 128. Nothing happens when there is no background.
        background?.alpha = (alpha * 255).roundToInt()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean = when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
            applyBackgroundAlpha(pressedAlpha)
            true
        }
        MotionEvent.ACTION_UP -> {
            applyBackgroundAlpha(initialAlpha)
            // The touch is consumed here, so the click has to be fired explicitly on release.
            performClick()
            true
        }
        // A cancelled gesture restores the resting alpha but fires no click.
        MotionEvent.ACTION_CANCEL -> {
            applyBackgroundAlpha(initialAlpha)
            true
        }
        else -> super.onTouchEvent(event)
    }
}
