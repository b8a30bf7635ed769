/*
 * Pairs a base request with a request id and device payload, passing false to BaseRequest.
 */
package com.moengage.core.internal.model.network.data

import com.moengage.core.internal.model.network.BaseRequest

internal class DeviceAddRequest(
    request: BaseRequest,
    val requestId: String,
    val payload: DeviceDataPayload,
) : BaseRequest(request, false)
