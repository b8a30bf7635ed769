/*
 * Supplies a fixed log-message prefix, returned each time the function is invoked.
 */
package com.moengage.core.internal.repository.remote

internal class ParseConfigApiResponseMessage :
    Function0<String> {
    override fun invoke(): String {
        return "Core_ResponseParser parseConfigApiResponse() : "
    }
}
