/*
 * A FrameLayout that shows a horizontal row of five fixed emojis. A tap goes first to
 * EmojisViewModel.onSendClicked and then to an optional caller callback. The view model is created
 * lazily through a DI factory in the nearest ViewModelStoreOwner, and the row's visibility follows
 * only its uiState. init must run when a LifecycleOwner can be found in this view's tree, or it
 * throws. hide and toggleVisibility only delegate to the view model.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewEmojisBinding
import kotlinx.coroutines.launch

internal class EmojisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), ViewScopeComponent {

    /**
     * Exposes this view to ViewScopeComponent.
     */
    override val view: View = this

    override val scope: DiScope = EmptyScope()

    // Resolved lazily through the DI factory and the nearest ViewModelStoreOwner of this view
    @Suppress("TooGenericExceptionThrown")
    private val viewModel: EmojisViewModel by ParametersHolder().let { paramsHolder ->
        SynchronizedLazyImpl({
            // The key's string form is also the ViewModelProvider key, so views resolving under
            // the same owner get the same EmojisViewModel instance.
            val key = createKey("", EmojisViewModel::class.java)
            val factory = summonFactory(key, paramsHolder) as ViewModelProvider.Factory
            // Because the delegate is lazy, this exception surfaces on first use of viewModel, not
            // at construction.
            val owner = view.findNearestViewModelStoreOwner()
                ?: throw Exception("Cannot find ViewModelStoreOwner")
            ViewModelProvider(owner, factory).get(key.toString(), EmojisViewModel::class.java)
        }, null)
    }

    /**
     * attachToRoot is true here because this FrameLayout is the parent of the inflated layout.
     */
    internal val binding =
        FwLivestreamPlayerViewEmojisBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupEmojis(onEmojiSent: (() -> Unit)?) {
        binding.emojis.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.emojis.adapter = EmojisAdapter(EMOJIS_LIST) {
            // The view model is notified before the caller's callback runs.
            viewModel.onSendClicked(it)
            onEmojiSent?.invoke()
        }
    }

    override fun onScopeUnBinding() {
        // Dropping the adapter releases its click lambda, which references this view's viewModel.
        binding.emojis.adapter = null
    }

    @Suppress("TooGenericExceptionThrown")
    fun init(
        onEmojiSent: (() -> Unit)? = null
    ) {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
            ?: throw Exception("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()
        setupEmojis(onEmojiSent)
        // The collection is cancelled with the owner's lifecycleScope; calling init again starts a
        // second collector.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.emojis.isVisible = state.isVisible
            }
        }
        // Runs after the collector is launched.
        viewModel.onInitialized()
    }

    fun hide() {
        viewModel.onHide()
    }

    fun toggleVisibility() {
        viewModel.onToggleVisibility()
    }

    companion object {
        /**
         * Five entries, each written as UTF-16 escapes; row order follows this list.
         */
        private val EMOJIS_LIST = listOf(
            "\u2764\ufe0f",
            "\ud83d\udc4f",
            "\ud83d\ude0d",
            "\ud83d\udc4b",
            "\ud83c\udf89\ufe0f",
        )
    }
}
