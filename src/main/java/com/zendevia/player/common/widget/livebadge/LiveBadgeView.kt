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
        // Live shows the live text, Replay the replay text; None hides both with GONE, so the badge
        // takes no layout space.
        fwPlayerCommonLive.visibility = if (type == BadgeType.Live) View.VISIBLE else View.GONE
        fwPlayerCommonReplay.visibility = if (type == BadgeType.Replay) View.VISIBLE else View.GONE
    }

    enum class BadgeType {
        Live, Replay, None
    }
}
