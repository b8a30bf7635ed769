/*
 * Extension functions on millisecond Long values: one formats a duration as zero-padded hours,
 * minutes and seconds, and the others turn it into fractional seconds.
 */
package com.zendevia.common.util

import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

fun Long.millisToTimePassedString(): String {
    val lengthInHour = TimeUnit.MILLISECONDS.toHours(this)
    val lengthInMinutes = TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(lengthInHour)
    // Subtracts the whole hours and minutes so only the leftover seconds remain; 3,725,000 ms
    // gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
    val lengthInSeconds = TimeUnit.MILLISECONDS.toSeconds(this) -
        TimeUnit.MINUTES.toSeconds(lengthInMinutes) -
        TimeUnit.HOURS.toSeconds(lengthInHour)

    return String.format(
        Locale.US,
        "%02d:%02d:%02d",
        lengthInHour,
        lengthInMinutes,
        lengthInSeconds
    )
}

fun Long.millisToSeconds(): Double = this / 1000.0

fun Long.millisToSecondsWithPrecision(): Double {
    val seconds = this.millisToSeconds()
    // round to six decimal places
    return (seconds * 1_000_000).roundToLong() / 1_000_000.0
}

fun Long.toSeconds(): Double = this / 1000.0
