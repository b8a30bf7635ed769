package com.moengage.core.internal.utils

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.pow

/*
 * ISO 8601 date utilities
 */

private val TIMEZONE_Z: TimeZone = TimeZone.getTimeZone("GMT")

/**
 * Converts an ISO date string to a Date object.
 * @param[datestring] The date string to convert.
 * @return The Date object.
 * @throws IllegalArgumentException if [datestring] is not a valid RFC 3339 date.
 */
@Suppress("ComplexMethod", "NestedBlockDepth")
internal fun parseIsoStringToDate(datestring: String): Date {
    // Both '-' and ':' separators are optional, so basic (YYYYMMDDThhmmssZ) and extended
    // (YYYY-MM-DDThh:mm:ss.sss+hh:mm) forms are accepted.
    try {
        var pos = 0

        val year = parseInt(datestring, pos, pos + 4).also { pos += 4 }
        if (checkOffset(datestring, pos, '-')) pos += 1

        val month = parseInt(datestring, pos, pos + 2).also { pos += 2 }
        if (checkOffset(datestring, pos, '-')) pos += 1

        val day = parseInt(datestring, pos, pos + 2).also { pos += 2 }
        val hasTime = checkOffset(datestring, pos, 'T')
        // date only, without time and time zone
        if (!hasTime && datestring.length <= pos) {
            // With no 'T' and nothing after the day, the result is local midnight in the device's
            // default zone. Any other trailing text without 'T' is read as a zone indicator.
            return GregorianCalendar(year, month - 1, day).getTime()
        }
        var hour = 0
        var min = 0
        // second and milliseconds can be optional
        var sec = 0
        var milliseconds = 0 // milliseconds
        if (hasTime) {
            // pos still points at 'T', hence the +1. Adding 3 skips the 'T' and the two hour
            // digits.
            hour = parseInt(datestring, pos + 1, pos + 3).also { pos += 3 }
            if (checkOffset(datestring, pos, ':')) pos += 1
            min = parseInt(datestring, pos, pos + 2).also { pos += 2 }
            if (checkOffset(datestring, pos, ':')) pos += 1
            // Seconds are absent when the zone indicator follows the minutes directly.
            if (datestring.length > pos) {
                val nextChar: Char = datestring[pos]
                if (nextChar != 'Z' && nextChar != '+' && nextChar != '-') {
                    sec = parseInt(datestring, pos, pos + 2).also { pos += 2 }
                    if (sec in 60..62) sec = 59 // truncate up to 3 leap seconds
                    // milliseconds can be optional in the format
                    if (checkOffset(datestring, pos, '.')) {
                        pos += 1
                        // assume at least one digit, find the first non-digit after it
                        var endOffset = datestring.length
                        // The scan starts at pos + 1 because one digit is assumed. endOffset
                        // passes all fraction digits, including those beyond three, so the extra
                        // digits are skipped rather than read as a zone.
                        for (i in pos + 1 until datestring.length) {
                            val c = datestring[i]
                            if (c < '0' || c > '9') {
                                endOffset = i
                                break
                            }
                        }
                        val parseEndOffset = endOffset.coerceAtMost(pos + 3) // parse up to 3 digits
                        val fraction = parseInt(datestring, pos, parseEndOffset)
                        // Scales the fraction to milliseconds. ".5" gives 5 * 10^2 = 500, ".05"
                        // gives 50, and ".123456" reads 123 and ignores the rest.
                        milliseconds = (fraction * 10.0.pow((3 - (parseEndOffset - pos)).toDouble())).toInt()
                        pos = endOffset
                    }
                }
            }
        }
        // A zone indicator is mandatory whenever a time or trailing text is present.
        if (datestring.length <= pos) {
            throw IllegalArgumentException("No time zone indicator")
        }
        val zoneChar: Char = datestring[pos]
        val timezone: TimeZone
        if (zoneChar == 'Z') {
            timezone = TIMEZONE_Z
        } else if (zoneChar == '+' || zoneChar == '-') {
            val timezoneOffset = datestring.substring(pos)
            // skip offset of "+0000"/"+00:00"
            if (timezoneOffset == "+0000" || timezoneOffset == "+00:00") {
                timezone = TIMEZONE_Z
            } else {
                // offsets are resolved against GMT
                val timezoneId = "GMT$timezoneOffset"
                // getTimeZone returns GMT for an ID it cannot parse instead of failing, so the
                // resolved ID is compared back to reject bad offsets.
                timezone = TimeZone.getTimeZone(timezoneId)
                val act = timezone.id
                // Strict parsing does not allow formats like '+01:00', only 'GMT+01:00'
                // therefore we need to adjust for that. For instance: Android will always return the id without ':'
                // so +01:00 becomes GMT+0100 which would cause an exception in the check below
                // however we can safely omit the : as we know its position and that its really there
                if (act != timezoneId && act.replace(":", "") != timezoneId) {
                    throw IndexOutOfBoundsException(
                        "Mismatching time zone indicator: $timezoneId given, resolves to ${timezone.getID()}"
                    )
                }
            }
        } else {
            throw IndexOutOfBoundsException("Invalid time zone indicator '$zoneChar'")
        }
        val calendar: Calendar = GregorianCalendar(timezone)
        // Non-lenient, so out-of-range fields such as month 13 or day 32 make getTime throw
        // IllegalArgumentException instead of rolling over.
        calendar.isLenient = false
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)
        calendar.set(Calendar.SECOND, sec)
        calendar.set(Calendar.MILLISECOND, milliseconds)
        return calendar.getTime()
    } catch (e: IndexOutOfBoundsException) {
        // NumberFormatException is an IllegalArgumentException, so every parse failure leaves this
        // function as IllegalArgumentException naming the input.
        throw IllegalArgumentException("Not an RFC 3339 date: $datestring", e)
    } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException("Not an RFC 3339 date: $datestring", e)
    }
}

