/*
 * Holds a feed's display settings, and every one of them is optional. The constructor is private,
 * so callers create it through the nested Builder. They chain setters in any order, and the last
 * call for a field wins. build() then copies the stored values unchanged and turns four
 * Builder-only settings into one itemShape. Settings that were never set stay null, because
 * build() does not fill in the companion defaults.
 */
package com.zendevia.viewoptions

import android.content.Context
import androidx.annotation.ColorInt
import com.zendevia.common.dpToPx
import com.zendevia.common.feed.FeedLayout
import com.zendevia.common.feed.FeedPadding
import com.zendevia.common.feed.FeedTitlePosition

/**
 * Any property may be null, either because its setter was never called or because it was set to
 * null. Readers must supply their own fallback.
 */
public class LayoutOption private constructor(
    public val columnCount: Int? = null,
    public val feedLayout: FeedLayout? = null,
    public val feedPadding: FeedPadding? = null,
    @ColorInt public val backgroundColor: Int? = null,
    public val itemSpacing: Int? = null,
    public val showPlayIcon: Boolean? = null,
    public val playIconWidth: Int? = null,
    public val showShoppingBagIcon: Boolean? = null,
    public val shoppingBagIcon: ShoppingBagIcon? = null,
    public val feedTitlePosition: FeedTitlePosition? = null,
    public val itemShape: ItemShape? = null,
) {

    /**
     * The Builder is mutable and reusable. Each build() call makes a new LayoutOption from the
     * current values, and later setter calls do not change options that were already built.
     */
    public class Builder {
        private var columnCount: Int? = null
        private var feedLayout: FeedLayout? = null
        private var feedPadding: FeedPadding? = null
        private var backgroundColor: Int? = null
        private var itemSpacing: Int? = null
        private var showPlayIcon: Boolean? = null
        private var playIconWidth: Int? = null
        private var showShoppingBagIcon: Boolean? = null
        private var shoppingBagIcon: ShoppingBagIcon? = null
        /**
         * roundedCorner, roundedCornerRadius, aspectRatio and circleShape have no matching
         * LayoutOption property. They reach the result only through itemShape.
         */
        private var roundedCorner: Boolean? = null
        private var roundedCornerRadius: Int? = null
        private var aspectRatio: Double? = null
        private var circleShape: Boolean? = null
        private var feedTitlePosition: FeedTitlePosition? = null

        /**
         * Every setter accepts null, which clears an earlier value, and returns this same Builder
         * so calls can be chained.
         */
        public fun columnCount(columnCount: Int?): Builder = apply { this.columnCount = columnCount }

        public fun feedLayout(feedLayout: FeedLayout?): Builder = apply { this.feedLayout = feedLayout }

        public fun feedPadding(feedPadding: FeedPadding?): Builder = apply { this.feedPadding = feedPadding }

        public fun backgroundColor(@ColorInt backgroundColor: Int?): Builder = apply { this.backgroundColor = backgroundColor }

        public fun itemSpacing(itemSpacing: Int?): Builder = apply { this.itemSpacing = itemSpacing }

        public fun showPlayIcon(showPlayIcon: Boolean?): Builder = apply { this.showPlayIcon = showPlayIcon }

        public fun playIconWidth(playIconWidth: Int?): Builder = apply { this.playIconWidth = playIconWidth }

        public fun showShoppingBagIcon(showShoppingBagIcon: Boolean?): Builder =
            apply { this.showShoppingBagIcon = showShoppingBagIcon }

        public fun shoppingBagIcon(shoppingBagIcon: ShoppingBagIcon?): Builder =
            apply { this.shoppingBagIcon = shoppingBagIcon }

        public fun roundedCorner(roundedCorner: Boolean?): Builder = apply { this.roundedCorner = roundedCorner }

        public fun roundedCornerRadius(roundedCornerRadius: Int?): Builder =
            apply { this.roundedCornerRadius = roundedCornerRadius }

        public fun aspectRatio(aspectRatio: Double?): Builder = apply { this.aspectRatio = aspectRatio }

        public fun circleShape(circleShape: Boolean?): Builder = apply { this.circleShape = circleShape }

        public fun feedTitlePosition(feedTitlePosition: FeedTitlePosition?): Builder =
            apply { this.feedTitlePosition = feedTitlePosition }

        public fun build(): LayoutOption = LayoutOption(
            columnCount = columnCount,
            feedLayout = feedLayout,
            feedPadding = feedPadding,
            backgroundColor = backgroundColor,
            itemSpacing = itemSpacing,
            showPlayIcon = showPlayIcon,
            playIconWidth = playIconWidth,
            showShoppingBagIcon = showShoppingBagIcon,
            shoppingBagIcon = shoppingBagIcon,
            feedTitlePosition = feedTitlePosition,
            // if feedLayout is HORIZONTAL and circleShape is true, use circle shape
            itemShape = if (feedLayout == FeedLayout.HORIZONTAL && circleShape == true) {
                // A Circle needs both conditions. A null feedLayout does not count as HORIZONTAL,
                // even though DEFAULT_FEED_LAYOUT is HORIZONTAL, and a null circleShape counts as
                // false. The corner and aspect-ratio values are dropped on this branch.
                ItemShape.Circle
            } else {
                // For example, a null feedLayout with circleShape true lands here. circleShape is
                // discarded, and any of the three passed values may be null.
                ItemShape.Custom(
                    roundedCorner = roundedCorner,
                    roundedCornerRadius = roundedCornerRadius,
                    aspectRatio = aspectRatio
                )
            }
        )
    }

    /**
     * Returns true only when build() picked Circle, which means a HORIZONTAL layout with
     * circleShape true. Every Custom shape returns false.
     */
    public fun isForceHideTitle(): Boolean = itemShape == ItemShape.Circle

    public companion object {
        public const val DEFAULT_ASPECT_RATIO: Double = 0.5625
        public const val DEFAULT_CIRCLE_ASPECT_RATIO: Double = 1.0

        public val DEFAULT_FEED_LAYOUT: FeedLayout = FeedLayout.HORIZONTAL

        public val DEFAULT_FEED_TITLE_POSITION: FeedTitlePosition = FeedTitlePosition.NESTED

        /**
         * This is a function rather than a const because it computes the width on each call from
         * the given Context through dpToPx.
         */
        public fun getDefaultPlayIconWidth(c: Context): Int = 24f.dpToPx(c)
        public const val DEFAULT_ROUNDED_CORNER_RADIUS_VALUE: Int = 5

        public const val DEFAULT_COLUMN_COUNT: Int = 2

        public const val DEFAULT_SHOW_PLAY_ICON: Boolean = true
        public const val DEFAULT_SHOW_SHOPPING_BAG_ICON: Boolean = false
        public const val DEFAULT_SHOW_ROUNDED_CORNER: Boolean = false
    }
}
