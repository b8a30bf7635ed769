/*
 * A failed-request response that carries an error code, a message, response headers and optional
 * authentication data.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A [NetworkResponse] which represents a failed request execution.
 *
 */
@Serializable
@SerialName("failure")
internal class ResponseFailure(
    val errorCode: Int,
    val errorMessage: String,
    val responseHeaders: Map<String?, List<String>>,
    val authenticationData: NetworkAuthenticationData? = null
) : NetworkResponse() {

    /**
     * The short form fills in empty headers and null authentication data.
     */
    constructor(errorCode: Int, errorMessage: String) : this(errorCode, errorMessage, emptyMap(), null)
}
