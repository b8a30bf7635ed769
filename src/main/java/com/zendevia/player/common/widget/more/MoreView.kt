/*
 * Shows a more-options control that draws either an icon from the view model's UI state or, when
 * the injected logo config asks for it, a logo loaded from a URL, plain or inside a live badge.
 * init needs a view-tree lifecycle owner; it then collects UI state in that owner's scope and
 * chooses logo or icon rendering on each emission. The logo URL and badge flag passed to init are
 * captured and reused for every later emission. The click handler is set separately and is skipped
 * for a logo config marked not clickable.
 */
package com.zendevia.player.common.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.di.functions.lazyInject
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import com.zendevia.player.common.databinding.FwPlayerCommonViewMoreBinding
import com.zendevia.uikit.R
import com.zendevia.utility.setOnSingleClick
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.launch

internal class MoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {
    override val view: View = this
    override val scope: DiScope = getMoreViewScope()
    internal val binding: FwPlayerCommonViewMoreBinding =
        FwPlayerCommonViewMoreBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: MoreViewViewModel by lazyViewModel()
    private val imageLoader: ImageLoader by lazyInject()
    internal val logoConfig: LogoConfig by lazyInject()

    internal fun render(
        binding: FwPlayerCommonViewMoreBinding,
        uiState: MoreViewUiState
    ) = with(binding) {
        // A null icon leaves imgMore showing its previous image rather than clearing it.
        uiState.icon?.let {
            imgMore.setImageResource(it.drawableRes)
        }
    }

    internal fun showLogo(feedElementLogoUrl: String?, showLogoWithBadge: Boolean) {
        // With a null or empty URL only the badge is hidden; imgMore keeps whatever visibility and
        // image it already had.
        if (feedElementLogoUrl.isNullOrEmpty()) {
            binding.liveLogoBadge.visibility = View.GONE
            return
        }
        // Exactly one of the two views is visible from here on, e.g. showLogoWithBadge true shows
        // the badge and hides imgMore.
        binding.imgMore.visibility = if (!showLogoWithBadge) View.VISIBLE else View.GONE
        binding.liveLogoBadge.visibility = if (showLogoWithBadge) View.VISIBLE else View.GONE

        if (showLogoWithBadge) {
            showLogoImageWithBadge(feedElementLogoUrl)
            return
        }
        showLogoImage(feedElementLogoUrl)
    }

    private fun showLogoImage(feedElementLogoUrl: String) = with(binding) {
        // The dimension is truncated to whole pixels and applied to all four sides, so the
        // circular logo sits inset inside imgMore.
        val padding = resources.getDimension(R.dimen.fw__space_xsmall).toInt()
        imgMore.setPadding(padding, padding, padding, padding)
        imageLoader.load(
            imageUrl = feedElementLogoUrl,
            imageView = imgMore,
            imageLoaderConfig = ImageLoaderConfig.Builder().imageViewShape(ImageViewShape.Circular(true)).build()
        )
    }

    private fun showLogoImageWithBadge(feedElementLogoUrl: String) {
        binding.liveLogoBadge.bind(imageLoader, feedElementLogoUrl)
    }

    fun init(feedElementLogoUrl: String? = null, showLogoWithBadge: Boolean = false) {
        // Fails fast with IllegalStateException when neither this view nor an ancestor has a
        // view-tree lifecycle owner.
        val viewLifecycleOwner = this.findViewTreeLifecycleOwner()
            ?: error("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()
        // Collection ends when the owner's scope is cancelled; each further call to init launches
        // another collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // logoConfig is read on every emission; when showLogo is true the emitted state is
                // ignored and the same logo arguments are applied again.
                if (logoConfig.showLogo) {
                    showLogo(feedElementLogoUrl, showLogoWithBadge)
                } else {
                    render(binding, it)
                }
            }
        }
    }

    /**
     * A lambda overload distinct from View.setOnClickListener; the handler is attached to the
     * binding root through setOnSingleClick.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        // Only a logo explicitly marked as not clickable suppresses the click listener
        if ((logoConfig as? LogoConfig.Logo)?.isClickable == false) {
            return
        }
        binding.root.setOnSingleClick { onClick.invoke() }
    }
}
