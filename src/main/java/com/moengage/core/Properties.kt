/*
 * Collects event attributes by key and turns them into one event payload JSON object. addAttribute
 * stores each non-null value that has a non-blank key, and getPayload first sorts those values by
 * type through processObjectAttribute. Dates and locations move into their own maps, and the other
 * supported values go to a PropertiesBuilder. Date epochs and "lat,long" location entries are then
 * added, so the object pass must come first. General attributes go under EVENT_ATTRS and the
 * location and timestamp arrays under EVENT_ATTRS_CUST, each as a JSON string, next to time fields
 * and optional interactive and portfolio flags.
 */
package com.moengage.core

import android.location.Location
import com.moengage.analytics.internal.events.getDateDataPointFormat
import com.moengage.core.internal.data.PropertiesBuilder
import com.moengage.core.internal.debugger.validate
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.serializers.toJsonElement
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.core.internal.utils.filterNonNull
import com.moengage.core.model.GeoLocation
import com.moengage.core.model.data.UserAttributeLevel
import java.util.Date
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Properties class helps maintain and construct properties for general events
 *
 * @property [attributeLevel] Attribution level of the event attributes.
 */
public class Properties {
    /**
     * Raw values from addAttribute in insertion order; they are checked and sorted by type only
     * when getPayload runs.
     */
    @JvmField
    public val objectAttributes: LinkedHashMap<String, Any> = LinkedHashMap()
    @JvmField
    public val locationAttributes: LinkedHashMap<String, GeoLocation> = LinkedHashMap()
    /**
     * Filled from Date values during getPayload and sent as epoch milliseconds under the custom
     * "timestamp" array.
     */
    @JvmField
    public val dateAttributes: LinkedHashMap<String, Date> = LinkedHashMap()
    /**
     * When false, the payload gets "N_I_E" set to 1.
     */
    @JvmField
    public var isInteractive: Boolean = true
    /**
     * PORTFOLIO adds "IS_PORTFOLIO": true to the payload; other levels add nothing.
     */
    @JvmField
    public var attributeLevel: UserAttributeLevel = UserAttributeLevel.PROJECT

    /**
     * The Payload for the event
     *
     * @return [JsonObject] Properties in JSON format
     *
     * @see [JsonObject]
     */
    public fun getPayload(): JsonObject {
        val propertiesBuilder = PropertiesBuilder()
        // Must run before the date and location loops, because it copies Date, GeoLocation and
        // Location values into those maps.
        objectAttributes.forEach { (key, value) -> processObjectAttribute(propertiesBuilder, key, value) }
        dateAttributes.forEach { (key, value) ->
            try {
                // Date.time is milliseconds since the epoch; a failure for one date is logged and
                // the loop goes on with the rest.
                propertiesBuilder.putAttrDateEpoch(value.time, key)
            } catch (t: Throwable) {
                Logger.print(1, t) { "Core_Properties processDateAttribute() : " }
            }
        }
        // This is the builder's own collection, so the entries added below are the ones wrapped
        // into "location" later.
        val arrayBuilder = propertiesBuilder.locationAttributes
        locationAttributes.forEach { (key, value) ->
            try {
                // Each location becomes its own one-key object with a trimmed key, e.g. key " home
                // " at 12.5, 77.1 gives {"home":"12.5,77.1"}.
                arrayBuilder.add(
                    JsonObject(
                        linkedMapOf<String, JsonElement>(
                            key.trim() to JsonPrimitive("${value.latitude},${value.longitude}"),
                        ),
                    ),
                )
            } catch (e: Throwable) {
                Logger.print(1, e) { "Core_Properties putLocationAttribute() : " }
            }
        }

        // Only ever clears the builder flag, so an interactive event keeps the builder's own
        // setting.
        if (!isInteractive) propertiesBuilder.isInteractiveEvent = false
        propertiesBuilder.attributeLevel = attributeLevel

        val eventPropertiesObject = propertiesBuilder.generalAttrsBuilder.build()
        val eventPropertiesCustomObject = JsonObjectBuilder().apply {
            // Each array is added only when non-empty, so with no dates or locations the custom
            // object stays empty and is left out below.
            if (arrayBuilder.isNotEmpty()) addContent("location", JsonArray(arrayBuilder))
            if (propertiesBuilder.dateAttributes.isNotEmpty()) {
                addContent("timestamp", JsonArray(propertiesBuilder.dateAttributes))
            }
        }.build()

        // Stays true when neither general nor custom attributes were added; an empty object is sent then.
        var eventParamAttrsNullFlag = true
        return JsonObjectBuilder().apply {
            if (eventPropertiesObject.isNotEmpty()) {
                putString(
                    "EVENT_ATTRS",
                    eventPropertiesObject.toString(),
                )
                eventParamAttrsNullFlag = false
            }

            if (eventPropertiesCustomObject.isNotEmpty()) {
                putString(
                    "EVENT_ATTRS_CUST",
                    eventPropertiesCustomObject.toString(),
                )
                eventParamAttrsNullFlag = false
            }

            if (eventParamAttrsNullFlag) {
                putString("EVENT_ATTRS", JsonObject(emptyMap()).toString())
            }

            // Epoch milliseconds at the moment of the call, as a string; EVENT_L_TIME holds the
            // local time from getDateDataPointFormat.
            putString(
                "EVENT_G_TIME",
                System.currentTimeMillis().toString(),
            )
            putString(
                "EVENT_L_TIME",
                getDateDataPointFormat(),
            )

            if (!propertiesBuilder.isInteractiveEvent) {
                addContent(
                    "N_I_E",
                    1.toJsonElement(),
                )
            }

            if (propertiesBuilder.attributeLevel == UserAttributeLevel.PORTFOLIO) {
                addContent("IS_PORTFOLIO", true.toJsonElement())
            }
        }.build()
    }

