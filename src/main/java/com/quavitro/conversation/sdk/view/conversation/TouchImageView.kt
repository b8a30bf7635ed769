package com.quavitro.conversation.sdk.view.conversation

import android.content.Context
import android.util.AttributeSet
import com.quavitro.conversation.sdk.view.common.ClippedImageView

/**
 * The attachment screen's image: a flickable image view that knows whether it shows a GIF.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ClippedImageView(context, attrs) {

    var isGif = false
        private set

    fun setIsGif(isGif: Boolean) {
        this.isGif = isGif
    }
}
