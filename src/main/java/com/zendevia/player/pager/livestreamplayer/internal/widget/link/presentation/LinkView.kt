/*
 * A horizontally scrolling strip shows link chips: it adds, reorders and removes LinkItemView
 * children inside its first LinearLayout child, driven by the view model's uiState flow, and opens
 * URLs when the viewActions flow emits. init must be called once the view sits in a tree that has
 * a LifecycleOwner. It records how many children the layout already had, so that later inserts,
 * removals and clears only touch views after those. Each chip is tagged with its link id and is
 * matched by that tag.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.link.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.getActivity
import com.zendevia.common.openUrl
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.linkFeatureScope
import kotlinx.coroutines.launch

internal class LinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(
    context,
    attrs
),
    ViewScopeComponent {

    override val scope: DiScope = linkFeatureScope()
    override val view: ViewGroup = this

    private var containerView: LinearLayout? = null
    /**
     * Children below this index existed before init and are never removed or reordered by the add,
     * remove or clear helpers.
     */
    private var initChildCount: Int = 0

    private val viewModel: LinkViewModel by lazyViewModel()

    // region Live data
    private fun observeUiState(lifecycleOwner: LifecycleOwner, onLinkClick: (String, String) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { linkState ->
                if (linkState.isClear) {
                    containerView?.let { clearView(it) }
                }
                if (linkState.isActive) {
                    containerView?.let { addViewByLinks(it, linkState.links, onLinkClick) }
                } else {
                    containerView?.let { removeViewByLinkId(it, linkState.links) }
                }
                // This runs after every state so the container hides once no chip is visible.
                switchVisible()
            }
        }
    }

    private fun observeUiAction(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.viewActions.collect { uiAction ->
                when (uiAction) {
                    is LinkAction.OpenUrl -> uiAction.url?.let {
                        // A null URL, or a view context that yields no activity, makes the action
                        // a no-op.
                        getActivity()?.let { activity ->
                            activity.openUrl(it)
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region View Listener
    fun init(onLinkClick: (String, String) -> Unit) {
        // If the first child is missing or not a LinearLayout, containerView stays null and every
        // state update skips its view work.
        containerView = getChildAt(0) as? LinearLayout
        initChildCount = containerView?.childCount ?: 0
        // This throws when the view is not yet attached under a lifecycle owner.
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
            ?: throw IllegalArgumentException("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()
        observeUiState(lifecycleOwner, onLinkClick)
        observeUiAction(lifecycleOwner)
    }

    private fun addNewLinkView(
        linearLayout: LinearLayout,
        link: LinkItem,
        indexView: Int,
        onLinkClick: (String, String) -> Unit
    ): Int {
        LinkItemView(linearLayout.context)
            .apply {
                tag = link.id
                setLink(
                    id = "${link.id}",
                    prompt = link.prompt,
                    url = link.url,
                    onLinkClick = { _, prompt, url ->
                        onLinkClick.invoke(link.id.orEmpty(), url.orEmpty())
                        viewModel.onLinkClicked(prompt, url)
                    }
                )
                linearLayout.addView(
                    this,
                    indexView,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        // This is the position just after the new chip, where the next link in the list goes.
        return indexView + 1
    }

    private fun addViewForLink(
        linearLayout: LinearLayout,
        link: LinkItem,
        indexView: Int,
        onLinkClick: (String, String) -> Unit
    ): Int {
        val startIndex = indexView
        val initializedChildCount = linearLayout.childCount
        var foundTagView = false
        var index = indexView
        // The scan starts only from indexView, so an existing chip becomes the anchor and is kept
        // in place. For example, with initChildCount 1, children [s, A, B] and links [A, C, B]: A
        // is found at 1 and the next index is 2; C is not found from 2, so it is inserted at 2 and
        // the next index is 3; B is found at 3. The result is [s, A, C, B].
        for (i in startIndex until initializedChildCount) {
            val linkView = linearLayout.getChildAt(i)
            if (linkView is LinkItemView && linkView.tag == "${link.id}") {
                foundTagView = true
                index = i + 1
                break
            }
        }
        return if (!foundTagView) {
            addNewLinkView(linearLayout, link, index, onLinkClick)
        } else {
            index
        }
    }

    private fun addViewByLinks(
        container: LinearLayout,
        links: List<LinkItem>,
        onLinkClick: (String, String) -> Unit
    ) {
        // Insertion begins right after the static children.
        var indexView = initChildCount
        links.forEach {
            indexView = addViewForLink(container, it, indexView, onLinkClick)
        }
    }

    private fun removeViewByLinkId(container: LinearLayout, links: List<LinkItem>) {
        // Only the first matching chip per link is removed, and links that have no chip are
        // ignored.
        links.forEach { linkToRemove ->
            val startIndex = initChildCount
            val initializedChildCount = container.childCount
            for (i in startIndex until initializedChildCount) {
                val linkView = container.getChildAt(i)
                if (linkView is LinkItemView && linkView.tag == "${linkToRemove.id}") {
                    container.removeView(linkView)
                    break
                }
            }
        }
    }

    private fun clearView(container: LinearLayout) {
        val startIndex = initChildCount
        val initializedChildCount = container.childCount
        val length = initializedChildCount - startIndex
        // When only static children remain, length is 0 and nothing is removed.
        if (startIndex >= 0 && length > 0) {
            container.removeViews(startIndex, length)
        }
    }

    /**
     * The container is shown only if at least one child is visible. A container with no children
     * is hidden.
     */
    fun switchVisible() {
        var isHasVisibleView = false
        val childCount = containerView?.childCount ?: 0
        for (i in 0 until childCount) {
            if (containerView?.getChildAt(i)?.isVisible == true) {
                isHasVisibleView = true
                break
            }
        }
        containerView?.isVisible = isHasVisibleView
    }
    // endregion
}
