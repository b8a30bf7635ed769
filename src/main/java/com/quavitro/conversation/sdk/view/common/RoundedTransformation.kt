/*
 * A Glide bitmap transformation that paints the source into a rounded rectangle inset by the
 * margin, on a pooled ARGB_8888 bitmap the same size as the source. When a non-zero color is
 * given, a full-size rounded rectangle in that color is drawn first, then a white inset one, so
 * the margin shows as a colored border. The disk cache key combines the class name with radius,
 * margin and color, so instances with different parameters are cached apart.
 */
package com.quavitro.conversation.sdk.view.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * RoundedTransformation is used to transform bitmap corners.
 *
 * @property radius Size of corners
 * @property margin The margin between the border and the bitmap
 * @property color Color of border, default is 0 (no border)
 */
class RoundedTransformation(
    val radius: Int,
    val margin: Int,
    val color: Int = 0
) : BitmapTransformation() {

    /**
     * The class name is the same for every instance; only the three integers written after it
     * distinguish one instance's cache key from another's.
     */
    private val ID = RoundedTransformation::class.java.name
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // The size comes from the source bitmap; outWidth and outHeight are not used.
        val output = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        if (color != 0) {
            val borderPaint = Paint()
            borderPaint.color = color
            borderPaint.isAntiAlias = true

            canvas.drawRoundRect(RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat()),
                    radius.toFloat(), radius.toFloat(), borderPaint)

            // draw a white rounded rect inside the margin
            val clearPaint = Paint()
            clearPaint.color = Color.WHITE
            clearPaint.isAntiAlias = true

            // White fill under the image, so transparent pixels in the source show white rather
            // than the border color.
            canvas.drawRoundRect(RectF(margin.toFloat(), margin.toFloat(), (toTransform.width - margin).toFloat(), (toTransform.height - margin).toFloat()),
                    radius.toFloat(), radius.toFloat(), clearPaint)
        }

        // The shader maps the bitmap at its own coordinates, so it is cropped, not scaled.
        // Example: 100x80 source, margin 4, radius 10 gives the rect (4,4)-(96,76), with pixels
        // outside it cut away.
        canvas.drawRoundRect(RectF(margin.toFloat(), margin.toFloat(), (toTransform.width - margin).toFloat(), (toTransform.height - margin).toFloat()),
                radius.toFloat(), radius.toFloat(), paint)

        return output
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // 12 bytes hold exactly three 4-byte ints.
        messageDigest.update(ByteBuffer.allocate(12).putInt(radius).putInt(margin).putInt(color).array())
    }
}
