/*
 * Shared JSON settings for batch serialization: defaults are written, null properties are omitted,
 * output is indented, and unknown input keys are ignored.
 */
@file:JvmName("BatchHelperKt")

package com.moengage.core.internal.data.reports

import kotlinx.serialization.json.Json

internal val customIntegratedModuleMapper = mapOf("moe-android-sdk" to "moeSdk")
internal val batchSerializer: Json by lazy {
    Json {
        encodeDefaults = true
        explicitNulls = false
        prettyPrint = true
        ignoreUnknownKeys = true
    }
}
