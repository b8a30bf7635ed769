/*
 * Inflates the live badge layout into this frame and switches its live indicator on or off by
 * badge type.
 */
package com.zendevia.player.common.widget.livebadge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zendevia.player.common.databinding.FwPlayerCommonViewLiveBadgeBinding

class LiveBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding =
        FwPlayerCommonViewLiveBadgeBinding.inflate(LayoutInflater.from(context), this)

    fun setBadgeType(type: BadgeType) = with(binding) {
        // Only Live shows the indicator; Replay and None both set it GONE, so it takes no layout
        // space.
        fwPlayerCommonLive.visibility = if (type == BadgeType.Live) View.VISIBLE else View.GONE
    }

    enum class BadgeType {
        Live, Replay, None
    }
}
