/*
 * Shows a live-stream viewer count as plain, thousands or millions text, chosen by the count's
 * size. Its view model is resolved lazily through the DI scope and the nearest
 * ViewModelStoreOwner. init() must be called once the view is attached to a tree with a
 * LifecycleOwner. It ties DI to the view lifecycle, then collects uiState and sets the text and
 * visibility for each state.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.provideViewModel
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewViewerCountV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.viewerCountFeatureScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.floor

internal class ViewerCountViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs),
    ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = viewerCountFeatureScope

    private val holder = ParametersHolder()
    /**
     * The first access happens inside init's coroutine, and it fails with an error if no
     * ViewModelStoreOwner is found above this view.
     */
    private val viewModel: ViewerCountViewModel by SynchronizedLazyImpl({
        val key = createKey("", ViewerCountViewModel::class.java)
        val factory = summonFactory(key, holder) as ViewModelProvider.Factory
        val owner = view.findNearestViewModelStoreOwner() ?: error("Cannot find ViewModelStoreOwner")
        owner.provideViewModel(
            viewModelFactory = factory,
            viewScopeComponent = this,
            key = key,
            defaultViewModelKClass = ViewerCountViewModel::class,
        )
    }, null)

    /**
     * Inflated straight into this layout, so the child views exist from construction.
     */
    internal val binding: FwLivestreamPlayerViewViewerCountV2Binding =
        FwLivestreamPlayerViewViewerCountV2Binding.inflate(LayoutInflater.from(context), this, true)

    private fun formatWithoutZero(value: Float, locale: Locale): String {
        // Rounds to one decimal place. For example, 1.25 becomes 12.5, which rounds to 13 and
        // gives 1.3. A whole result such as 2.04 becomes 2.0 and prints as "2".
        val rounded = Math.round(value * 10) / 10f
        return if (rounded == floor(rounded)) {
            // The locale decides the decimal separator in the printed number.
            String.format(locale, "%.0f", rounded)
        } else {
            String.format(locale, "%.1f", rounded)
        }
    }

    internal fun setCount(locale: Locale, count: Int) {
        val newCount = count.toFloat()
        binding.count.text = when {
            // Below 1000, the plural resource gets the exact count both for choosing the quantity
            // and for display.
            newCount < K -> {
                context.resources.getQuantityString(
                    R.plurals.fw_livestream_player__viewers,
                    count,
                    String.format(locale, "%d", count),
                )
            }
            // From 1000 until it would round to 1000 thousands, the count is shown in thousands,
            // e.g. 1500 gives "1.5".
            Math.round(newCount / K * 10) < K * 10 -> {
                context.getString(
                    R.string.fw_livestream_player__viewers_count_by_k,
                    formatWithoutZero(newCount / K, locale),
                )
            }
            else -> {
                // Also covers counts that would round up to 1000 thousands. For example, 999960
                // gives 9999.6, which rounds to 10000 and fails the test above. It then shows as
                // 0.99996 million, which rounds to 1.0 and prints "1".
                context.getString(
                    R.string.fw_livestream_player__viewers_count_by_m,
                    formatWithoutZero(newCount / M, locale),
                )
            }
        }
    }

    fun init() {
        // Throws if the view is not yet attached under a LifecycleOwner.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        // Runs before the coroutine below first touches viewModel.
        bindDiToViewLifecycle()
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                binding.count.isVisible = state.isViewerCountVisible && state.viewerCount > 0
                // The text is updated even while hidden, so it is current when visibility turns
                // on.
                setCount(state.locale, state.viewerCount)
            }
        }
    }

    companion object {
        private const val K = 1_000f
        /**
         * One million, used for the millions branch.
         */
        private const val M = K * K
    }
}
