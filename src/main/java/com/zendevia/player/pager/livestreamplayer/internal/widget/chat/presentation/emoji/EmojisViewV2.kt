/*
 * A horizontal emoji picker that sends each tapped emoji through its view model and reports the
 * view model's visibility state to an optional caller callback. The view must be attached to a
 * tree with a LifecycleOwner before init is called. init binds the DI scope, builds the list,
 * wires the close button, starts collecting uiState and then notifies the view model. hide and
 * toggleVisibility only forward to the view model.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewEmojisV2Binding
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.launch

internal class EmojisViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = EmptyScope()

    private val viewModel: EmojisViewModelV2 by lazyViewModel()

    private val binding: FwLivestreamPlayerViewEmojisV2Binding =
        FwLivestreamPlayerViewEmojisV2Binding.inflate(LayoutInflater.from(context), this, true)

    private fun setupEmojis(onEmojiSent: (() -> Unit)?) {
        binding.emojis.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The emoji is sent through the view model first, and only then is the optional caller
        // callback invoked.
        val emojiClick: (String) -> Unit = {
            viewModel.onSendClicked(it)
            onEmojiSent?.invoke()
        }
        val emojiAdapter = EmojisAdapterV2(EMOJIS_LIST, emojiClick)
        binding.emojis.adapter = emojiAdapter
    }

    fun hide() {
        viewModel.onHide()
    }

    fun init(
        onEmojiSent: (() -> Unit)? = null,
        onEmojiVisible: ((Boolean) -> Unit)? = null,
    ) {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        // Without a LifecycleOwner, for example before the view is attached, init throws
        // IllegalStateException.
        if (lifecycleOwner != null) {
            bindDiToViewLifecycle()
            setupEmojis(onEmojiSent)
            binding.ivCloseEmoji.setOnSingleClick { hide() }

            // The collector lives as long as the owner's lifecycleScope, not this view, and each
            // call to init launches another one.
            lifecycleOwner.lifecycleScope.launch {
                viewModel.uiState.collect { state ->
                    onEmojiVisible?.invoke(state.isVisible)
                }
            }

            viewModel.onInitialized()
        } else {
            error("Cannot find LifecycleOwner")
        }
    }

    override fun onScopeUnBinding() {
        // Clearing the adapter when the scope unbinds means the RecyclerView no longer holds the
        // click lambda that captures the view model.
        binding.emojis.adapter = null
    }

    fun toggleVisibility() {
        viewModel.onToggleVisibility()
    }

    companion object {

        /**
         * These five fixed entries are shown left to right in this order.
         */
        private val EMOJIS_LIST = listOf(
            "❤️", "\uD83D\uDC4F", "\uD83D\uDE0D", "\uD83D\uDC4B", "\uD83C\uDF89️"
        )
    }
}
