@file:JvmName("JSONObjectExtensions")

package com.facebook.internal

import org.json.JSONObject

/**
 * Returns the value for [key] as a string, or null if [key] has no value.
 */
internal fun optStringOrNull(key: String, json: JSONObject): String? {
    // An explicit JSON null reads as null too, not as the string "null".
    return json.opt(key)?.takeIf { it != JSONObject.NULL }?.toString()
}
