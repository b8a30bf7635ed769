/*
 * Reads the CTA button delay into a CtaOption. The unit index is resolved first because the
 * default duration depends on it: 3 for seconds, or 0.2 for percentage.
 */
package com.zendevia.videofeed.options

import android.annotation.SuppressLint
import android.content.res.TypedArray
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.videofeed.R
import com.zendevia.viewoptions.CtaOption

@SuppressLint("Recycle")
internal object CtaOptionAttributesMapper {

    private const val DEFAULT_CTA_DELAY_UNIT_TYPE_INDEX = 0

    fun from(attributes: TypedArray): CtaOption {
        return CtaOption.Builder()
            .ctaDelay(attributes.getCtaDelay())
            .build()
    }

    private fun TypedArray.getCtaDelay(): CtaDelay {
        val ctaDelayUnitType = getInt(
            R.styleable.FwVideoFeedView_fw_ctaButtonDelayUnitType,
            DEFAULT_CTA_DELAY_UNIT_TYPE_INDEX
        )
        // Only 0 and 1 are valid units; any other index throws instead of defaulting.
        val ctaDelayUnit = when (ctaDelayUnitType) {
            0 -> CtaDelayUnit.SECONDS
            1 -> CtaDelayUnit.PERCENTAGE
            else -> throw IllegalArgumentException("Illegal CTA delay unit")
        }
        // With nothing set, index 0 gives SECONDS and the duration falls back to 3.0f. Setting
        // only unit 1 gives a delay of 0.2 PERCENTAGE.
        val defaultDelayValue = when (ctaDelayUnit) {
            CtaDelayUnit.SECONDS -> 3.0f
            CtaDelayUnit.PERCENTAGE -> 0.2f
        }
        return CtaDelay(
            delayValue = getFloat(
                R.styleable.FwVideoFeedView_fw_ctaButtonDelayDuration,
                defaultDelayValue
            ),
            delayUnit = ctaDelayUnit
        )
    }
}
