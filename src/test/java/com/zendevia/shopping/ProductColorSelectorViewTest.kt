/*
 * Binds a ProductColorSelectorView with one selected, available colour and one unselected,
 * unavailable colour. It checks the shown value text, the item count, the unavailable overlay on
 * the second colour, and that a click on it reports "blue". The view is never laid out, so the
 * second item's holder is created and bound by hand through the adapter. The DI registrations made
 * for the view are cleared after the test.
 */
package com.zendevia.shopping

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.functions.module
import com.zendevia.shopping.databinding.FwShoppingProductColorSelectorViewBinding
import com.zendevia.shopping.internal.productdetails.colorselector.ColorSelectorAdapter
import com.zendevia.shopping.internal.productdetails.colorselector.ColorSelectorState
import com.zendevia.shopping.internal.productdetails.colorselector.ProductColorSelectorView
import com.zendevia.storage.CacheWindowManager
import com.zendevia.storage.CacheWindowManagerFactory
import com.zendevia.storage.KeyValueStorageFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductColorSelectorViewTest {

    /**
     * Clears every registered module, so this test's Context and CacheWindowManager do not carry
     * over to later tests in the same JVM.
     */
    @After
    fun tearDown() = GlobalDiScope.modules.clear()

    @Test
    fun colorsAreShownAndAPickIsReported() {
        val app = RuntimeEnvironment.getApplication()
        // Both singletons are registered under the empty name before the view is built and bound.
        GlobalDiScope.module(module {
            singleProvide(android.content.Context::class.java, "") { app }
            singleProvide(CacheWindowManager::class.java, "") {
                CacheWindowManagerFactory.create(KeyValueStorageFactory.create(app), 60_000L)
            }
        })
        // The view is inflated with a Material Components theme.
        val context = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val view = ProductColorSelectorView(context)
        val picked = mutableListOf<String>()
        val red = ColorSelectorState.ColorItem("red", null, isSelected = true, isAvailable = true)
        val blue = ColorSelectorState.ColorItem("blue", null, isSelected = false, isAvailable = false)
        // The callback records the value of each colour item picked.
        view.bindState(
            ColorSelectorState(R.color.fw__gnt_white, "Red", R.color.fw__gray, listOf(red, blue)),
        ) { picked += it.value }

        // The view's first child is the inflated layout that the binding wraps.
        val binding = FwShoppingProductColorSelectorViewBinding.bind(view.getChildAt(0))
        assertEquals("Red", binding.tvColorValue.text.toString())
        val list: RecyclerView = binding.rvColorImages
        val adapter = list.adapter as ColorSelectorAdapter
        assertEquals(2, adapter.itemCount)
        // Position 1 is the unavailable "blue" item, bound directly because no layout pass places
        // it.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        val second = holder.itemView
        assertEquals(View.VISIBLE, second.requireViewById<View>(R.id.frameColorUnavailable).visibility)
        // A click on an unavailable colour is still reported to the callback.
        second.performClick()
        assertEquals(listOf("blue"), picked)
    }
}
