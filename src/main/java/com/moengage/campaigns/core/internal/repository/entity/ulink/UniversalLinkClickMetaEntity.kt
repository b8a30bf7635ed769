package com.moengage.campaigns.core.internal.repository.entity.ulink

/**
 * @param id unique identifier for click meta data.
 * @param campaignInfo campaign information, ULink info for the click event.
 * @param debugMeta debug information for the click event.
 * @param clickTimestamp click event timestamp.
 * @param meta click metadata.
 */
internal data class UniversalLinkClickMetaEntity(
    val id: Int,
    val campaignInfo: String,
    val debugMeta: String,
    val clickTimestamp: Long,
    val meta: String
) {

    // Hashes the fields in the order id, campaignInfo, clickTimestamp, debugMeta, meta.
    override fun hashCode(): Int {
        // The data-class equals still compares all five fields, so entities that are equal always
        // produce the same hash.
        var result = id.hashCode()
        result = 31 * result + campaignInfo.hashCode()
        result = 31 * result + clickTimestamp.hashCode()
        result = 31 * result + debugMeta.hashCode()
        return 31 * result + meta.hashCode()
    }

    /**
     * Fields appear in hash order, not constructor order, and meta and debugMeta are printed in
     * full.
     */
    override fun toString(): String {
        return "UniversalLinkClickMetaEntity(id=$id, campaignInfo=$campaignInfo, " +
            "clickTimestamp=$clickTimestamp, debugMeta=$debugMeta, meta=$meta)"
    }
}
