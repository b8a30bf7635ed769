/*
 * Builds chat bubble shapes and date labels. loadBubbleBackground and setCorners both take four
 * corner radii from getRadius. getRadius merges getVerticalRadius (side and place in a vertical
 * run) with the optional getHorizontalRadius (place in a row), and a corner stays small if either
 * source says small. getBubbleBackground paints a GradientDrawable with those corners.
 * getHorizontalPosition maps an index and a count to a Position, and getFormattedDate makes a bold
 * day label followed by the time.
 */
package com.quavitro.conversation_ui.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.extensions.isToday
import com.quavitro.conversation_ui.extensions.isYesterday
import java.util.Date

/**
 * A null color sets no fill, and a null strokeColor draws no border. The stroke width comes from a
 * dimension resource. roundedBottom makes the bottom corners square.
 */
private fun getBubbleBackground(
    view: View,
    color: Int?,
    strokeColor: Int?,
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    roundedBottom: Boolean = false
): Drawable {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    strokeColor?.let {
        shape.setStroke(view.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_stroke_width), strokeColor)
    }
    color?.let {
        shape.setColor(color)
    }
    // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
    // the bottom-right pair comes before bottom-left.
    val radius = getRadius(view.context, alignment, verticalPosition, horizontalPosition, roundedBottom)
    (shape.mutate() as GradientDrawable).cornerRadii = floatArrayOf(
        radius.topLeftRadius.toFloat(),
        radius.topLeftRadius.toFloat(),
        radius.topRightRadius.toFloat(),
        radius.topRightRadius.toFloat(),
        if (roundedBottom) 0f else radius.bottomRightRadius.toFloat(),
        if (roundedBottom) 0f else radius.bottomRightRadius.toFloat(),
        if (roundedBottom) 0f else radius.bottomLeftRadius.toFloat(),
        if (roundedBottom) 0f else radius.bottomLeftRadius.toFloat()
    )
    return shape
}

/**
 * For today or yesterday, getRelativeTimeSpanString with day resolution gives a relative day word;
 * older dates get a locale date. The result reads like "Yesterday 14:05", with only the leading
 * day label in bold, because the span runs from 0 to leadingDate.length.
 */
internal fun getFormattedDate(context: Context, date: Date): SpannableString {
    val hour = DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_TIME)
    val leadingDate = if (date.isToday() || date.isYesterday()) {
        DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE).toString()
    } else {
        DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_DATE)
    }
    val line = String.format("%s %s", leadingDate, hour)
    return SpannableString(line).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, leadingDate.length, 0)
    }
}

/**
 * lastMessageIndex acts as a count. With 3, indices 0, 1 and 2 give START, MIDDLE and END; with 2,
 * they give START and END; with 1, index 0 is ALONE.
 */
internal fun getHorizontalPosition(messageIndex: Int, lastMessageIndex: Int): Position {
    return if (messageIndex == 0 && lastMessageIndex == 1) {
        Position.ALONE
    } else if (messageIndex == 0 && lastMessageIndex > 1) {
        Position.START
    } else if (messageIndex > 0 && messageIndex == lastMessageIndex - 1) {
        Position.END
    } else {
        Position.MIDDLE
    }
}

/**
 * Radius arguments go top-left, top-right, bottom-left, bottom-right, matching their use in
 * getRadius. START keeps its left side large and its right side small, toward the next item, and
 * END is the mirror. ALONE is all large and MIDDLE all small.
 */
private fun getHorizontalRadius(context: Context, horizontalPosition: Position): Radius {
    val smallRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_small_radius)
    val bigRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_large_radius)

    return when (horizontalPosition) {
        Position.ALONE -> {
            Radius(bigRadius, bigRadius, bigRadius, bigRadius)
        }
        Position.START -> {
            Radius(bigRadius, smallRadius, bigRadius, smallRadius)
        }
        Position.MIDDLE -> {
            Radius(smallRadius, smallRadius, smallRadius, smallRadius)
        }
        Position.END -> {
            Radius(smallRadius, bigRadius, smallRadius, bigRadius)
        }
    }
}

/**
 * Example: LEFT with vertical START gives (big, big, small, big), and horizontal END gives (small,
 * big, small, big). The merge keeps small wherever either is small, so the result is (small, big,
 * small, big). roundedBottom then sets both bottom values to 0.
 */
