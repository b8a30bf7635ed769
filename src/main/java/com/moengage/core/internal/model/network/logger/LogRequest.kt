/*
 * Pairs an existing base request with the log payload it carries.
 */
package com.moengage.core.internal.model.network.logger

import com.moengage.core.internal.model.network.BaseRequest

class LogRequest(
    request: BaseRequest,
    val payload: LogRequestPayload
) : BaseRequest(request, false)
