package com.zendevia.videofeed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.video.VideoPoster
import com.zendevia.player.common.widget.livebadge.LiveBadgeView.BadgeType
import com.zendevia.videofeed.internal.adapters.PlayerDeckItem
import com.zendevia.viewoptions.ViewOptions
import kotlin.math.abs

/**
 * Helper extension that creates [FwVideoFeedView] and calls the creation lambda on it
 */
fun Fragment.fwVideoFeedView(creationLambda: FwVideoFeedView.() -> Unit): FwVideoFeedView =
    FwVideoFeedView(requireContext()).apply {
        creationLambda()
    }

/**
 * Helper extension method to create [FwVideoFeedView] object and call creation lambda
 *
 * @param context app context.
 * @param creationLambda lambda for further view initialization.
 */
fun fwVideoFeedView(context: Context, creationLambda: FwVideoFeedView.() -> Unit) =
    FwVideoFeedView(context).apply { creationLambda() }

/**
 * Creates [FwVideoFeedView] with inside apply
 */
fun Activity.fwVideoFeedView(creationLambda: FwVideoFeedView.() -> Unit): FwVideoFeedView {
    return FwVideoFeedView(this).apply {
        creationLambda()
    }
}

internal val LivestreamStatus.badgeType: BadgeType
    get() = when (this) {
        // IDLE and PAUSED also show the Live badge; every status not listed here shows none.
        LivestreamStatus.IDLE, LivestreamStatus.ACTIVE, LivestreamStatus.PAUSED -> BadgeType.Live
        LivestreamStatus.REPLAY -> BadgeType.Replay
        else -> BadgeType.None
    }

/**
 * Picks the poster whose aspect ratio is closest to the item's, e.g. item 0.56 with posters 1.0
 * and 0.5 gives 0.5. Ties keep the earlier poster; an empty list falls back to posterUrl.
 */
internal val PlayerDeckItem.preferredPosterUrl: String
    get() = video.posterList
        .reduceOrNull { left: VideoPoster, right: VideoPoster ->
            if (abs(left.aspectRatio - aspectRatio) > abs(right.aspectRatio - aspectRatio)) {
                right
            } else {
                left
            }
        }?.url ?: video.posterUrl

/**
 * An unset autoplay option counts as disabled.
 */
internal val ViewOptions.isAutoPlayEnabled get() = playerOption.autoplay ?: false

inline fun FwVideoFeedView.viewOptions(lambda: ViewOptions.Builder.() -> Unit) {
    val builder = ViewOptions.Builder().apply(lambda)
    init(builder.build())
}
