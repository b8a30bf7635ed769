package com.moengage.core.internal.utils

import com.moengage.core.internal.serializers.toJsonElement
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Builder to build the [JsonObject]
 */
internal class JsonObjectBuilder {

    private val _contents = LinkedHashMap<String, JsonElement>()

    /**
     * Adds a key-value to the content.
     * @param key The key to be added
     * @param value The key-value to be added
     */
    fun addContent(
        key: String,
        value: JsonElement
    ) {
        // Blank keys are ignored silently. A repeated key replaces the earlier value but keeps its
        // first insertion position in the map.
        if (key.isBlank()) return

        _contents[key] = value
    }

    /**
     * Builds a JsonObject from the contents of the builder.
     * @return The built JsonObject.
     */
    fun build(): JsonObject {
        return JsonObject(_contents)
    }

    fun putString(key: String, value: String) {
        addContent(key, value.toJsonElement())
    }

}
