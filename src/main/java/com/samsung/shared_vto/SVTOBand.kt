/*
 * Describes one watch band choice; hashCode and toString are hand-written but cover the same seven
 * properties the generated equals compares, so equal bands still hash alike.
 */
package com.samsung.shared_vto

data class SVTOBand(
    val name: String,
    val watchName: String,
    val relatedGuids: List<String>,
    val caseSize: String,
    val caseColorName: String?,
    val colorName: String?,
    val imageUrl: String?
) {
    // relatedGuids is hashed and printed last, after the other properties
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + watchName.hashCode()
        result = 31 * result + caseSize.hashCode()
        // Each nullable field adds 0 when null, so a band without colors or image still gets a
        // stable hash.
        result = 31 * result + (caseColorName?.hashCode() ?: 0)
        result = 31 * result + (colorName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + relatedGuids.hashCode()
        return result
    }

    override fun toString(): String =
        "SVTOBand(name=$name, watchName=$watchName, caseSize=$caseSize, caseColorName=$caseColorName, " +
            "colorName=$colorName, imageUrl=$imageUrl, relatedGuids=$relatedGuids)"
}
