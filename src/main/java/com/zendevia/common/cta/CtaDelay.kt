package com.zendevia.common.cta

import java.util.concurrent.TimeUnit

/**
 * A class representing the CTA delay based on its type ([CtaDelayUnit]) and value.
 */
class CtaDelay(
    private val delayValue: Float,
    private val delayUnit: CtaDelayUnit
) {

    /**
     * Returns 0 whenever duration is null, even for SECONDS. SECONDS drops the fraction (2.9
     * becomes 2 s), and results outside 0–10000 ms become 3000 ms. PERCENTAGE scales the duration:
     * 0.5 of 30000 ms is 15000; values outside [0, 1) use 0.2.
     */
    fun getDelayInMillis(durationInMillis: Long?): Long {
        return durationInMillis?.let {
            when (delayUnit) {
                CtaDelayUnit.SECONDS -> {
                    TimeUnit.SECONDS.toMillis(delayValue.toLong()).takeIf { millis ->
                        millis in MIN_MILLISECONDS_RANGE..MAX_MILLISECONDS_RANGE
                    } ?: TimeUnit.SECONDS.toMillis(DEFAULT_DELAY_SECONDS.toLong())
                }
                CtaDelayUnit.PERCENTAGE -> ((delayValue.takeIf { value -> value >= 0.0f && value < 1.0f }
                    // if delay value is not in the expected value range, fall back to the default value
                    ?: DEFAULT_DELAY_PERCENTAGE) * it).toLong()
            }
        } ?: 0L
    }

    val isPercentage: Boolean
        get() = delayUnit == CtaDelayUnit.PERCENTAGE

    val isConstant: Boolean
        get() = delayUnit == CtaDelayUnit.SECONDS

    companion object {
        private const val MIN_MILLISECONDS_RANGE = 0L
        private const val MAX_MILLISECONDS_RANGE = 10000L
        const val DEFAULT_DELAY_SECONDS = 3f
        const val DEFAULT_HIGHLIGHT_DELAY_SECONDS = 2f
        const val DEFAULT_DELAY_PERCENTAGE = 0.2f
    }
}
