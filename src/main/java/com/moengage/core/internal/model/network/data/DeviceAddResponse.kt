/*
 * Holds whether adding the device succeeded and an optional token state.
 */
package com.moengage.core.internal.model.network.data

import com.moengage.core.internal.model.TokenState

internal data class DeviceAddResponse(
    val isSuccess: Boolean,
    val tokenState: TokenState?,
)
