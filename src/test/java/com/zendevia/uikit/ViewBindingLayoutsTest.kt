/*
 * Inflates generated view bindings from the shopping and uikit modules under a MaterialComponents
 * theme. A layout that lacks a view the binding requires, or holds it as another class, fails the
 * inflate. A second check covers ExpandableLayout's default header.
 */
package com.zendevia.uikit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.zendevia.shopping.databinding.FwShoppingBtnCtaButtonBinding
import com.zendevia.shopping.databinding.FwShoppingItemProductBinding
import com.zendevia.shopping.databinding.FwShoppingProductCardItemBinding
import com.zendevia.shopping.databinding.FwShoppingViewProductsV2Binding
import com.zendevia.uikit.databinding.FwExpandableLayoutDefaultHeaderLayoutBinding
import com.zendevia.uikit.databinding.FwLiveLogoBinding
import com.zendevia.uikit.databinding.FwLivestreamPlayerViewBinding
import com.zendevia.uikit.widget.ExpandableLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each layout holds the views its binding looks up, with the classes the binding casts them to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewBindingLayoutsTest {

    /**
     * Material widgets in these layouts need a MaterialComponents theme, so a bare application
     * context is not enough.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
    )
    private val inflater = LayoutInflater.from(context)

    @Test
    fun bindingsInflateTheirLayouts() {
        val parent: ViewGroup = FrameLayout(context)
        // Most bindings inflate with attachToParent false, so the parent supplies only layout
        // params; the livestream player binding uses the two-argument form with a fresh
        // FrameLayout of its own.
        val bindings: List<ViewBinding> = listOf(
            FwShoppingItemProductBinding.inflate(inflater, parent, false),
            FwShoppingBtnCtaButtonBinding.inflate(inflater, parent, false),
            FwShoppingProductCardItemBinding.inflate(inflater, parent, false),
            FwShoppingViewProductsV2Binding.inflate(inflater, parent, false),
            FwLiveLogoBinding.inflate(inflater, parent, false),
            FwExpandableLayoutDefaultHeaderLayoutBinding.inflate(inflater, parent, false),
            FwLivestreamPlayerViewBinding.inflate(inflater, FrameLayout(context)),
        )
        // A generated binding throws while binding if a required view is missing, so reaching this
        // line already means every layout matched its binding.
        bindings.forEach { assertNotNull(it.root) }
    }

    @Test
    fun expandableLayoutUsesTheHeaderOfItsBinding() {
        val layout = ExpandableLayout(context)
        // The layout's first child is bound as the default header; by default its title is empty
        // and the layout is expanded.
        val header = FwExpandableLayoutDefaultHeaderLayoutBinding.bind(layout.getChildAt(0))
        assertEquals("", header.title.text.toString())
        assertTrue(layout.isExpanded)
    }
}
