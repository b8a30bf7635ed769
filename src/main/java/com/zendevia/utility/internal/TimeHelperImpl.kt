/*
 * Implements TimeHelper on the system clock. The future times are fixed offsets from now, not
 * calendar boundaries: tomorrowTime is now plus 24 hours, not the next midnight. Date parsing
 * tries a list of formats in order and returns the first that fits.
 */
package com.zendevia.utility.internal

import com.zendevia.utility.TimeHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

internal class TimeHelperImpl : TimeHelper {

    override fun currentTime(): Long = System.currentTimeMillis()

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Each call builds its own formats, so no SimpleDateFormat instance is shared between threads.
     */
    override fun parseUTCDate(date: String): Date? {
        for (pattern in PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them into the next year.
                isLenient = false
            }
            try {
                // A pattern that does not fit throws ParseException, and a null result also moves
                // on to the next pattern.
                return format.parse(date) ?: continue
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        // Reached only when no pattern fits the text.
        return null
    }

    override fun nextHourTime(): Long = currentTime() + TimeUnit.HOURS.toMillis(1)

    override fun tomorrowTime(): Long = currentTime() + TimeUnit.DAYS.toMillis(1)

    override fun dayAfterTomorrowTime(): Long = currentTime() + TimeUnit.DAYS.toMillis(2)

    override fun nextWeekTime(): Long = currentTime() + TimeUnit.DAYS.toMillis(7)

    /**
     * Scales to microseconds, rounds, then scales back, e.g. 1234 ms gives 1.234 and 1500 ms gives
     * 1.5.
     */
    override fun millisToSecondsAndMicrosecondsPrecision(millis: Long): Double =
        (millis / 1000.0 * 1_000_000).roundToLong() / 1_000_000.0

    private companion object {
        /**
         * Zoned patterns come first. The two without X are still read as UTC because of the time
         * zone set on each format.
         */
        val PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            "yyyy-MM-dd'T'HH:mm:ssX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
        )
    }
}
