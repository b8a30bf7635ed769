/*
 * Describes the device for JSON serialization, mapping most properties to upper-case keys through
 * SerialName and nesting the meta object and a raw query parameter object.
 */
package com.moengage.core.internal.model.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The first six properties are nullable but have no default, so each caller must pass them, and
 * meta and queryParams must be passed as well; the rest default to null. Because meta has no
 * SerialName, its JSON key is the property name itself.
 */
@Serializable
internal data class DeviceDataPayload(
    @SerialName("OS_VERSION")
    val osVersion: String?,
    @SerialName("OS_API_LEVEL")
    val osApiLevel: Int?,
    @SerialName("DEVICE")
    val deviceName: String?,
    @SerialName("MODEL")
    val modelName: String?,
    @SerialName("PRODUCT")
    val productName: String?,
    @SerialName("MANUFACTURER")
    val manufacturerName: String?,
    @SerialName("CARRIER")
    val carrierName: String? = null,
    @SerialName("DENSITYDPI")
    val deviceDensityDpi: Int? = null,
    @SerialName("WIDTH")
    val deviceWidth: Int? = null,
    @SerialName("HEIGHT")
    val deviceHeight: Int? = null,
    @SerialName("MOE_GAID")
    val gaid: String? = null,
    @SerialName("MOE_ISLAT")
    val isLimitedAdTracking: Int? = null,
    @SerialName("DEVICE_ID")
    val androidId: String? = null,
    val meta: DeviceMeta,
    @SerialName("query_params")
    val queryParams: JsonObject,
)
