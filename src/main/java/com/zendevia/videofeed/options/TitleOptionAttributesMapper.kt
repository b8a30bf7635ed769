/*
 * Reads the title-related attributes of the FwVideoFeedView styleable from a TypedArray the caller
 * has already obtained, and packs them into a TitleOption. The public from is the only entry
 * point. Each private getter reads one attribute, and most of them return null when that attribute
 * is unset, so the TitleOption keeps its own default. The object holds no state and never recycles
 * the array, so the caller owns it and must keep it open until from returns.
 */
package com.zendevia.videofeed.options

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.zendevia.videofeed.R
import com.zendevia.viewoptions.TitleOption

object TitleOptionAttributesMapper {
    /**
     * The title is shown when the XML leaves fw_showFeedTitle unset.
     */
    private const val DEFAULT_SHOW_FEED_TITLE = true
    /**
     * Sentinel passed to getResourceId, then compared against, meaning no font reference was
     * given.
     */
    private const val DEFAULT_TYPEFACE_RESOURCE_ID = -1

    fun from(
        context: Context,
        attributesTypedArray: TypedArray,
        shouldHideVideoFeedTitle: Boolean,
    ): TitleOption {
        // The title is visible only when the attribute allows it and the caller does not force it
        // hidden; fw_showFeedTitle true with shouldHideVideoFeedTitle true gives false.
        return TitleOption.Builder()
            .showFeedTitle(getShowFeedTitle(attributesTypedArray) && !shouldHideVideoFeedTitle)
            .feedTitleTextColor(getFeedTitleTextColor(attributesTypedArray))
            .feedTitleBackgroundColor(getFeedTitleBackgroundColor(attributesTypedArray))
            .feedTitleTextSize(getFeedTitleTextSize(attributesTypedArray))
            .feedTitleTextNumberOfLines(getFeedTitleTextNumberOfLines(attributesTypedArray))
            .feedTitleTextPadding(getFeedTitleTextPadding(attributesTypedArray))
            .feedTitleTextTypeface(getFeedTitleTextTypeface(attributesTypedArray, context))
            .build()
    }

    /**
     * Checking hasValue first makes an unset attribute yield null rather than the TRANSPARENT
     * fallback, so TitleOption can tell "not set" apart from an explicitly transparent color.
     */
    private fun getFeedTitleBackgroundColor(attributesTypedArray: TypedArray): Int? =
        if (attributesTypedArray.hasValue(R.styleable.FwVideoFeedView_fw_feedTitleBackgroundColor)) {
            attributesTypedArray.getColor(
                R.styleable.FwVideoFeedView_fw_feedTitleBackgroundColor,
                Color.TRANSPARENT,
            )
        } else {
            null
        }

    /**
     * Same null-when-unset scheme as the background color.
     */
    private fun getFeedTitleTextColor(attributesTypedArray: TypedArray): Int? =
        if (attributesTypedArray.hasValue(R.styleable.FwVideoFeedView_fw_feedTitleTextColor)) {
            attributesTypedArray.getColor(
                R.styleable.FwVideoFeedView_fw_feedTitleTextColor,
                Color.TRANSPARENT,
            )
        } else {
            null
        }

    /**
     * getDimensionPixelSize converts to whole pixels for the current display. For example, 16sp at
     * density 2 and font scale 1 gives 32.
     */
    private fun getFeedTitleTextSize(attributesTypedArray: TypedArray): Int? =
        if (attributesTypedArray.hasValue(R.styleable.FwVideoFeedView_fw_feedTitleTextSize)) {
            attributesTypedArray.getDimensionPixelSize(
                R.styleable.FwVideoFeedView_fw_feedTitleTextSize,
                0,
            )
        } else {
            null
        }

    /**
     * Read as a plain integer with no range check, and null when unset.
     */
    private fun getFeedTitleTextNumberOfLines(attributesTypedArray: TypedArray): Int? =
        if (attributesTypedArray.hasValue(R.styleable.FwVideoFeedView_fw_feedTitleTextNumberOfLines)) {
            attributesTypedArray.getInteger(
                R.styleable.FwVideoFeedView_fw_feedTitleTextNumberOfLines,
                0,
            )
        } else {
            null
        }

    /**
     * Converted to whole pixels like the text size, and null when unset.
     */
    private fun getFeedTitleTextPadding(attributesTypedArray: TypedArray): Int? =
        if (attributesTypedArray.hasValue(R.styleable.FwVideoFeedView_fw_feedTitleTextPadding)) {
            attributesTypedArray.getDimensionPixelSize(
                R.styleable.FwVideoFeedView_fw_feedTitleTextPadding,
                0,
            )
        } else {
            null
        }

    private fun getFeedTitleTextTypeface(
        attributesTypedArray: TypedArray,
        context: Context,
    ): Typeface? {
        // getResourceId returns the sentinel when the attribute is missing or is not a resource
        // reference, so no hasValue check is needed.
        val attributeTypefaceResourceId = attributesTypedArray.getResourceId(
            R.styleable.FwVideoFeedView_fw_feedTitleTextTypeface,
            DEFAULT_TYPEFACE_RESOURCE_ID,
        )

        return if (attributeTypefaceResourceId == DEFAULT_TYPEFACE_RESOURCE_ID) {
            null
        } else {
            // Loads the font from the resource id in the calling thread.
            ResourcesCompat.getFont(context, attributeTypefaceResourceId)
        }
    }

    /**
     * Unlike the other getters this one never returns null; the default applies when the attribute
     * is unset.
     */
    private fun getShowFeedTitle(attributesTypedArray: TypedArray): Boolean =
        attributesTypedArray.getBoolean(R.styleable.FwVideoFeedView_fw_showFeedTitle, DEFAULT_SHOW_FEED_TITLE)
}
