/*
 * Shows a product's color label, the selected color's text and a horizontal strip of color images,
 * and forwards taps on them to a caller-supplied listener. The view opens its own DI scope,
 * resolves an ImageLoader from it and hands that to the list adapter. The constructor attaches the
 * adapter to the list. bindState then refreshes the text, the colors and the click target, and can
 * be called repeatedly.
 */
package com.zendevia.shopping.internal.productdetails.colorselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.ImageLoader
import com.zendevia.shopping.databinding.FwShoppingProductColorSelectorViewBinding
import com.zendevia.shopping.internal.color
import com.zendevia.shopping.internal.productdetails.ColorClickListener

internal class ProductColorSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = scope(ColorSelectorDi.scopeDefinition)

    private val binding =
        FwShoppingProductColorSelectorViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved on first access through a synchronized lazy, so the scope is queried once even if
     * several threads read it.
     */
    private val imageLoader: ImageLoader by ParametersHolder().let { parametersHolder ->
        SynchronizedLazyImpl<ImageLoader>({ scope.provide(createKey("", ImageLoader::class.java), parametersHolder) }, null)
    }
    /**
     * The first read happens in init, so the adapter and the ImageLoader are both created while
     * the view is constructed.
     */
    private val colorSelectorAdapter by lazy {
        // The lambda reads colorClickListener when a tap happens rather than capturing it here.
        // Taps before the first bindState are dropped, and each later bindState redirects taps
        // without rebuilding the adapter.
        ColorSelectorAdapter(imageLoader) { colorClickListener?.invoke(it) }
    }
    private var colorClickListener: ColorClickListener? = null

    init {
        with(binding) {
            rvColorImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvColorImages.adapter = colorSelectorAdapter
        }
    }

    fun bindState(
        data: ColorSelectorState,
        colorClickListener: ColorClickListener,
    ) {
        with(binding) {
            val context = binding.root.context
            tvColorLabel.setTextColor(context.color(data.labelColor))
            tvColorValue.text = data.valueText
            tvColorValue.setTextColor(context.color(data.valueColor))
            // This is stored before submitList, so items delivered by the new list already reach
            // the new listener.
            this@ProductColorSelectorView.colorClickListener = colorClickListener
            colorSelectorAdapter.submitList(data.colors)
        }
    }
}
