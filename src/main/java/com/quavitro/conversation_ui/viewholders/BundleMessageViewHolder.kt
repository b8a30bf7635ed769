/*
 * Shows a message that holds several cards or product offers as a horizontally paged ViewPager
 * inside a chat row. bind sizes the pager's padding from the parent width so that each page sits
 * at card width, either next to the avatar or against the right margin. It then picks an adapter
 * by message kind and keeps every page in memory. loadMessageAlignment replaces the base alignment
 * with its own constraint rewiring for the sender name, state and content, and sets the pager's
 * gravity. loadMessageBackground is overridden to do nothing, so this holder draws no bubble
 * background.
 */
package com.quavitro.conversation_ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.adapters.GenericCardBundleMessageAdapter
import com.quavitro.conversation_ui.adapters.ProductOfferBundleMessageAdapter
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.Position

/**
 * parentWidth is the width of the row's parent in pixels. It is the only input here that varies
 * with the screen, and it drives the padding computed in bind.
 */
internal class BundleMessageViewHolder(
    view: View,
    private val parentWidth: Int,
    messageClickListener: MessageListeners,
    configuration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, configuration) {

    private val viewPager = view.findViewById<ViewPager>(R.id.quavitro_bundle_view_pager)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // The same position goes to whichever adapter is created below, so every page in the
        // bundle gets the same grouping shape.
        val verticalPosition: Position = message.getVerticalPosition(previousMessage, nextMessage)
        val messageLeftAlignment = message.isLeftAlignment
        viewPager.run {

            val messageCardWidth = context.resources
                .getDimensionPixelSize(R.dimen.quavitro_message_card_width)
            val avatarSize = context.resources
                .getDimensionPixelSize(R.dimen.quavitro_message_avatar_size)

            // Horizontal space kept before the card on the left side: the avatar plus two large
            // margins. With avatar 40 and large margin 16 this is 72.
            val viewPagerUsefulWidth: Int = avatarSize +
                context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large) +
                context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)

            // The padding on both sides leaves cardWidth plus one medium margin for the page.
            // Example with parentWidth 1080, card 800, large 16, medium 8 and useful width 72:
            // left alignment gives start 72 and end 200 (1080-800-72-8), leaving 808. Right
            // alignment gives start 264 (1080-800-16) and end 8, also leaving 808.
            val paddingStart = if (messageLeftAlignment) viewPagerUsefulWidth
            else parentWidth - messageCardWidth -
                context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
            val paddingEnd = if (messageLeftAlignment) parentWidth - messageCardWidth -
                viewPagerUsefulWidth -
                context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_medium)
            else context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_medium)
            setPadding(paddingStart, 0, paddingEnd, 0)
            val messageKind = message.messageKind
            val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
            // For any message kind other than these two, the adapter is not replaced and keeps
            // whatever was set before.
            if (messageKind is MessageKind.CardBundle) {
                adapter = GenericCardBundleMessageAdapter(
                    messageKind.cards,
                    messageListeners,
                    alignment,
                    verticalPosition
                )
            } else if (messageKind is MessageKind.ProductOfferBundle) {
                adapter = ProductOfferBundleMessageAdapter(
                    messageKind.productOffers,
                    messageListeners,
                    alignment,
                    verticalPosition
                )
            }
            // Keeping as many offscreen pages as the adapter has means pages are not destroyed and
            // rebuilt while swiping. When there is no adapter this gives 0, and ViewPager treats
            // any limit below 1 as 1.
            offscreenPageLimit = adapter?.count ?: 0
        }
    }

    /**
     * Does not call super: the constraints set here are the full alignment for bundle rows, cloned
     * from the base class's layout and applied back to it.
     */
    override fun loadMessageAlignment(alignment: SenderAlignment) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)

        // Left side: the sender name and state drop their right anchors and start at the avatar
        // barrier's right edge.
        if (alignment == SenderAlignment.LEFT) {
            constraintSet.clear(
                R.id.quavitro_sender_name,
                ConstraintSet.RIGHT
            )
            constraintSet.connect(
                R.id.quavitro_sender_name,
                ConstraintSet.LEFT,
                R.id.quavitro_avatar_barrier,
                ConstraintSet.RIGHT,
                0
            )
            constraintSet.clear(
                R.id.quavitro_message_state,
                ConstraintSet.RIGHT
            )
            constraintSet.connect(
                R.id.quavitro_message_state,
                ConstraintSet.LEFT,
                R.id.quavitro_avatar_barrier,
                ConstraintSet.RIGHT,
                0
            )

            // The content is anchored to both parent edges so that the horizontal bias alone
            // decides its side: 0 pushes it fully left, and 1 in the other branch pushes it fully
            // right.
            constraintSet.connect(
                R.id.quavitro_message_content_layout,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                0
            )
            constraintSet.connect(
                R.id.quavitro_message_content_layout,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                0
            )
            constraintSet.setHorizontalBias(
                R.id.quavitro_message_content_layout,
                0f
            )
        } else {
            constraintSet.clear(
                R.id.quavitro_sender_name,
                ConstraintSet.LEFT
            )
            // Right side: the name and state are pinned to the content's right edge, inset by one
            // large margin.
            constraintSet.connect(
                R.id.quavitro_sender_name,
                ConstraintSet.RIGHT,
                R.id.quavitro_message_content_layout,
                ConstraintSet.RIGHT,
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
            )
            constraintSet.clear(
                R.id.quavitro_message_state,
                ConstraintSet.LEFT
            )
            constraintSet.connect(
                R.id.quavitro_message_state,
                ConstraintSet.RIGHT,
                R.id.quavitro_message_content_layout,
                ConstraintSet.RIGHT,
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
            )

            constraintSet.connect(
                R.id.quavitro_message_content_layout,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                0
            )
            constraintSet.connect(
                R.id.quavitro_message_content_layout,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                0
            )
            constraintSet.setHorizontalBias(
                R.id.quavitro_message_content_layout,
                1f
            )
        }

        constraintSet.applyTo(layout)

        // The cast requires the pager's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        val params = viewPager.layoutParams as FrameLayout.LayoutParams
        params.gravity = if (alignment == SenderAlignment.LEFT) Gravity.START
        else Gravity.END
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // N/A
    }
}
