/*
 * Maps FwVideoFeedView's layout attributes into a LayoutOption, using one private TypedArray
 * reader per builder setting, each with its own fallback when the attribute is unset. The feed
 * layout and title position are stored as integer indexes, and an unknown index throws
 * IllegalArgumentException. Spacing, corner radius, play icon width and padding are read with
 * getLayoutDimension, so they come back as whole-pixel integers. The Context passed to from is
 * used only to compute the default play icon width.
 */
package com.zendevia.videofeed.options

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import com.zendevia.common.feed.FeedLayout
import com.zendevia.common.feed.FeedPadding
import com.zendevia.common.feed.FeedTitlePosition
import com.zendevia.videofeed.R
import com.zendevia.viewoptions.LayoutOption

@SuppressLint("Recycle")
internal object LayoutOptionAttributesMapper {

    /**
     * The feed background stays transparent unless fw_backColor is set.
     */
    private const val DEFAULT_BACKGROUND_COLOR = Color.TRANSPARENT
    private const val DEFAULT_COLUMN_COUNT = 2
    private const val DEFAULT_SHOW_ROUNDED_CORNER = false
    /**
     * getLayoutDimension returns its default unchanged, with no unit conversion, so this radius of
     * 5 and the item spacing of 4 below are raw pixels.
     */
    private const val DEFAULT_ROUNDED_CORNER_RADIUS_VALUE = 5
    private const val DEFAULT_CIRCLE_SHAPE = false
    private const val DEFAULT_SHOW_PLAY_ICON = true
    private const val DEFAULT_SHOW_SHOPPING_BAG_ICON = false
    private const val DEFAULT_FEED_LAYOUT_INDEX = 0
    private const val DEFAULT_FEED_TITLE_POSITION_INDEX = 0
    /**
     * 0.5625 equals 9/16. getAspectRatio passes it as a Float and widens the result back to
     * Double, which is exact for this value.
     */
    private const val DEFAULT_ASPECT_RATIO = 0.5625
    private const val DEFAULT_ITEM_SPACING = 4

    internal fun from(context: Context, attributes: TypedArray): LayoutOption {
        // The readers run in chain order, so an illegal feed layout index throws after the column
        // count is read but before any later attribute is read.
        return LayoutOption.Builder()
            .columnCount(attributes.getColumnCount())
            .feedLayout(attributes.getFeedLayout())
            .backgroundColor(attributes.getBackgroundColor())
            .itemSpacing(attributes.getItemSpacing())
            .feedPadding(attributes.getFeedPadding())
            .roundedCorner(attributes.getRoundedCorner())
            .roundedCornerRadius(attributes.getRoundedCornerRadius())
            .circleShape(attributes.getCircleShape())
            .showPlayIcon(attributes.getShowPlayIcon())
            .playIconWidth(attributes.getPlayIconWidth(context))
            .showShoppingBagIcon(attributes.getShowShoppingBagIcon())
            .feedTitlePosition(attributes.getFeedTitlePosition())
            .aspectRatio(attributes.getAspectRatio())
            .build()
    }

    private fun TypedArray.getBackgroundColor(): Int {
        return getInt(
            R.styleable.FwVideoFeedView_fw_backColor,
            DEFAULT_BACKGROUND_COLOR
        )
    }

    private fun TypedArray.getColumnCount(): Int {
        // No range check is applied, so zero or negative column counts reach the builder
        // unchanged.
        return getInteger(
            R.styleable.FwVideoFeedView_fw_columns,
            DEFAULT_COLUMN_COUNT
        )
    }

    private fun TypedArray.getShowPlayIcon(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_showPlayIcon,
            DEFAULT_SHOW_PLAY_ICON
        )
    }

    private fun TypedArray.getPlayIconWidth(context: Context): Int {
        // The default comes from LayoutOption at read time using the Context, rather than from a
        // constant kept here.
        val defaultPlayIconWidth =
            LayoutOption.getDefaultPlayIconWidth(context)
        return getLayoutDimension(R.styleable.FwVideoFeedView_fw_playIconWidth, defaultPlayIconWidth)
    }

    private fun TypedArray.getShowShoppingBagIcon(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_showShoppingBagIcon,
            DEFAULT_SHOW_SHOPPING_BAG_ICON
        )
    }

    private fun TypedArray.getCircleShape(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_circleShape,
            DEFAULT_CIRCLE_SHAPE
        )
    }

    private fun TypedArray.getRoundedCorner(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_roundedCorner,
            DEFAULT_SHOW_ROUNDED_CORNER
        )
    }

    private fun TypedArray.getRoundedCornerRadius(): Int {
        return getLayoutDimension(
            R.styleable.FwVideoFeedView_fw_roundedCornerRadius,
            DEFAULT_ROUNDED_CORNER_RADIUS_VALUE
        )
    }

    private fun TypedArray.getFeedLayout(): FeedLayout {
        val feedLayoutType =
            getInt(R.styleable.FwVideoFeedView_fw_feedLayout, DEFAULT_FEED_LAYOUT_INDEX)
        // 0 is HORIZONTAL, 1 is VERTICAL and 2 is GRID, and an unset attribute gives HORIZONTAL.
        // The column count is read whichever layout is chosen.
        return when (feedLayoutType) {
            0 -> FeedLayout.HORIZONTAL
            1 -> FeedLayout.VERTICAL
            2 -> FeedLayout.GRID
            else -> throw IllegalArgumentException("Illegal feed layout")
        }
    }

    private fun TypedArray.getFeedTitlePosition(): FeedTitlePosition {
        val feedTitlePositionType =
            getInt(R.styleable.FwVideoFeedView_fw_feedTitlePosition, DEFAULT_FEED_TITLE_POSITION_INDEX)

        // An unset attribute gives NESTED; 2 or any other index throws.
        return when (feedTitlePositionType) {
            0 -> FeedTitlePosition.NESTED
            1 -> FeedTitlePosition.STACKED
            else -> throw IllegalArgumentException("Illegal feed title position")
        }
    }

    private fun TypedArray.getAspectRatio(): Double {
        return getFloat(R.styleable.FwVideoFeedView_fw_aspectRatio, DEFAULT_ASPECT_RATIO.toFloat()).toDouble()
    }

    private fun TypedArray.getFeedPadding(): FeedPadding? {
        // Each side falls back to 0, so an unset side adds no padding.
        val start = getLayoutDimension(R.styleable.FwVideoFeedView_fw_feedPaddingStart, 0)
        val top = getLayoutDimension(R.styleable.FwVideoFeedView_fw_feedPaddingTop, 0)
        val end = getLayoutDimension(R.styleable.FwVideoFeedView_fw_feedPaddingEnd, 0)
        val bottom = getLayoutDimension(R.styleable.FwVideoFeedView_fw_feedPaddingBottom, 0)

        // A FeedPadding is created only when at least one side is positive. For example, start 8
        // with the rest unset gives FeedPadding(8, 0, 0, 0), while all sides at zero, or only
        // negative sides, give null.
        return if (start > 0 || top > 0 || end > 0 || bottom > 0) {
            FeedPadding(
                start = start,
                top = top,
                end = end,
                bottom = bottom,
            )
        } else {
            null
        }
    }

    private fun TypedArray.getItemSpacing(): Int {
        // An unset attribute yields 4 pixels between items.
        return getLayoutDimension(R.styleable.FwVideoFeedView_fw_itemSpacing, DEFAULT_ITEM_SPACING)
    }
}
