/*
 * Rounds selected corners of a bitmap by drawing it through a shader, filled into a
 * rounded-rectangle path, onto a new transparent bitmap of the same size. transform takes the
 * corner flags from the option's FwRoundedCorner and the radius from this transformer's
 * constructor.
 */
package com.zendevia.imageloader.transformers

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.zendevia.imageloader.FwImageLoaderOption
import com.zendevia.imageloader.FwImageLoaderTransformer
import com.zendevia.imageloader.FwRoundedCorner

class FwImageLoaderRoundedCornerTransformer(private val radius: Float = 0F) :
    FwImageLoaderTransformer {

    private fun roundedCornerBitmap(
        bitmap: Bitmap,
        radius: Float,
        fwRoundedCorner: FwRoundedCorner?
    ): Bitmap {
        // A null FwRoundedCorner makes every flag false, so the output is an unrounded copy; this
        // differs from the data class defaults of true.
        val roundTopLeft: Boolean = fwRoundedCorner?.roundTopLeftCorner ?: false
        val roundTopRight: Boolean = fwRoundedCorner?.roundTopRightCorner ?: false
        val roundBottomLeft: Boolean = fwRoundedCorner?.roundBottomLeftCorner ?: false
        val roundBottomRight: Boolean = fwRoundedCorner?.roundBottomRightCorner ?: false

        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

        // Eight values, an x and y radius per corner, clockwise from top-left as Path.addRoundRect
        // expects; e.g. radius 16 with only the top corners rounded gives [16,16,16,16,0,0,0,0].
        val radii = floatArrayOf(
            if (roundTopLeft) radius else 0f,
            if (roundTopLeft) radius else 0f,
            if (roundTopRight) radius else 0f,
            if (roundTopRight) radius else 0f,
            if (roundBottomRight) radius else 0f,
            if (roundBottomRight) radius else 0f,
            if (roundBottomLeft) radius else 0f,
            if (roundBottomLeft) radius else 0f
        )

        val path = Path()
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        path.close()
        // Pixels outside the path stay transparent in the new ARGB_8888 bitmap.
        canvas.drawPath(path, paint)
        return output
    }

    override fun transform(bitmap: Bitmap, fwImageLoaderOption: FwImageLoaderOption): Bitmap {
        return roundedCornerBitmap(bitmap, radius, fwImageLoaderOption.fwRoundedCorner)
    }
}
