/*
 * Pairs a watch name and case size with their related guids.
 */
package com.samsung.shared_vto

data class SVTOCase(
    val watchName: String,
    val size: String,
    val relatedGuids: List<String>
)
