package com.quavitro.conversation.sdk.model.conversation

import android.graphics.drawable.Drawable
import com.quavitro.conversation_ui.models.SenderAvatar
import java.net.URL

/**
 * Class representing an incoming message avatar
 */
sealed class IncomingMessageAvatar {

    /**
     * Url of the image to be shown for a URL
     * @property value URL of the image file to be shown
     */
    class Url(val value: URL) : IncomingMessageAvatar()
    /**
     * Image to be shown for a Drawable to be used
     * @property value Drawable of the image file to be used
     */
    class Image(val value: Drawable) : IncomingMessageAvatar()

    /**
     * The when is exhaustive over the sealed cases, so any new subclass must get a mapping here.
     */
    fun toSenderAvatar(): SenderAvatar {
        return when(this) {
            is Url -> SenderAvatar.Url(value)
            is Image -> SenderAvatar.Image(value)
        }
    }
}
