/*
 * Models the metadata of one batch for kotlinx.serialization, where each @SerialName sets the key
 * used in the encoded form, such as b_num for batchNumber.
 */
package com.moengage.core.internal.model.data

import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.network.data.DeviceTrackingPreference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only bid, requestTime and batchNumber have no default, so decoding fails when any of those keys
 * is missing, while every other key may be absent.
 */
@Serializable
internal data class BatchMetaData(
    @SerialName(value = "bid")
    val bid: String,
    @SerialName(value = "request_time")
    val requestTime: String,
    @SerialName(value = "b_num")
    val batchNumber: Long,
    @SerialName(value = "source")
    val source: List<BatchSource> = emptyList(),
    @SerialName(value = "session")
    val session: BatchSession? = null,
    @SerialName(value = "dev_pref")
    val devicePreferences: DeviceTrackingPreference? = null,
    @SerialName(value = "integratedModules")
    val integratedModules: Map<String, String>? = null,
    @SerialName(value = "integrations")
    val integrations: List<IntegrationMeta>? = null,
    @SerialName(value = "featuresUsage")
    val featureUsage: Map<String, String>? = null,
)
