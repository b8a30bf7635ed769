/*
 * Binds the parts every chat message row shares: date header, status line, sender name, avatar and
 * the horizontal placement of the content. Subclasses supply the bubble background and may extend
 * the alignment. bind runs its steps in a fixed order and calls the overridable hooks
 * loadMessageAlignment and loadMessageBackground. Because RecyclerView reuses holders, most steps
 * set visibility on both branches or reset it first, so a row keeps nothing from the message it
 * showed before. Grouping decisions come from the previous and next messages passed to bind.
 */
package com.quavitro.conversation_ui.viewholders

import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.models.SenderAvatar
import com.quavitro.conversation_ui.utils.RoundedTransformation
import com.quavitro.conversation_ui.utils.getFormattedDate

abstract class MessageViewHolder(
    view: View,
    protected val messageListeners: MessageListeners,
    protected val messagesConfiguration: MessagesConfiguration?
) : RecyclerView.ViewHolder(view) {

    protected var layout: ConstraintLayout = view.findViewById(R.id.quavitro_message_layout)
    /**
     * These are nullable because a row layout may lack the view; findViewById then returns null
     * and each use goes through a safe call.
     */
    private val statusTextView: TextView? = view.findViewById(R.id.quavitro_message_state)

    private val dateHeaderTextView: TextView? = view.findViewById(R.id.quavitro_message_date)
    private val senderNameTextView: TextView? = view.findViewById(R.id.quavitro_sender_name)
    private val avatarLayout: View = view.findViewById(R.id.quavitro_message_avatar)
    private val avatar: ImageView = view.findViewById(R.id.quavitro_conversation_item_avatar)
    private val presence: View = view.findViewById(R.id.quavitro_conversation_item_presence)

    /**
     * INVISIBLE, unlike GONE, keeps the avatar's space. Content constrained to
     * quavitro_avatar_barrier therefore keeps the same offset on rows without an avatar.
     */
    private fun loadAvatar(senderAvatar: SenderAvatar?, showAvatar: Boolean) {
        // The presence dot is always hidden on message rows; only the avatar image is loaded.
        if (showAvatar) {
            presence.visibility = View.GONE
            val defaultImage = AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.quavitro_message_avatar_placeholder
            )

            // Placeholder, fallback and error all use one drawable, so a loading, null or failed
            // avatar looks the same. The image is centre-cropped first, then RoundedTransformation
            // is applied using the avatar size dimension.
            val options = RequestOptions()
                .placeholder(defaultImage)
                .fallback(defaultImage)
                .error(defaultImage)
                .transform(
                    CenterCrop(),
                    RoundedTransformation(
                        itemView.context.resources.getDimension(R.dimen.quavitro_message_avatar_size)
                            .toInt(), 0, 0
                    )
                )

            // Loading into the ImageView replaces any earlier Glide request on this reused view.
            Glide.with(itemView.context)
                .load(senderAvatar.parseType())
                .apply(options)
                .into(avatar)
            avatarLayout.visibility = View.VISIBLE
        } else {
            avatarLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps the avatar to a Glide model. A URL becomes its string form and an image passes through
     * unchanged. A null avatar yields null, which Glide shows as the fallback drawable.
     */
    private fun SenderAvatar?.parseType(): Any? = when (this) {
        is SenderAvatar.Url -> this.value.toString()
        is SenderAvatar.Image -> this.value
        else -> null
    }

    private fun loadDate(previousMessage: Message?, message: Message) {
        // The header marks the first message of each day, judged only against the previous
        // message.
        if (!message.isSameDays(previousMessage)) {
            dateHeaderTextView?.text = getFormattedDate(itemView.context, message.sentDate)
            dateHeaderTextView?.visibility = View.VISIBLE
        } else {
            dateHeaderTextView?.visibility = View.GONE
        }
    }

    private fun setFont(typeface: Typeface) {
        statusTextView?.typeface = typeface
        senderNameTextView?.typeface = typeface
        dateHeaderTextView?.typeface = typeface
    }

    private fun setSenderNameIfNeeded(
        previousMessage: Message?,
        message: Message
    ) {
        // The name shows only when all three hold: the message is first in its group, its sender
        // id differs from the configured own id, and the display name is not empty.
        if (message.isFirstMessageOfGroup(previousMessage) &&
            message.sender.id != messagesConfiguration?.mySenderId &&
            message.sender.displayName.isNotEmpty()
        ) {
            senderNameTextView?.text = message.sender.displayName
            senderNameTextView?.visibility = View.VISIBLE
        } else {
            senderNameTextView?.visibility = View.GONE
        }
    }

    open fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // A forced-alone message counts as a group end, so its status time shows even when the
        // next message would otherwise continue the group.
        val isGroupEnd = message.forceToBeAloneOnItsGroup || message.isLastMessageOfGroup(nextMessage)
        statusTextView?.let {
            loadStatus(
                it,
                message,
                isGroupEnd
            )
        }
        loadDate(previousMessage, message)
        // The name is hidden up front; setSenderNameIfNeeded, the last step, decides whether it
        // becomes visible again.
        senderNameTextView?.visibility = View.GONE
        messagesConfiguration?.let {
            it.typeface?.let { font -> setFont(font) }
        }
        val isLastMessageOfGroup = message.isLastMessageOfGroup(nextMessage)
        // The avatar shows only for left-aligned senders, on the message that closes its group or
        // stands alone. Other rows get INVISIBLE, which keeps the indent.
        loadAvatar(
            message.sender.avatar,
            message.sender.alignment == SenderAlignment.LEFT &&
                (isLastMessageOfGroup || message.forceToBeAloneOnItsGroup)
        )
        avatarLayout.setOnClickListener {
            messageListeners.onMessageAvatarClicked(avatarLayout, message)
        }
        // Placement and background come from the hooks that subclasses override. The sender name
        // is set last, after the constraints that place it.
        loadMessageAlignment(message.sender.alignment)
        loadMessageBackground(previousMessage, message, nextMessage)

        setSenderNameIfNeeded(previousMessage, message)
    }

    abstract fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    )

    /**
     * Set the message alignment taking in account its sender
     */
    protected open fun loadMessageAlignment(alignment: SenderAlignment) {
        // The set starts from the layout's current constraints. On a reused row these still hold
        // the previous message's alignment.
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)

        // senderSide and otherSide swap for right rows. For LEFT, the name and state attach to the
        // content's left edge and their right constraint is cleared. A view still pinned on both
        // sides would be centred instead of following the content edge.
        val isLeft = alignment == SenderAlignment.LEFT
        val senderSide = if (isLeft) ConstraintSet.LEFT else ConstraintSet.RIGHT
        val otherSide = if (isLeft) ConstraintSet.RIGHT else ConstraintSet.LEFT

        // Align the sender name with the message content
        constraintSet.clear(
            R.id.quavitro_sender_name,
            otherSide
        )
        constraintSet.connect(
            R.id.quavitro_sender_name,
            senderSide,
            R.id.quavitro_message_content_layout,
            senderSide,
            0
        )

        // Align the message state
        constraintSet.clear(
            R.id.quavitro_message_state,
            otherSide
        )
        constraintSet.connect(
            R.id.quavitro_message_state,
            senderSide,
            R.id.quavitro_message_content_layout,
            senderSide,
            0
        )

        // A left row spans from the avatar barrier to the parent's right minus the end margin, and
        // bias 0 keeps it against the left. A right row spans from the start margin to the large
        // right margin, and bias 1 makes a short bubble hug the right edge.
        if (isLeft) {
            // Constraint the left side of the message coming next to the avatar
            constraintSet.connect(
                R.id.quavitro_message_content_layout,
                ConstraintSet.LEFT,
                R.id.quavitro_avatar_barrier,
                ConstraintSet.RIGHT,
                0
            )
            // Constraint the right side to the parent right, keeping the left message end margin
            constraintSet.connect(
                R.id.quavitro_message_content_layout,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                itemView.resources
                    .getDimensionPixelSize(R.dimen.quavitro_left_message_margin_end)
            )
            // Push the message towards the left
            constraintSet.setHorizontalBias(R.id.quavitro_message_content_layout, 0f)
        } else {
            // Constraint the left side to the parent left, keeping the right message start margin
            constraintSet.connect(
                R.id.quavitro_message_content_layout,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                itemView.resources
                    .getDimensionPixelSize(R.dimen.quavitro_right_message_margin_start)
            )

            // Constraint the right side of the message with the parent right
            constraintSet
                .connect(
                    R.id.quavitro_message_content_layout,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    itemView.resources
                        .getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
                )

            // Push the message towards the right
            constraintSet.setHorizontalBias(R.id.quavitro_message_content_layout, 1f)
        }

        // Nothing changes on screen until the set is applied to the layout.
        constraintSet.applyTo(layout)
    }

    /**
     * Set the message status, if present
     */
    open fun loadStatus(statusTextView: TextView, message: Message, isGroupEnd: Boolean) {
        // The listener and drawable are cleared because this holder may last have shown a failed
        // message with its retry icon.
        statusTextView.setOnClickListener(null)
        statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // States other than the three handled keep the text and visibility from the previous bind;
        // only the listener and drawable are reset.
        when (message.messageState) {
            MessageState.SENDING -> {
                statusTextView.text = itemView.resources
                    .getString(R.string.quavitro_conversation_status_sending)
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                statusTextView.visibility = View.VISIBLE
            }
            MessageState.RECEIVED -> {
                statusTextView.text =
                    DateUtils.formatDateTime(
                        itemView.context,
                        message.sentDate.time,
                        DateUtils.FORMAT_SHOW_TIME
                    )
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // A received message shows its send time only at the end of its group, so a run of
                // messages from one sender shows a single time.
                statusTextView.visibility = if (isGroupEnd) View.VISIBLE else View.GONE
            }
            MessageState.FAILURE -> {
                statusTextView.text = itemView.resources
                    .getString(R.string.quavitro_conversation_status_failed)
                // The retry icon sits at the end of the text, separated by the small margin.
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.quavitro_ic_retry, 0)
                statusTextView.compoundDrawablePadding = itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
                statusTextView.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}
