/*
 * Writes an Event's name, attributes, data point, interactivity flag and time into a Data map
 * under fixed string keys, in the (Data) -> Unit shape.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.analytics.internal.events.formatEventAttributesForEvaluation
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.utils.defaultJsonSerializer

import kotlin.jvm.functions.Function1

import kotlinx.serialization.json.JsonObject

import org.json.JSONObject

internal class ActionEventDataFiller(
    private val event: Event
) : Function1<Data, Unit> {
    override fun invoke(data: Data) {
        data.put("eventName", event.name)
        val eventAttributes = event.attributes
        data.put("eventAttributes", eventAttributes)

        // Attributes are formatted, encoded to a JSON string and re-parsed as an org.json
        // JSONObject; any failure is logged and replaced by an empty JSONObject so the later keys
        // are still written.
        val transformedJsonObject = try {
            val eventAttributesEvaluation = formatEventAttributesForEvaluation(eventAttributes)
            val json = defaultJsonSerializer.encodeToString(
                serializer = JsonObject.serializer(),
                value = eventAttributesEvaluation
            )
            JSONObject(json)
        } catch (e: Throwable) {
            Logger.print(1, e) { "transformEventAttributes() : " }
            JSONObject()
        }
        data.put("eventAttributeTransformed", transformedJsonObject)
        // Stores the kotlinx JsonObject form as is, next to the org.json copy above.
        data.put("eventFormattedAttribute", formatEventAttributesForEvaluation(eventAttributes))
        data.put("isInteractive", event.isInteractiveEvent)
        // dataPoint must be a JSON object string; a parse failure propagates out of invoke.
        val dataPoint =
            defaultJsonSerializer.decodeFromString(JsonObject.serializer(), event.dataPoint)
        data.put("datapoint", dataPoint)
        data.put("time", event.time)
    }
}
