/*
 * Progress bar that swaps in the library's spinner and horizontal drawables at construction and
 * lets the spinner's color come from an XML attribute or a setter.
 */
package com.zendevia.uikit.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import com.zendevia.uikit.R

internal class FwProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    init {
        indeterminateDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.fw__ic_progress_bar
        )
        progressDrawable =
            AppCompatResources.getDrawable(
                context,
                R.drawable.fw__ic_horizontal_progress_bar
            )
        // SRC_IN keeps the drawable's shape and replaces its pixels with the tint color.
        indeterminateTintMode = PorterDuff.Mode.SRC_IN

        // Built from code with no attributes, the XML color step is skipped.
        attrs?.run {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.FwProgressBar, 0, 0)
            val indeterminateProgressColor =
                typedArray.getColor(R.styleable.FwProgressBar_fw__indeterminate_progress_color, 0)
            // The default is 0, so a color resolving to 0 is treated as unset.
            if (indeterminateProgressColor != 0) {
                setIndeterminateProgressColor(indeterminateProgressColor)
            }
            typedArray.recycle()
        }
    }

    fun setIndeterminateProgressColor(color: Int) {
        indeterminateDrawable.setTint(color)
    }
}
