/*
 * Holds an inline ad's text fields, one error URL, one impression URL and its creatives; any field
 * left out defaults to empty.
 */
package com.zendevia.core.vastparser.vast

data class VastInLine(
    val adSystem: String = "",
    val adTitle: String = "",
    val adDescription: String = "",
    val errorUrl: String = "",
    val impressionUrl: String = "",
    val creatives: List<VastCreative> = emptyList()
)
