/*
 * Logging callbacks that each take a message, and two of them also accept a nullable throwable.
 */
package com.zendevia.network.http

interface HttpClientLogger {

    fun i(message: String)

    fun w(message: String, throwable: Throwable?)

    fun e(message: String, throwable: Throwable?)

    fun v(message: String)
}
