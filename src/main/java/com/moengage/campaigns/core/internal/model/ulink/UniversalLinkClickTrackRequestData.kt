/*
 * Request model that builds on an existing base request and carries the headers and payload for a
 * click-tracking call.
 */
package com.moengage.campaigns.core.internal.model.ulink

import com.moengage.core.internal.model.network.BaseRequest

internal class UniversalLinkClickTrackRequestData(
    request: BaseRequest,
    val headers: Map<String, String>,
    val payload: UniversalClickTrackPayload
) : BaseRequest(request, false)
