/*
 * Wraps the data-tracking opt-in flag, serialized under the key e_t_p.
 */
package com.moengage.core.internal.model.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class DeviceTrackingPreference(
    @SerialName("e_t_p") val isDataTrackingOptedIn: Boolean
)
