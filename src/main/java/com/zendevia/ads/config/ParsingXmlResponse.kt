/*
 * Pairs a VAST status with XML content, empty unless supplied.
 */
package com.zendevia.ads.config

internal data class ParsingXmlResponse(
    val status: VastType,
    val xmlContent: String = ""
)
