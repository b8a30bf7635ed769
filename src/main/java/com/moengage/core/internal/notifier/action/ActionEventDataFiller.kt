package com.moengage.core.internal.notifier.action

import com.moengage.analytics.internal.events.formatEventAttributesForEvaluation
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.utils.defaultJsonSerializer

import kotlin.jvm.functions.Function1

import kotlinx.serialization.json.JsonObject

import org.json.JSONObject

/**
 * Copies one event into Data under fixed key names that readers look up.
 */
internal class ActionEventDataFiller(
    private val event: Event
) : Function1<Data, Unit> {
    override fun invoke(data: Data) {
        data.put(event.name, name = "eventName")
        val eventAttributes = event.attributes
        data.put(eventAttributes, name = "eventAttributes")

        // A failure while formatting or converting the attributes is logged and stored as an empty
        // JSONObject, so the later keys are still filled.
        val transformedJsonObject = try {
            val eventAttributesEvaluation = eventAttributes.formatEventAttributesForEvaluation()
            // Goes through a JSON string to turn the kotlinx JsonObject into an org.json
            // JSONObject.
            val json = defaultJsonSerializer.encodeToString(
                serializer = JsonObject.serializer(),
                value = eventAttributesEvaluation
            )
            JSONObject(json)
        } catch (e: Throwable) {
            Logger.print(1, e) { "transformEventAttributes() : " }
            JSONObject()
        }
        data.put(transformedJsonObject, name = "eventAttributeTransformed")
        data.put(eventAttributes.formatEventAttributesForEvaluation(), name = "eventFormattedAttribute")
        data.put(event.isInteractiveEvent, name = "isInteractive")
        // dataPoint is parsed as JSON text here, outside the catch.
        val dataPoint =
            defaultJsonSerializer.decodeFromString(JsonObject.serializer(), event.dataPoint)
        data.put(dataPoint, name = "datapoint")
        data.put(event.time, name = "time")
    }
}
