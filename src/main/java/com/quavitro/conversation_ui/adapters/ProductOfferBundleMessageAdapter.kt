/*
 * Pages the product offers of a bundle in a ViewPager. Each page inflates a ProductOfferView,
 * binds one offer and sets its corners from the bundle's alignment, its vertical place in the
 * message group and its horizontal place among the offers. Action clicks on any offer go through
 * this adapter to the shared MessageListeners.
 */
package com.quavitro.conversation_ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.quavitro.conversation_ui.databinding.QuavitroProductOfferBundleItemBinding
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.Position
import com.quavitro.conversation_ui.utils.getHorizontalPosition
import com.quavitro.conversation_ui.viewholders.MessageListeners
import com.quavitro.conversation_ui.views.ProductOfferView

/**
 * One page a product offer of a bundle; each offer's corners follow its place in the row.
 */
internal class ProductOfferBundleMessageAdapter(
    private val productOffers: List<MessageKind.ProductOffer>,
    private val messageListeners: MessageListeners,
    private val alignment: Alignment,
    private val verticalPosition: Position
) : PagerAdapter(), ProductOfferView.OfferActionListener {

    override fun getCount(): Int = productOffers.size

    /**
     * instantiateItem returns the page view itself as its key, so an identity check is enough to
     * match them.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cardView = QuavitroProductOfferBundleItemBinding.inflate(
            LayoutInflater.from(container.context), container, false
        ).root
        cardView.setActionListener(this)
        cardView.bindProductOffer(productOffers[position])
        // The horizontal position is derived from the page index and the total number of offers.
        cardView.applyAlignment(alignment, verticalPosition, getHorizontalPosition(position, productOffers.size))
        container.addView(cardView)
        return cardView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the same view that instantiateItem added, so the container holds only the pages
        // the pager keeps alive.
        container.removeView(`object` as View)
    }

    /**
     * Every page reports action clicks here, because each page's listener is this adapter.
     */
    override fun onActionClick(link: View, action: MessageAttachment.Action) {
        messageListeners.onMessageActionClicked(link, action)
    }
}
