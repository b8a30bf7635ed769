package com.zendevia.videofeed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.utility.getApplicationInfoCompat

/**
 * [FireworkRecyclerView] is a RecyclerView subclass designed specifically for Firework SDK.
 * It provides additional functionality to scroll a view to the center of the list.
 * The 'smoothScrollToViewToCenter' method is used to smoothly scroll the specified view to the center.
 *
 * Note: This class extends [RecyclerView].
 */
internal open class FireworkRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var lastCenteredView: View? = null
    /**
     * Read once at construction from manifest meta-data; false when the key is absent.
     */
    private var requestedLayoutEnable = getRequestedLayoutEnable()

    // Reads the "Firework:RecyclerViewRequestLayoutEnable" flag from the application meta-data.
    private fun getRequestedLayoutEnable(): Boolean {
        val ai = context.applicationContext.getApplicationInfoCompat(
            PackageManager.GET_META_DATA
        )

        val bundle = ai.metaData
        // A value of another type under this key throws ClassCastException.
        return bundle?.get("Firework:RecyclerViewRequestLayoutEnable") as Boolean? ?: false
    }

    /**
     * Pixel distance of the view's center from this list's center, e.g. width 1000, view x 700,
     * view width 200 gives 800 - 500 = 300. Positive means right of center.
     */
    private fun getXOffsetFromCenter(view: View): Int {
        val screenCenterX = width / 2
        val viewCenterX = view.x + view.width / 2
        return (viewCenterX - screenCenterX).toInt()
    }

    /**
     * Same as the X offset; positive means below center.
     */
    private fun getYOffsetFromCenter(view: View): Int {
        val screenCenterY = height / 2
        val viewCenterY = view.y + view.height / 2
        return (viewCenterY - screenCenterY).toInt()
    }

    /**
     * When enabled, also posts an explicit layout and onLayout call after a layout request.
     */
    @SuppressLint("WrongCall")
    override fun requestLayout() {
        // Call the overridden method to perform any necessary default behavior.
        super.requestLayout()
        // Check if requestedLayoutEnable is enabled. If not, do nothing.
        if (!requestedLayoutEnable) {
            return
        }
        // Set requestedLayoutEnable to false so no further runnable is posted until the pending one runs.
        requestedLayoutEnable = false
        // Post a Runnable that re-enables the flag and lays out the view explicitly.
        post {
            // Re-enabled before the layout below, so a layout request made during this pass posts
            // another runnable.
            requestedLayoutEnable = true
            layout(left, top, right, bottom)
            onLayout(false, left, top, right, bottom)
        }
    }

    /**
     * Scrolls to the specified view to center it in the list.
     *
     * @param view The View to be centered.
     */
    fun smoothScrollToViewToCenter(view: View) {
        // Repeated calls for the same view do nothing, even if the list has scrolled since.
        if (lastCenteredView == view) return
        lastCenteredView = view

        // Check the layout manager type and perform the corresponding scroll.
        layoutManager?.let {
            // GridLayoutManager must be matched first because it extends LinearLayoutManager. Any
            // other or null layout manager causes no scroll, though the view is still recorded.
            when (it) {
                is GridLayoutManager -> smoothScrollBy(getXOffsetFromCenter(view), getYOffsetFromCenter(view))
                is LinearLayoutManager -> {
                    if (it.orientation == HORIZONTAL) {
                        smoothScrollBy(getXOffsetFromCenter(view), 0)
                    } else {
                        smoothScrollBy(0, getYOffsetFromCenter(view))
                    }
                }
            }
        }
    }
}
