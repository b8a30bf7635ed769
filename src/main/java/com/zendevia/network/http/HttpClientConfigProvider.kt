/*
 * Supplies the base URL string and the logger that HttpClientFactory hands to each client
 * implementation.
 */
package com.zendevia.network.http

interface HttpClientConfigProvider {

    val baseUrl: String

    val logger: HttpClientLogger
}
