/*
 * Loads a message image with Glide into a shaped image view, showing the same placeholder while
 * loading and on failure. bind sets the long-click handler, clears any earlier click handler, and
 * then starts the load. The click handler is attached only once the image resource is ready, so
 * taps during loading or after a failure report nothing. GIFs are animated with a crossfade, while
 * other images are loaded with animation turned off. Corners follow the alignment and the
 * message's place in its group.
 */
package com.quavitro.conversation_ui.viewholders

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.setCorners

internal class ImageMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    configuration: MessagesConfiguration?
) : MessageViewHolder(
    view, messageListeners = messageListeners, messagesConfiguration = configuration
) {
    private val imageView = view.findViewById<ShapeableImageView>(R.id.quavitro_message_image)

    private fun loadImage(message: Message) {
        val context = itemView.context
        val placeHolder =
            AppCompatResources.getDrawable(context, R.drawable.quavitro_image_placeholder)

        // The unchecked cast throws ClassCastException unless the message kind is ImageMessage.
        with((message.messageKind as MessageKind.ImageMessage).image) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions().placeholder(placeHolder).error(placeHolder))
                .run {
                    // This is a substring test on the MIME type, so for example "image/gif" takes
                    // the animated branch. dontTransform leaves GIF frames untransformed.
                    // dontAnimate on the other branch turns off Glide's animated decoding and its
                    // transitions.
                    if (mimeType.contains("gif")) {
                        this.dontTransform().transition(DrawableTransitionOptions.withCrossFade())
                    } else {
                        this.dontAnimate()
                    }
                }
                .into(object : DrawableImageViewTarget(imageView) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        imageView.setOnClickListener {
                            messageListeners.onMessageClicked(imageView, message)
                        }
                    }
                })
        }
    }

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // Returning true consumes the long press, so no click is delivered after it.
        imageView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(imageView, message)
            true
        }
        // Rows are recycled, so the handler from a previously bound message is removed. Without
        // this, a tap before the new image is ready would report the old message.
        imageView.setOnClickListener(null)
        loadImage(message)
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        val params = imageView.layoutParams as FrameLayout.LayoutParams
        params.gravity =
            if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // Shapes the image corners directly instead of drawing a bubble background, using left or
        // right alignment and the grouping position.
        imageView.setCorners(
            alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        )
    }
}
