package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

/**
 * The completed network response.
 *
 */
@Serializable
internal sealed class NetworkResponse
