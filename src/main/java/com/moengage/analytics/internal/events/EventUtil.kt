/*
 * Builds event data points and turns stored data points back into flat attribute objects for
 * evaluation. getDataPointJson stamps new attributes with the action and the current time, using
 * getDateDataPointFormat for local time. formatEventAttributesForEvaluation decodes the
 * string-encoded attribute maps back into one object and turns millisecond timestamps into UTC
 * date strings. Both catch any Throwable and log it.
 */
package com.moengage.analytics.internal.events

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.serializers.toJsonElement
import com.moengage.core.internal.utils.defaultJsonSerializer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Various miscellaneous methods used for Event operations.
 */

@JvmField
val MONTH_NUMBERS: IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)

/**
 * Builds the data-point object for an event; any failure is logged and yields an empty object.
 */
internal fun getDataPointJson(action: String, attributesObject: JsonObject): JsonObject {
    return try {
        // An object that already has both time keys counts as a finished data point, so it keeps
        // its times and only EVENT_ACTION is set or replaced.
        if (attributesObject.containsKey("EVENT_G_TIME") && attributesObject.containsKey("EVENT_L_TIME")) {
            attributesObject.toMutableMap().toMutableMap().apply {
                if ("EVENT_ACTION".isNotBlank()) {
                    put("EVENT_ACTION", action.toJsonElement())
                }
            }.let { JsonObject(it) }
        } else {
            // Otherwise the attributes are kept as one JSON string, so an action "buy" with
            // {"a":1} gives EVENT_ATTRS "{\"a\":1}" next to fresh times.
            mutableMapOf<String, JsonElement>().apply {
                put("EVENT_ACTION", JsonPrimitive(action))
                put("EVENT_ATTRS", JsonPrimitive(attributesObject.toString()))
                // Global time is epoch milliseconds stored as a string, not a number.
                put("EVENT_G_TIME", JsonPrimitive(System.currentTimeMillis().toString()))
                put("EVENT_L_TIME", JsonPrimitive(getDateDataPointFormat()))
            }.let { JsonObject(it) }
        }
    } catch (e: Throwable) {
        Logger.print(1, e) { "Core_EventUtil getDataPointJson(): " }
        return JsonObject(emptyMap())
    }
}

/**
 * Merges EVENT_ATTRS and the timestamps in EVENT_ATTRS_CUST into one object; on failure it returns
 * whatever was merged before the error.
 */
internal fun formatEventAttributesForEvaluation(attributesObject: JsonObject): JsonObject {
    val eventAttributesMap = mutableMapOf<String, JsonElement>()
    try {
        if (attributesObject.containsKey("EVENT_ATTRS")) {
            val attributesElement = attributesObject["EVENT_ATTRS"]
            // Throwing here jumps to the catch, so the remaining steps are skipped but entries
            // already merged are kept.
            if (attributesElement == null || attributesElement is JsonNull) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }
            val attributesString: String = attributesElement.jsonPrimitive.content
            val map = defaultJsonSerializer.decodeFromString<Map<String, JsonElement>>(attributesString)
            // Later timestamp keys with the same name overwrite these entries.
            eventAttributesMap.putAll(map)
        }

        if (attributesObject.containsKey("EVENT_ATTRS_CUST")) {
            val customAttributesElement = attributesObject["EVENT_ATTRS_CUST"]
            if (customAttributesElement == null || customAttributesElement is JsonNull) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }
            val customAttributesString: String = customAttributesElement.jsonPrimitive.content
            val eventAttributesJson = defaultJsonSerializer.decodeFromString(JsonObject.serializer(), customAttributesString)
            // Only the "timestamp" array is read from the custom attributes; other keys there are
            // ignored.
            if (eventAttributesJson.containsKey("timestamp")) {
                val timestampElement = eventAttributesJson["timestamp"]
                if (timestampElement == null || timestampElement is JsonNull) {
                    throw NullPointerException("null cannot be cast to non-null type kotlinx.serialization.json.JsonArray")
                }
                val timestampList: JsonArray = timestampElement.jsonArray
                for (i in timestampList.indices) {
                    // Each array item must be an object whose values are whole-number
                    // milliseconds; anything else throws and ends the merge.
                    val map = timestampList[i].jsonObject.toMap()
                    for ((key, value) in map) {
                        val timeInMillis = value.jsonPrimitive.long
                        val date = Date()
                        date.time = timeInMillis
                        // Timestamps are evaluated as UTC date strings.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                        // With GMT, a value of 0 becomes "1970-01-01T00:00:00".
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        val utcDateString = format.format(date)
                        eventAttributesMap[key] = JsonPrimitive(utcDateString)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        Logger.print(1, e) { "Core_EventUtil formatEventAttributesForEvaluation() : " }
    }
    return JsonObject(eventAttributesMap)
}

/**
 * Returns local time in the default time zone as day:month:year:hour:minute:second with no zero
 * padding, so day 5, MONTH 2, hour 9, minute 7, second 3 gives "5:3:<year>:9:7:3".
 */
internal fun getDateDataPointFormat(): String {
    val calendar = Calendar.getInstance()
    val date = calendar.get(Calendar.DAY_OF_MONTH)
    // Month starts with 0, so map it to natural numbers.
    val monthNumber = MONTH_NUMBERS[calendar.get(Calendar.MONTH)]
    val year = calendar.get(Calendar.YEAR)
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    val second = calendar.get(Calendar.SECOND)
    val separator = ":"
    return date.toString() + separator +
        monthNumber.toString() + separator +
        year.toString() + separator +
        hour.toString() + separator +
        minute.toString() + separator +
        second.toString()
}
