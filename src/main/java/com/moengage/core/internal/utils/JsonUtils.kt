/*
 * Shares kotlinx Json instances that pretty-print and, with explicitNulls off, omit null
 * properties. The private ones also accept unknown keys when decoding.
 */
package com.moengage.core.internal.utils

import kotlinx.serialization.json.Json

val defaultJsonSerializer = Json {
    prettyPrint = true
    explicitNulls = false
}

private val ignoreUnknownKeysJson = Json {
    prettyPrint = true
    explicitNulls = false
    ignoreUnknownKeys = true
}

private val ignoreUnknownKeysJsonAlt = Json {
    prettyPrint = true
    explicitNulls = false
    ignoreUnknownKeys = true
}
