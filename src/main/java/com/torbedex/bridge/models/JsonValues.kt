package com.torbedex.bridge.models

import org.json.JSONObject

// The bridge's deserializers read Dart's optional values with these: null where the key is missing
// or JSON null, so the SDK's default applies.

internal fun JSONObject.string(key: String): String? = if (isNull(key)) null else optString(key)

internal fun JSONObject.int(key: String): Int? = if (isNull(key)) null else optInt(key)

internal fun JSONObject.double(key: String): Double? = if (isNull(key)) null else optDouble(key)

internal fun JSONObject.boolean(key: String): Boolean? = if (isNull(key)) null else optBoolean(key)
