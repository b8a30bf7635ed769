/*
 * Date helpers that decide how messages are grouped and labelled by calendar day. Every check goes
 * through Calendar.getInstance or DateUtils, so the device's default time zone decides where a day
 * starts. getBeginningOfDay clears the time through with, and sameDay compares two such truncated
 * values.
 */
package com.quavitro.conversation_ui.extensions

import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

internal fun Date.getBeginningOfDay(): Date {
    return with(
        hour = 0,
        minute = 0,
        second = 0
    )
}

internal fun Date.isToday(): Boolean =
    DateUtils.isToday(time)

internal fun Date.isYesterday(): Boolean {
    // Calendar.add rolls the month and year back when needed, so on 1 March this gives the last
    // day of February, and all three fields must match.
    val yesterday = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -1)
    }
    val otherDate = Calendar.getInstance().apply {
        timeInMillis = this@isYesterday.time
    }

    return (yesterday.get(Calendar.YEAR) == otherDate.get(Calendar.YEAR) &&
            yesterday.get(Calendar.MONTH) == otherDate.get(Calendar.MONTH) &&
            yesterday.get(Calendar.DAY_OF_MONTH) == otherDate.get(Calendar.DAY_OF_MONTH))
}

internal fun Date.sameDay(previousDate: Date): Boolean {
    val from = previousDate.getBeginningOfDay()
    val to = getBeginningOfDay()
    // getBeginningOfDay keeps the milliseconds, so only whole seconds are compared
    val diff = abs(from.time / 1000 - to.time / 1000) * 1000
    val seconds = 1000
    val minutes = 60
    val hours = 60
    val days = 24
    return diff == 0L
}

/**
 * A field left at -1 keeps its current value, and milliseconds are never changed. month is
 * 1-based, so month = 3 sets Calendar.MONTH to 2. month and day only apply when above 0, while 0
 * is a valid hour, minute or second.
 */
internal fun Date.with(
    year: Int = -1,
    month: Int = -1,
    day: Int = -1,
    hour: Int = -1,
    minute: Int = -1,
    second: Int = -1
): Date {
    val cal: Calendar = Calendar.getInstance()
    cal.time = this
    if (year > -1) cal[Calendar.YEAR] = year
    if (month > 0) cal[Calendar.MONTH] = month - 1
    if (day > 0) cal[Calendar.DAY_OF_MONTH] = day
    if (hour > -1) cal[Calendar.HOUR_OF_DAY] = hour
    if (minute > -1) cal[Calendar.MINUTE] = minute
    if (second > -1) cal[Calendar.SECOND] = second
    return cal.time
}
