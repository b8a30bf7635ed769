/*
 * Describes a watch by name, with an optional image and related guids.
 */
package com.samsung.shared_vto

data class SVTOWatch(
    val name: String,
    val imageUrl: String?,
    val relatedGuids: List<String>
)
