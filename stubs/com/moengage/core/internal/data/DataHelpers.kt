// Stand-in for the published marketing SDK's data helpers (com.moengage.core.internal.data): the
// event attribute builder behind Properties, attribute typing, and storing an event's data point.
package com.moengage.core.internal.data

import android.content.ContentValues
import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.DataTypes
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.core.model.data.UserAttributeLevel
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

internal class PropertiesBuilder {
    val generalAttrsBuilder = JsonObjectBuilder()
    val locationAttributes = mutableListOf<JsonElement>()
    val dateAttributes = mutableListOf<JsonElement>()
    var isInteractiveEvent = true
    var attributeLevel = UserAttributeLevel.PROJECT

    /** Dates go to the custom attributes' timestamp list as {key: epoch millis}. */
    fun putAttrDateEpoch(time: Long, key: String) {
        dateAttributes.add(JsonObject(mapOf(key.trim() to JsonPrimitive(time))))
    }

    fun putAttrObject(value: Any, key: String) {
        val element: JsonElement = when (value) {
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is JSONArray, is JSONObject -> kotlinx.serialization.json.Json.parseToJsonElement(value.toString())
            else -> JsonPrimitive(value.toString())
        }
        generalAttrsBuilder.addContent(key.trim(), element)
    }
}

internal fun Any.getDataType(): DataTypes = when (this) {
    is String -> DataTypes.STRING
    is Int -> DataTypes.INTEGER
    is Long -> DataTypes.LONG
    is Double -> DataTypes.DOUBLE
    is Float -> DataTypes.FLOAT
    is Boolean -> DataTypes.BOOLEAN
    is java.util.Date -> DataTypes.TIMESTAMP
    is JSONArray -> DataTypes.JSON_ARRAY
    is JSONObject -> DataTypes.JSON_OBJECT
    else -> DataTypes.OTHER
}

internal fun Attribute.isPortfolioLevelAttribute(): Boolean = isPortfolio

/** Stores the event's data point; it waits there until the next batch is made. */
internal fun writeDataPointToStorage(context: Context, event: Event, sdkInstance: SdkInstance) {
    val dbAdapter = CoreInstanceProvider.getDataAccessorForInstance(context, sdkInstance).dbAdapter
    dbAdapter.insert(
        "DATAPOINTS",
        ContentValues().apply {
            put("gtime", event.time)
            put("details", event.dataPoint)
        },
    )
}
