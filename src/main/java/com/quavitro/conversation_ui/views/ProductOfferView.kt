/*
 * Renders a product offer as a bordered frame with an optional image, a name, a price, an optional
 * availability line, an optional description and tappable actions. When an offer price exists, the
 * regular price is moved to a separate field. bindProductOffer fills the views and applyAlignment
 * shapes the frame and image corners. Action taps go to the listener stored by setActionListener.
 * The action rows reuse the card link and divider layouts and are built the same way as in the
 * card view.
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
import com.quavitro.conversation_ui.databinding.QuavitroProductOfferBinding as ProductOfferBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind

internal class ProductOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OfferActionListener {
        fun onActionClick(link: View, action: MessageAttachment.Action)
    }

    private val binding: ProductOfferBinding =
        ProductOfferBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nullable, so action taps do nothing until a listener is set.
     */
    private var actionListener: OfferActionListener? = null

    fun setActionListener(actionListener: OfferActionListener?) {
        this.actionListener = actionListener
    }

    fun bindProductOffer(productOffer: MessageKind.ProductOffer) {

        // Image
        val image = productOffer.image
        // glideRequest holds the Glide target returned by into, or null when the offer has no
        // image. It is used only to choose the branch that hides the image and its divider.
        val glideRequest = if (image != null) {
            binding.quavitroProductOfferImage.setVisibility(View.VISIBLE)
            binding.quavitroProductOfferImageDivider.setVisibility(View.VISIBLE)
            binding.quavitroProductOfferImage.contentDescription = image.description
            // fitCenter scales the whole image to fit inside the view without cropping. The
            // placeholder shows while loading and stays if the load fails.
            Glide.with(binding.quavitroProductOfferImage.context)
                .load(image.url)
                .apply(RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.quavitro_convui_image_placeholder)
                    .error(R.drawable.quavitro_convui_image_placeholder)
                )
                .into(binding.quavitroProductOfferImage)
        } else null
        if (glideRequest == null) {
            binding.quavitroProductOfferImage.setVisibility(View.GONE)
            binding.quavitroProductOfferImageDivider.setVisibility(View.GONE)
        }

        // Title
        val name = productOffer.name
        binding.quavitroProductOfferName.text = name

        // Price
        val price = productOffer.price
        val offerPrice = productOffer.offerPrice
        // With an offer price, the main price field shows the offer price and the regular price
        // moves to the origin field. Without one, the regular price goes in the main field and the
        // origin field is hidden. Example: price "20" and offerPrice "15" give origin "20" and
        // main "15".
        if (offerPrice != null) {
            binding.quavitroProductOfferOriginPrice.text = price
            binding.quavitroProductOfferOriginPrice.setVisibility(View.VISIBLE)
            binding.quavitroProductOfferPrice.text = offerPrice
        } else {
            binding.quavitroProductOfferPrice.text = price
            binding.quavitroProductOfferOriginPrice.setVisibility(View.GONE)
        }

        // Availability
        val availability = productOffer.availability
        // For a status other than the two handled, the text and start drawable keep whatever they
        // held before, but the line is still made visible.
        if (availability != null) {
            when (availability.status) {
                MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE -> {
                    binding.quavitroProductOfferAvailability.setText(R.string.quavitro_product_list_product_available)
                    // Places the icon at the start (left) with its intrinsic size; the zeros clear
                    // the other three sides.
                    binding.quavitroProductOfferAvailability.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.quavitro_convui_product_available, 0, 0, 0
                    )
                }
                MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE -> {
                    binding.quavitroProductOfferAvailability.setText(R.string.quavitro_product_list_product_unavailable)
                    binding.quavitroProductOfferAvailability.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.quavitro_convui_product_unavailable, 0, 0, 0
                    )
                }
                else -> {}
            }
            binding.quavitroProductOfferAvailability.setVisibility(View.VISIBLE)
        } else {
            binding.quavitroProductOfferAvailability.setVisibility(View.GONE)
        }

        // Description
        val description = productOffer.description
        if (description != null) {
            binding.quavitroProductOfferDescription.text = description
            binding.quavitroProductOfferDescription.setVisibility(View.VISIBLE)
        } else {
            binding.quavitroProductOfferDescription.setVisibility(View.GONE)
        }

        // Actions
        bindActions(actions = productOffer.actions)
    }

    /**
     * Shapes the bubble with no fill and a divider-coloured stroke, and gives the image matching
     * corners with roundedBottom set.
     */
    fun applyAlignment(
        alignment: Alignment,
        verticalPosition: VerticalPosition,
        endVerticalBias: VerticalPosition?
    ) {
        binding.quavitroProductOffer.loadBubbleBackground(
            color = null,
            strokeColor = ContextCompat.getColor(context, R.color.quavitro_convui_dividerColor),
            alignment = alignment,
            verticalPosition = verticalPosition,
            horizontalPosition = endVerticalBias
        )
        binding.quavitroProductOfferImage.setCorners(
            alignment = alignment,
            verticalPosition = verticalPosition,
            horizontalPosition = endVerticalBias,
            roundedBottom = true
        )
    }

    /**
     * Rebuilds the action list on each bind, removing the previous rows before inflating new ones.
     */
    private fun bindActions(actions: Array<MessageAttachment.Action>) {
        binding.quavitroProductOfferLinkLayout.apply {

            // Clear actions views
            this.removeAllViews()

            actions.map { action ->
                val actionView = LayoutInflater.from(context).inflate(
                    R.layout.quavitro_generic_card_link, this, false
                ) as TextView
                // Each action is preceded by its own divider, so n actions add 2n children,
                // starting with a divider.
                val divider = LayoutInflater.from(context).inflate(
                    R.layout.quavitro_generic_card_link_divider, this, false
                )

                // Set title or open button as default value
                actionView.text = action.title
                    ?: kotlin.run { context.resources.getString(R.string.quavitro_offer_open_button) }

                // The listener is read when the tap happens, so it can be set or replaced after
                // binding.
                actionView.setOnClickListener {
                    actionListener?.onActionClick(link = actionView, action = action)
                }
                addView(divider)
                addView(actionView)
            }
        }
    }

}
