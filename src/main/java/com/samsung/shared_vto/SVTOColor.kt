/*
 * Describes a color choice; only guids, color and name must be present.
 */
package com.samsung.shared_vto

data class SVTOColor(
    val guids: List<String>,
    val watchName: String?,
    val caseSize: String?,
    val bandName: String?,
    val color: String,
    val name: String,
    val caseColorName: String?,
    val colorOf: SColorOf?
)
