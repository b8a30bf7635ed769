/*
 * A FrameLayout that shows a link preview card for a URL. Construction inflates the layout.
 * loadPreview shows a spinner, hides the content and hands the URL to the presenter. The presenter
 * reaches the view through the PreviewLinkPresenter.View interface, and showResult fills in the
 * title, description and image for a success or an error result. Leaving the window detaches the
 * presenter, and applyLayout styles the bubble and image for a given alignment and vertical
 * position.
 */
package com.quavitro.conversation_ui.views.preview_link

import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.Position as VerticalPosition
import com.quavitro.conversation_ui.utils.loadBubbleBackground
import com.quavitro.conversation_ui.utils.setCorners

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.quavitro.conversation_ui.databinding.QuavitroPreviewLinkBinding as PreviewLinkBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.PreviewLink
import com.quavitro.conversation_ui.models.PreviewLinkError
import com.quavitro.conversation_ui.models.PreviewLinkResult

class PreviewLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PreviewLinkPresenter.View {

    /**
     * The presenter receives this view as its View, so results come back through showResult.
     */
    private val presenter = PreviewLinkPresenter(this)
    private val binding: PreviewLinkBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and
        // binding owns its views.
        binding = PreviewLinkBinding.inflate(inflater, this, true)
    }

    fun loadPreview(url: String, clickSource: String?) {
        // Hiding the content before each request keeps an earlier URL's preview out of sight while
        // the new one loads.
        binding.quavitroPreviewLinkLoader.visibility = View.VISIBLE
        binding.quavitroPreviewLinkContentGroup.visibility = View.GONE

        presenter.loadPreview(url, clickSource)
    }

    override fun onDetachedFromWindow() {
        // Runs each time the view leaves the window, before the framework's own detach handling.
        presenter.detach()
        super.onDetachedFromWindow()
    }

    fun setLoaderColor(color: Int) {
        // BlendModeColorFilter needs API 29 (Q), and older devices fall back to the deprecated
        // PorterDuff call. SRC_IN tints the spinner with the given color while keeping the
        // drawable's shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.quavitroPreviewLinkLoader.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            binding.quavitroPreviewLinkLoader.indeterminateDrawable.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun showResult(previewLinkResult: PreviewLinkResult) {
        binding.quavitroPreviewLinkLoader.visibility = View.GONE
        // A result of any other type only hides the loader, so the content group stays hidden.
        if (previewLinkResult is PreviewLink) {
            binding.quavitroPreviewLinkTitle.text = previewLinkResult.title
            binding.quavitroPreviewLinkDescription.text = previewLinkResult.description
            // The same placeholder serves while loading and on failure, so a missing or broken
            // image URL still shows a picture.
            val requestOptions = RequestOptions().fitCenter()
                .placeholder(R.drawable.quavitro_convui_image_placeholder)
                .error(R.drawable.quavitro_convui_image_placeholder)
            Glide.with(context)
                .load(previewLinkResult.imageUrl)
                .apply(requestOptions)
                .into(binding.quavitroPreviewLinkImage)
            binding.quavitroPreviewLinkContentGroup.visibility = View.VISIBLE
            binding.quavitroPreviewLink.visibility = View.VISIBLE
        } else if (previewLinkResult is PreviewLinkError) {
            val hasTitle = !previewLinkResult.title.isNullOrBlank()
            // The host is null when the URL has none, which leaves that text empty.
            val domain = Uri.parse(previewLinkResult.url).host
            binding.quavitroPreviewLinkTitle.text =
                if (hasTitle) previewLinkResult.title else domain
            binding.quavitroPreviewLinkDescription.text = if (hasTitle) domain else null
            binding.quavitroPreviewLinkImage.setImageResource(R.drawable.quavitro_convui_image_placeholder)
            binding.quavitroPreviewLinkContentGroup.visibility = View.VISIBLE
            binding.quavitroPreviewLink.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun applyLayout(
            view: PreviewLinkView,
            alignment: Alignment,
            verticalPosition: VerticalPosition
        ) {
            // The bubble is drawn in the divider color and follows the message's alignment and
            // position.
            view.binding.quavitroPreviewLink.loadBubbleBackground(
                null,
                ContextCompat.getColor(
                    view.context,
                    R.color.quavitro_convui_dividerColor
                ),
                alignment,
                verticalPosition
            )
            // The image corners use the same alignment and position, so they match the bubble's
            // shape.
            view.binding.quavitroPreviewLinkImage.setCorners(
                alignment,
                verticalPosition,
                null,
                true
            )
        }
    }
}
