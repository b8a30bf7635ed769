/*
 * A frame layout that shows a livestream viewer count in compact form. init ties the DI scope to
 * the view-tree lifecycle owner and collects the view model's UI state, with each state setting
 * visibility and text. setCount picks a plain, thousands or millions string, and formatWithoutZero
 * rounds its number to one decimal.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation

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
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewViewerCountBinding
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.viewerCountFeatureScope
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ViewerCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = viewerCountFeatureScope

    private val viewModel: ViewerCountViewModel by lazyViewModel()

    /**
     * Because attachToParent is true, the inflated views become children of this layout at
     * construction.
     */
    private val binding = FwLivestreamPlayerViewViewerCountBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Shows no decimal digit when the number is whole at one decimal, one otherwise.
    private fun formatWithoutZero(number: Float, locale: Locale): String =
        if (Math.round(number * 10) % 10 == 0) {
            // Example: 2.04 gives 20 tenths, remainder 0, so "2".
            String.format(locale, "%.0f", number)
        } else {
            // Example: 2.46 gives 25 tenths, so "2.5".
            String.format(locale, "%.1f", Math.round(number * 10) / 10f)
        }

    private fun setCount(locale: Locale, count: Int) {
        val countFloat = count.toFloat()
        val countString = when {
            countFloat < K -> context.getString(
                R.string.fw_livestream_player__viewer_count,
                String.format(locale, "%d", count)
            )

            // Rounded tenths are compared with 10000, so 999,960 (9999.6 tenths, rounding to
            // 10000) goes to millions as "1" rather than "1000".
            Math.round(countFloat / K * 10) < K * 10 -> context.getString(
                R.string.fw_livestream_player__viewer_count_k,
                formatWithoutZero(countFloat / K, locale)
            )

            else -> context.getString(
                R.string.fw_livestream_player__viewer_count_m,
                formatWithoutZero(countFloat / M, locale)
            )
        }
        binding.count.text = countString
    }

    fun init() {
        // Throws IllegalStateException if no owner is found up the view tree, so init must run
        // once the view is attached.
        checkNotNull(this.findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
            .apply { bindDiToViewLifecycle() }
            .lifecycleScope.launch {
                // collectLatest cancels an unfinished update when a newer state arrives.
                viewModel.uiState.collectLatest { uiState ->
                    binding.count.visibility =
                        if (uiState.isViewerCountVisible) View.VISIBLE else View.GONE
                    setCount(uiState.locale, uiState.viewerCount)
                }
            }
    }

    companion object {
        private const val K = 1000.0f
        private const val M = 1000000.0f
    }
}