    /**
     * Sorts one value by runtime type. Unsupported types are logged and reported, and nothing is
     * stored for them. GeoLocation is stored as is, while Location is converted to a GeoLocation
     * of its latitude and longitude. Date goes to dateAttributes, and JSONArray or JSONObject
     * reach the builder after filterNonNull. String, Int, Long, Double, Float and Boolean go to
     * the builder as they are. Because the writes overwrite by key, repeated getPayload calls do
     * not duplicate entries.
     */
    private fun processObjectAttribute(
        propertiesBuilder: PropertiesBuilder,
        key: String,
        value: Any,
    ) {
        try {
            Logger.print { "Core_Properties processObjectAttribute() : Will process: $key : $value" }
            val isUnsupportedDatatype = when (value) {
                is String, is Int, is Long, is Double, is Float, is Boolean, is Date, is GeoLocation,
                is JSONArray, is JSONObject, is Location,
                -> false

                else -> true
            }
            when {
                isUnsupportedDatatype -> {
                    Logger.print(1) { "Core_Properties processObjectAttribute() : Passed datatype for $key isn't supported." }
                    // If validate throws, the catch below logs it and only this attribute is
                    // skipped.
                    UnsupportedOperationException("Passed datatype for $key isn't supported as a property").validate()
                }

                value is GeoLocation -> locationAttributes[key] = value
                value is Location -> locationAttributes[key] = GeoLocation(value.latitude, value.longitude)
                value is Date -> dateAttributes[key] = value
                value is JSONArray -> propertiesBuilder.putAttrObject(value.filterNonNull(), key)
                value is JSONObject -> propertiesBuilder.putAttrObject(value.filterNonNull(), key)
                else -> propertiesBuilder.putAttrObject(value, key)
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "Core_Properties processObjectAttribute() : " }
        }
    }

    /**
     * The helper function to add attributes to Properties class
     *
     * @param value The attribute value
     * @param key The attribute name
     */
    public fun addAttribute(value: Any?, key: String) {
        // Null values and blank keys are ignored without logging. A repeated key replaces the
        // earlier value but keeps its first insertion position, and keys are not trimmed here.
        try {
            if (value != null && key.isNotBlank()) {
                objectAttributes[key] = value
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "Core_Properties addAttribute() : " }
        }
    }
}
