package com.zendevia.uikit.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * A linear layout whose children fade out toward its top edge, so content scrolled up (older chat
 * messages) dissolves instead of being cut off.
 */
open class FadingEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    private val fadeLength = FADE_LENGTH_DP * resources.displayMetrics.density

    private val fadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Opaque at the top edge (erasing fully), clear at fadeLength below it.
        fadePaint.shader = LinearGradient(0f, 0f, 0f, fadeLength, 0xFF000000.toInt(), 0, Shader.TileMode.CLAMP)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), minOf(fadeLength, height.toFloat()), fadePaint)
        canvas.restoreToCount(count)
    }

    private companion object {
        const val FADE_LENGTH_DP = 24f
    }
}