/**
 * Checks if the given offset in the string contains the given character.
 * @param[text] The string to check.
 * @param[offset] The offset to check.
 * @param[ch] The character to check.
 * @return True if the character is found at the offset, false otherwise.
 */
private fun checkOffset(text: String, offset: Int, ch: Char): Boolean {
    // Offsets past the end return false instead of throwing, so optional separators may be missing
    // at the end of the input.
    return offset < text.length && text[offset] == ch
}

/**
 * Parses an integer from the given string starting at the given offset and ending at the given offset.
 * @param[text] The string to parse.
 * @param[beginIndex] The offset to start at.
 * @param[endIndex] The offset to end at.
 * @return The parsed integer.
 */
@Throws(NumberFormatException::class)
private fun parseInt(text: String, beginIndex: Int, endIndex: Int): Int {
    // An empty range (begin == end) passes this check and returns 0.
    if (beginIndex < 0 || endIndex > text.length || beginIndex > endIndex) {
        throw NumberFormatException(text)
    }
    var offset = beginIndex
    var digit: Int
    val radix = 10
    // the result is accumulated as a negative value and its sign is flipped at the end
    var result = 0
    if (offset < endIndex) {
        digit = Character.digit(text[offset++], radix)
        // Character.digit returns -1 for non-digits and also accepts non-ASCII Unicode digits.
        if (digit < 0) {
            throw NumberFormatException("Invalid number: ${text.substring(beginIndex, endIndex)}")
        }
        result = -digit
    }
    while (offset < endIndex) {
        digit = Character.digit(text[offset++], radix)
        if (digit < 0) {
            throw NumberFormatException("Invalid number: ${text.substring(beginIndex, endIndex)}")
        }
        result *= radix
        result -= digit
    }
    // For example, "12" accumulates -1 and then -12, and 12 is returned.
    return -result
}

/**
 * Pads an integer with zeros to a given length.
 * @param[buffer] The StringBuilder to append the padded integer to.
 * @param[`val`] The integer to pad.
 * @param[length] The length to pad to.
 */
private fun padInt(buffer: StringBuilder, `val`: Int, length: Int) {
    val strval = `val`.toString()
    // Prepends zeros up to length. A value already that long is appended unchanged, so (7, 2)
    // gives "07" and (123, 2) gives "123".
    var i = length - strval.length
    while (i > 0) {
        buffer.append('0')
        --i
    }
    buffer.append(strval)
}
