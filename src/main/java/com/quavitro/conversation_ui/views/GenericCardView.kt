/*
 * Renders a card message as a bordered frame that holds an optional image, an optional title and
 * text block, and a list of tappable actions. The host calls bindCard to fill the views and
 * applyAlignment to shape the frame and the image corners for the bubble's side and position. The
 * two methods touch separate views, so either can be called first. Action taps go to whatever
 * listener setActionListener last stored, because the listener is read at tap time rather than at
 * bind time.
 */
package com.quavitro.conversation_ui.views

import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.Position as VerticalPosition
import com.quavitro.conversation_ui.utils.loadBubbleBackground
import com.quavitro.conversation_ui.utils.setCorners
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quavitro.conversation_ui.databinding.QuavitroGenericCardBinding as GenericCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind

internal class GenericCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for action taps. It receives the tapped view as well as the action, so the receiver
     * can anchor other UI to that view.
     */
    interface CardActionListener {
        fun onActionClick(link: View, action: MessageAttachment.Action)
    }

    /**
     * Nullable, so taps are silently dropped until a listener is set, and again after it is
     * cleared with null.
     */
    private var actionListener: CardActionListener? = null

    fun setActionListener(actionListener: CardActionListener?) {
        this.actionListener = actionListener
    }

    /**
     * Inflated with attachToParent true, so the card layout becomes this frame's child as soon as
     * the view is constructed.
     */
    private val binding: GenericCardBinding =
        GenericCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun applyAlignment(
        alignment: Alignment,
        verticalPosition: VerticalPosition,
        verticalBiasEnd: VerticalPosition?
    ) {

        // The frame gets no fill and a divider-coloured stroke. The image gets the same corners,
        // with its bottom ones square (roundedBottom true).
        binding.quavitroGenericCard.loadBubbleBackground(
            null,
            ContextCompat.getColor(context, R.color.quavitro_convui_dividerColor),
            alignment, verticalPosition, verticalBiasEnd)

        binding.quavitroGenericCardImage.setCorners(alignment, verticalPosition, verticalBiasEnd, true)
    }

    /**
     * Each part sets its visibility in both directions, so a reused view bound to a new card never
     * keeps views shown for an earlier card. Example: a card with an image and only a title shows
     * the container, the title, the divider and the image, and hides the text.
     */
    fun bindCard(card: MessageKind.Card) {
        // Title and text container
        binding.quavitroGenericCardTitleContentLayout.setVisibility(
            if (card.title == null && card.text == null) View.GONE else View.VISIBLE
        )

        // Title
        val title = card.title
        if (title != null) {
            binding.quavitroGenericCardTitle.text = title
            binding.quavitroGenericCardTitle.setVisibility(View.VISIBLE)
        } else {
            binding.quavitroGenericCardTitle.visibility = View.GONE
        }

        // Text
        val text = card.text
        if (text != null) {
            binding.quavitroGenericCardContent.text = text
            binding.quavitroGenericCardContent.setVisibility(View.VISIBLE)
        } else {
            binding.quavitroGenericCardContent.setVisibility(View.GONE)
        }

        // Image divider, shown only when the image comes with a title or a text
        binding.quavitroGenericCardImageDivider.setVisibility(
            if ((card.image == null) || (card.title == null && card.text == null)) View.GONE else View.VISIBLE
        )

        // Image
        val image = card.image
        // The image loads asynchronously. The placeholder shows while it loads and stays if the
        // load fails, and centerCrop fills the view by cropping whatever overflows.
        if (image != null) {
            binding.quavitroGenericCardImage.setVisibility(View.VISIBLE)
            binding.quavitroGenericCardImage.contentDescription = image.description
            Glide.with(binding.quavitroGenericCardImage.context)
                .load(image.url)
                .apply(RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.quavitro_convui_image_placeholder)
                    .error(R.drawable.quavitro_convui_image_placeholder)
                )
                .into(binding.quavitroGenericCardImage)
        } else {
            binding.quavitroGenericCardImage.setVisibility(View.GONE)
        }

        // Actions
        bindActions(card.actions)
    }

    /**
     * Rebuilds the action list from scratch on every bind: the old views are removed and new ones
     * are inflated.
     */
    private fun bindActions(actions: Array<MessageAttachment.Action>) {
        binding.quavitroGenericCardLinkLayout.apply {

            // Clear actions views
            this.removeAllViews()

            actions.map { action ->
                val actionView = LayoutInflater.from(context).inflate(
                    R.layout.quavitro_generic_card_link, this, false
                ) as TextView
                // Each action gets its own divider placed above it, so n actions add 2n children
                // and the first child is always a divider. Both views are inflated with
                // attachToRoot false, so addView alone decides their order.
                val divider = LayoutInflater.from(context).inflate(
                    R.layout.quavitro_generic_card_link_divider, this, false
                )

                // Set title or open button as default value
                actionView.text = action.title
                    ?: kotlin.run { context.resources.getString(R.string.quavitro_offer_open_button) }

                // The listener is read when the tap happens, so a listener set after binding still
                // receives taps.
                actionView.setOnClickListener {
                    actionListener?.onActionClick(link = actionView, action = action)
                }
                addView(divider)
                addView(actionView)
            }
        }
    }

}
