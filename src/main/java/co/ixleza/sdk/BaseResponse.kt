/*
 * Holds a response's optional status code and body, plus an error-tracking flag that defaults to
 * true.
 */
package co.ixleza.sdk

internal data class BaseResponse(val code: Int?,
                                 val json: Any?,
                                 val trackError: Boolean = true)
