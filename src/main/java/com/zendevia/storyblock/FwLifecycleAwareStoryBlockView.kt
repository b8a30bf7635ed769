/*
 * Wraps an FwStoryBlockView in a FrameLayout and forwards calls to it. It adds automatic teardown:
 * init sets up the inner view, then registers a lifecycle observer that destroys that view when
 * the owner is destroyed. All other public methods delegate straight to the inner view without
 * extra logic.
 */
package com.zendevia.storyblock

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zendevia.error.FwErrorListener
import com.zendevia.viewoptions.ViewOptions

@Deprecated("Deprecated in favor of FwStoryBlockView")
class FwLifecycleAwareStoryBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Built with the same attrs as the wrapper, so XML attributes given to this layout also reach
     * the inner view.
     */
    private val fwStoryBlockView = FwStoryBlockView(context, attrs)

    init {
        addView(fwStoryBlockView)
    }

    val feedId: String
        get() = fwStoryBlockView.feedId

    fun init(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        viewOptions: ViewOptions,
    ) {
        fwStoryBlockView.init(
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
            viewOptions = viewOptions,
        )
        // Each call to init adds its own observer, which runs once when the owner's lifecycle
        // reaches destroyed.
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    fwStoryBlockView.destroy()
                    // The observer removes itself after destroying the view, so the lifecycle no
                    // longer keeps a reference to it.
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            },
        )
    }

    fun openFullscreen() {
        fwStoryBlockView.openFullscreen()
    }

    fun pause() {
        fwStoryBlockView.pause()
    }

    fun play() {
        fwStoryBlockView.play()
    }

    fun removeOnErrorListener(listener: FwErrorListener) {
        fwStoryBlockView.removeOnErrorListener(listener)
    }

    fun setFeedLoadListener(feedLoadListener: FeedLoadListener?) {
        fwStoryBlockView.setFeedLoadListener(feedLoadListener)
    }

    fun setOnErrorListener(listener: FwErrorListener) {
        fwStoryBlockView.setOnErrorListener(listener)
    }

    fun setShoppingOverlayListener(shoppingOverlayListener: StoryBlockShoppingOverlayListener?) {
        fwStoryBlockView.setShoppingOverlayListener(shoppingOverlayListener)
    }

}
