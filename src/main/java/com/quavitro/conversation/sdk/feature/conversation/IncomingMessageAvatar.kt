/*
 * Holds a sender avatar as either a URL or a drawable, and maps each case onto the matching UI
 * SenderAvatar.
 */
package com.quavitro.conversation.sdk.feature.conversation

import android.graphics.drawable.Drawable
import com.quavitro.conversation_ui.models.SenderAvatar
import java.net.URL

sealed class IncomingMessageAvatar {
    class Url(val value: URL) : IncomingMessageAvatar()
    class Image(val value: Drawable) : IncomingMessageAvatar()

    /**
     * The when is exhaustive over the sealed subclasses, so a new subclass needs a branch here.
     */
    internal fun toSenderAvatar(): SenderAvatar =
        when (this) {
            is Url -> SenderAvatar.Url(this.value)
            is Image -> SenderAvatar.Image(this.value)
        }
}
