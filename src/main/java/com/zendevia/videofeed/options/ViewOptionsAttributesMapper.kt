/*
 * Turns the XML attributes of a FwVideoFeedView into a complete ViewOptions. The from method
 * obtains one TypedArray for the styleable and hands it to the per-section mappers and to its own
 * ad and ad-badge getters. It recycles the array once the ViewOptions is built. The layout section
 * is mapped first because the title section depends on its force-hide flag, and the object keeps
 * no state between calls.
 */
package com.zendevia.videofeed.options

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdBadgeTextType
import com.zendevia.common.ad.AdOption
import com.zendevia.videofeed.R
import com.zendevia.viewoptions.ViewOptions

object ViewOptionsAttributesMapper {
    fun from(
        context: Context,
        attrs: AttributeSet?,
    ): ViewOptions {
        // This single array is shared by every mapper below, and no mapper may read it after the
        // recycle call.
        val attributesTypedArray = context.obtainStyledAttributes(attrs, R.styleable.FwVideoFeedView)
        // Layout is mapped before title because the title mapper hides the title whenever
        // isForceHideTitle() is true, whatever fw_showFeedTitle says.
        val layoutOption = LayoutOptionAttributesMapper.from(context = context, attributes = attributesTypedArray)
        val titleOption = TitleOptionAttributesMapper.from(
            context = context,
            attributesTypedArray = attributesTypedArray,
            shouldHideVideoFeedTitle = layoutOption.isForceHideTitle(),
        )

        return ViewOptions.Builder()
            .baseOption(BaseOptionAttributesMapper.from(attributesTypedArray))
            .layoutOption(layoutOption)
            .titleOption(titleOption)
            .adOption(getAdOption(attributesTypedArray))
            .adBadgeOption(getAdBadgeOption(attributesTypedArray, context))
            .playerOption(PlayerOptionAttributesMapper.from(attributesTypedArray))
            .ctaOption(CtaOptionAttributesMapper.from(attributesTypedArray))
            .chatOption(ChatOptionAttributesMapper.from(attributesTypedArray))
            .build().also {
                // Recycling runs inside also, after build has consumed every value, so from still
                // returns the built ViewOptions.
                attributesTypedArray.recycle()
            }
    }

    private fun getAdOption(attributesTypedArray: TypedArray): AdOption {
        return AdOption.Builder()
            .adsFetchTimeoutInSeconds(getAdsFetchTimeoutInSeconds(attributesTypedArray))
            .build()
    }

    private fun getAdsFetchTimeoutInSeconds(attributesTypedArray: TypedArray): Int {
        // Falls back to 10 when fw_adsFetchTimeoutInSeconds is unset, and no range check is
        // applied.
        return attributesTypedArray.getInt(
            R.styleable.FwVideoFeedView_fw_adsFetchTimeoutInSeconds,
            10,
        )
    }

    private fun getAdBadgeOption(attributesTypedArray: TypedArray, context: Context): AdBadgeOption {
        return AdBadgeOption.Builder()
            .adBadgeBackColor(getAdBadgeBackgroundColor(attributesTypedArray))
            .adBadgeTextColor(getAdBadgeTextColor(attributesTypedArray))
            .adBadgeLabel(getAdBadgeLabel(attributesTypedArray))
            .adBadgeIsHidden(getAdBadgeIsHidden(attributesTypedArray))
            .adBadgeShowOnThumbnails(getAdBadgeShowOnThumbnails(attributesTypedArray))
            .adBadgeTypeface(getAdBadgeTextTypeface(attributesTypedArray, context))
            .build()
    }

    /**
     * Returns null when the attribute is unset, so the badge keeps the AdBadgeOption default
     * rather than the fallback literal passed to getColor.
     */
    private fun getAdBadgeBackgroundColor(attributesTypedArray: TypedArray): Int? {
        return if (attributesTypedArray.hasValue(R.styleable.FwVideoFeedView_fw_adBadgeBackgroundColor)) {
            attributesTypedArray.getColor(R.styleable.FwVideoFeedView_fw_adBadgeBackgroundColor, 0xf65178ee.toInt())
        } else {
            null
        }
    }

    private fun getAdBadgeTextColor(attributesTypedArray: TypedArray): Int? {
        return if (attributesTypedArray.hasValue(R.styleable.FwVideoFeedView_fw_adBadgeTextColor)) {
            // Null when unset, like the background color, so Color.WHITE applies only after
            // hasValue has passed.
            attributesTypedArray.getColor(R.styleable.FwVideoFeedView_fw_adBadgeTextColor, Color.WHITE)
        } else {
            null
        }
    }

    private fun getAdBadgeLabel(attributesTypedArray: TypedArray): AdBadgeTextType? {
        // The integer attribute maps by value. An unset attribute reads as 0 and gives SPONSORED,
        // 1 gives AD, and any other value makes from throw IllegalArgumentException. Every branch
        // either returns an enum constant or throws, so the nullable return type is never null
        // here.
        return when (attributesTypedArray.getInt(
            R.styleable.FwVideoFeedView_fw_adBadgeLabel,
            0,
        )) {
            0 -> {
                AdBadgeTextType.SPONSORED
            }

            1 -> {
                AdBadgeTextType.AD
            }

            else -> {
                throw IllegalArgumentException("Illegal Ad Badge Label")
            }
        }
    }

    /**
     * The badge stays visible unless the attribute is explicitly true.
     */
    private fun getAdBadgeIsHidden(attributesTypedArray: TypedArray): Boolean {
        return attributesTypedArray.getBoolean(
            R.styleable.FwVideoFeedView_fw_adBadgeIsHidden,
            false,
        )
    }

    /**
     * Three states: null when unset, otherwise the XML boolean, so the consumer of AdBadgeOption
     * can apply its own default.
     */
    private fun getAdBadgeShowOnThumbnails(attributesTypedArray: TypedArray): Boolean? {
        return if (attributesTypedArray.hasValue(R.styleable.FwVideoFeedView_fw_adBadgeShowOnThumbnails)) {
            attributesTypedArray.getBoolean(
                R.styleable.FwVideoFeedView_fw_adBadgeShowOnThumbnails,
                false,
            )
        } else {
            null
        }
    }

    private fun getAdBadgeTextTypeface(attributesTypedArray: TypedArray, context: Context): Typeface? {
        // Uses the same sentinel scheme as the title typeface. A result of -1 means no font
        // reference, and only a real id is resolved through ResourcesCompat.
        val attributeTypefaceResourceId = attributesTypedArray.getResourceId(
            R.styleable.FwVideoFeedView_fw_adBadgeTextTypeface,
            -1,
        )

        return if (attributeTypefaceResourceId == -1) {
            null
        } else {
            ResourcesCompat.getFont(context, attributeTypefaceResourceId)
        }
    }
}
