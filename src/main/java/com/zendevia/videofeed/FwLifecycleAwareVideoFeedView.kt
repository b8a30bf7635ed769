/*
 * Wraps a FwVideoFeedView in a FrameLayout and forwards each overridden controller method to it
 * unchanged. After construction the caller must call init with a Lifecycle, which initializes the
 * inner view with the options and ties its destruction to that lifecycle.
 */
package com.zendevia.videofeed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zendevia.error.FwErrorListener
import com.zendevia.viewoptions.ViewOptions

@Deprecated("This class is deprecated.")
class FwLifecycleAwareVideoFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), VideoFeedController {

    /**
     * Built with this layout's context and attrs, so XML attributes set on this view also reach
     * the inner feed view.
     */
    private val fwVideoFeedView = FwVideoFeedView(context, attrs)

    init {
        addView(fwVideoFeedView)
    }

    /**
     * Each call initializes the inner view again and adds another observer, so destroy then runs
     * once per call.
     */
    fun init(viewOptions: ViewOptions? = null, lifecycle: Lifecycle) {
        fwVideoFeedView.init(viewOptions)
        // Releases the wrapped feed view when the lifecycle is destroyed.
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    fwVideoFeedView.destroy()
                }
            }
        )
    }

    override fun refresh() {
        fwVideoFeedView.refresh()
    }

    override fun setOnClickFeedItemListener(listener: OnClickFeedItemListener) {
        fwVideoFeedView.setOnClickFeedItemListener(listener)
    }

    override fun setOnErrorListener(listener: FwErrorListener) {
        fwVideoFeedView.setOnErrorListener(listener)
    }

    @Deprecated("This method is deprecated.")
    override fun setOnFeedItemClickListener(feedItemClickListener: FeedItemClickListener) {
        fwVideoFeedView.setOnFeedItemClickListener(feedItemClickListener)
    }

    override fun setOnFeedViewStateListener(feedViewStateListener: FeedViewStateListener) {
        fwVideoFeedView.setOnFeedViewStateListener(feedViewStateListener)
    }
}
