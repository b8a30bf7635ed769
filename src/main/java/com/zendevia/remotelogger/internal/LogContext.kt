package com.zendevia.remotelogger.internal

import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.TimeHelper

/**
 * What every remote log and QoS report carries besides its own fields: who sends it, from which
 * app and device, and when.
 */
internal class LogContext(
    private val clientId: String,
    private val deviceId: String,
    private val environmentInfoProvider: EnvironmentInfoProvider,
    private val productInfoProvider: ProductInfoProvider,
    private val sessionId: String,
    private val timeHelper: TimeHelper,
) {
    fun fields(): Map<String, Any?> = linkedMapOf(
        "client_id" to clientId,
        "device_id" to deviceId,
        "session_id" to sessionId,
        "app_id" to productInfoProvider.appPackageName,
        "app_version" to productInfoProvider.appVersion,
        "os_version" to environmentInfoProvider.osVersion,
        "device_model" to environmentInfoProvider.deviceModel,
        "timestamp" to timeHelper.currentTimeMillis(),
    )
}
