/*
 * Models a sender avatar as either a remote URL or a local Drawable, each carrying an optional
 * presence flag.
 */
package com.quavitro.conversation_ui.models

import android.graphics.drawable.Drawable
import java.net.URL

sealed class SenderAvatar(val isPresent: Boolean? = null) {

    class Url(val value: URL, isPresent: Boolean? = null) : SenderAvatar(isPresent)
    class Image(val value: Drawable, isPresent: Boolean? = null) : SenderAvatar(isPresent)
}
