/*
 * Builds a config request from a base request plus payload, never flagged as a retry.
 */
package com.moengage.core.internal.model.network.config

import com.moengage.core.internal.model.network.BaseRequest

internal class ConfigApiRequest(
    request: BaseRequest,
    val payload: ConfigPayload
) : BaseRequest(request = request, isRetryAttempt = false)
