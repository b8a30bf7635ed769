/*
 * A Glide bitmap transformation that draws the image into a rounded rectangle inset by margin,
 * optionally over a rounded frame in color. equals, hashCode and updateDiskCacheKey all derive
 * from the class name plus radius, margin and color. Glide's memory and disk caches therefore
 * reuse results only for transformations with the same three values.
 */
package com.quavitro.conversation_ui.utils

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
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

internal class RoundedTransformation(
    val radius: Int,
    val margin: Int,
    val color: Int = 0
) : BitmapTransformation() {

    companion object {
        /**
         * The class name makes the hash and disk key differ from those of other transformations
         * with equal numbers.
         */
        private val ID: String = RoundedTransformation::class.java.name
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedTransformation && radius == other.radius && margin == other.margin && color == other.color
    }

    override fun hashCode(): Int {
        return Util.hashCode(ID.hashCode()) + Util.hashCode(radius) + Util.hashCode(margin) + Util.hashCode(color)
    }

    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        // With CLAMP, the shader paints source pixels at their own coordinates, so each rounded
        // rectangle drawn with this paint shows the image region beneath it.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Create the output bitmap
        val output = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)

        // Create the rounded rectangle
        val canvas = Canvas(output)
        // A color of 0 means no frame. For a 100x100 source with margin 4, the frame fills 0..100
        // in color and a white rounded rectangle covers 4..96. The image is then drawn over that
        // rectangle, so only a 4-pixel colored ring shows and transparent image pixels appear
        // white.
        if (color != 0) {
            val background = Paint()
            background.color = color
            background.isAntiAlias = true
            var rect = RectF(
                0f,
                0f,
                source.width.toFloat(),
                source.height.toFloat()
            )
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), background)

            val clean = Paint()
            clean.color = Color.WHITE
            clean.isAntiAlias = true
            rect = RectF(
                margin.toFloat(),
                margin.toFloat(),
                (source.width - margin).toFloat(),
                (source.height - margin).toFloat()
            )
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), clean)
        }
        // Without a frame, the margin still insets the image and leaves a transparent border that
        // wide.
        val rect = RectF(
            margin.toFloat(),
            margin.toFloat(),
            (source.width - margin).toFloat(),
            (source.height - margin).toFloat()
        )
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return output
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // 12 bytes hold three 4-byte ints in the order radius, margin, color. Adding a field means
        // changing this size together with equals and hashCode.
        messageDigest.update(ByteBuffer.allocate(12).putInt(radius).putInt(margin).putInt(color).array())
    }
}
