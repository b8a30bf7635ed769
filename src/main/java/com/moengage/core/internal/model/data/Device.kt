package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param customDeviceAttributes A list of [DeviceAttributeDataPoint] that holds the custom device attributes
 */
@Serializable
data class Device(
    @SerialName("custom_attributes") val customDeviceAttributes: List<DeviceAttributeDataPoint>
)
