/*
 * Serializable metadata for universal link click tracking, naming the app, request, SDK and app
 * versions, and the user and device identifiers.
 */
package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UniversalLinkClickTrackMetaData(
    @SerialName("app_id") val appId: String,
    @SerialName("request_id") val requestId: String,
    @SerialName("project_code") val projectCode: String? = null,
    @SerialName("sdk_ver") val sdkVersion: String,
    @SerialName("app_ver") val appVersion: String,
    @Required @SerialName("os") val os: String = "ANDROID",
    @SerialName("unique_id") val uniqueId: String,
    @SerialName("device_unique_id") val deviceUniqueId: String
)