private fun getRadius(
    context: Context,
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    roundedBottom: Boolean = false
): Radius {
    val smallRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_small_radius)
    val bigRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_large_radius)

    val verticalRadius = getVerticalRadius(context, alignment, verticalPosition)

    // With no horizontalPosition, the vertical radii are used alone. roundedBottom is still
    // applied to the bottom corners.
    return horizontalPosition?.let {
        val horizontalRadius = getHorizontalRadius(context, it)

        val topLeft = if (horizontalRadius.topLeftRadius == smallRadius || verticalRadius.topLeftRadius == smallRadius) smallRadius else bigRadius
        val topRight = if (horizontalRadius.topRightRadius == smallRadius || verticalRadius.topRightRadius == smallRadius) smallRadius else bigRadius
        val bottomLeft = if (horizontalRadius.bottomLeftRadius == smallRadius || verticalRadius.bottomLeftRadius == smallRadius) smallRadius else bigRadius
        val bottomRight = if (horizontalRadius.bottomRightRadius == smallRadius || verticalRadius.bottomRightRadius == smallRadius) smallRadius else bigRadius

        Radius(topLeft, topRight, if (roundedBottom) 0 else bottomLeft, if (roundedBottom) 0 else bottomRight)
    } ?: run {
        return Radius(
            verticalRadius.topLeftRadius,
            verticalRadius.topRightRadius,
            if (roundedBottom) 0 else verticalRadius.bottomLeftRadius,
            if (roundedBottom) 0 else verticalRadius.bottomRightRadius
        )
    }
}

/**
 * On the LEFT side, the left corners facing a neighbour above or below become small. START has a
 * small bottom-left, MIDDLE a small top-left and bottom-left, and END a small top-left. RIGHT
 * mirrors this on the right corners.
 */
private fun getVerticalRadius(
    context: Context,
    alignment: Alignment,
    verticalPosition: Position
): Radius {
    val smallRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_small_radius)
    val bigRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_large_radius)

    return when (alignment) {
        Alignment.LEFT -> {
            when (verticalPosition) {
                Position.ALONE -> {
                    Radius(bigRadius, bigRadius, bigRadius, bigRadius)
                }
                Position.START -> {
                    Radius(bigRadius, bigRadius, smallRadius, bigRadius)
                }
                Position.MIDDLE -> {
                    Radius(smallRadius, bigRadius, smallRadius, bigRadius)
                }
                Position.END -> {
                    Radius(smallRadius, bigRadius, bigRadius, bigRadius)
                }
            }
        }
        Alignment.RIGHT -> {
            when (verticalPosition) {
                Position.ALONE -> {
                    Radius(bigRadius, bigRadius, bigRadius, bigRadius)
                }
                Position.START -> {
                    Radius(bigRadius, bigRadius, bigRadius, smallRadius)
                }
                Position.MIDDLE -> {
                    Radius(bigRadius, smallRadius, bigRadius, smallRadius)
                }
                Position.END -> {
                    Radius(bigRadius, smallRadius, bigRadius, bigRadius)
                }
            }
        }
    }
}

/**
 * Sets a single-state background. Both colors may be null.
 */
internal fun View.loadBubbleBackground(
    color: Int?,
    strokeColor: Int?,
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    roundedBottom: Boolean = false
) {
    background = getBubbleBackground(this, color, strokeColor, alignment, verticalPosition, horizontalPosition, roundedBottom)
}

/**
 * Applies the same radii as the bubble to the image's shape appearance, so an image inside a
 * bubble keeps the same outline.
 */
internal fun ShapeableImageView.setCorners(
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    roundedBottom: Boolean = false
) {
    val radius = getRadius(context, alignment, verticalPosition, horizontalPosition, roundedBottom)
    shapeAppearanceModel = shapeAppearanceModel
        .toBuilder()
        .setTopLeftCorner(CornerFamily.ROUNDED, radius.topLeftRadius.toFloat())
        .setTopRightCorner(CornerFamily.ROUNDED, radius.topRightRadius.toFloat())
        .setBottomLeftCorner(CornerFamily.ROUNDED, radius.bottomLeftRadius.toFloat())
        .setBottomRightCorner(CornerFamily.ROUNDED, radius.bottomRightRadius.toFloat())
        .build()
}

/**
 * Builds two drawables that differ only in fill color. Pressed, selected and activated all show
 * pressedColor.
 */
internal fun View.loadBubbleBackground(
    color: Int,
    pressedColor: Int,
    strokeColor: Int?,
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    roundedBottom: Boolean = false
) {
    val normalBackground = getBubbleBackground(this, color, strokeColor, alignment, verticalPosition, horizontalPosition, roundedBottom)
    val pressedBackground = getBubbleBackground(this, pressedColor, strokeColor, alignment, verticalPosition, horizontalPosition, roundedBottom)
    val background = StateListDrawable()
    background.addState(intArrayOf(android.R.attr.state_pressed), pressedBackground)
    background.addState(intArrayOf(android.R.attr.state_selected), pressedBackground)
    background.addState(intArrayOf(android.R.attr.state_activated), pressedBackground)
    // StateListDrawable uses the first entry whose states match, and an empty set matches every
    // state, so this fallback must be added last.
    background.addState(intArrayOf(), normalBackground)
    this.background = background
}
