package com.zendevia.shopping.internal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.shopping.internal.shared.SharedViewModel

private const val ARG_PARENT_SCOPE_ID = "parent_scope_id"

/**
 * A page of the shopping sheet: it reads the [SharedViewModel] of the player scope it was made for.
 */
internal abstract class ShoppingPageFragment : Fragment() {

    protected val sharedViewModel: SharedViewModel by lazy {
        val scopeId = requireArguments().getString(ARG_PARENT_SCOPE_ID).orEmpty()
        (GlobalDiScope.getScopeOrNull(scopeId) ?: GlobalDiScope)
            .provideOrNull(createKey("", SharedViewModel::class.java), ParametersHolder())
            ?: error("No value found for type ${SharedViewModel::class.java}")
    }

    /** The list the page shows; its width follows the player's. */
    protected abstract val pageList: View?

    private var pageWidth: Int? = null

    fun withParentScopeId(parentScopeId: String) = apply {
        arguments = Bundle().apply { putString(ARG_PARENT_SCOPE_ID, parentScopeId) }
    }

    /** In a landscape player the list keeps the player's height as its width. */
    fun applyPageSize(ratio: Float, width: Int, height: Int) {
        pageWidth = if (ratio > 1f && width > height) height else ViewGroup.LayoutParams.MATCH_PARENT
        applyPageWidth()
    }

    protected fun applyPageWidth() {
        val list = pageList ?: return
        val width = pageWidth ?: return
        list.layoutParams = list.layoutParams?.apply { this.width = width } ?: return
    }
}
