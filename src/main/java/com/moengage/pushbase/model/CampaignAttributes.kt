/*
 * Holds a push campaign's sent time and attribute map, with equality and hashing based on both, so
 * equal instances match in hash-based collections.
 */
package com.moengage.pushbase.model

import java.util.HashMap

/**
 *  Contains the sent time and the custom attributes of the push campaign.
 */
class CampaignAttributes(val sentTime: Long, val attributes: HashMap<*, *>) {

    override fun toString(): String {
        return "CampaignAttributes(sentTime=$sentTime, attributes=$attributes)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignAttributes) return false

        if (sentTime != other.sentTime) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sentTime.hashCode()
        // Combines the same two fields that equals compares, using the multiplier 31.
        result = 31 * result + attributes.hashCode()
        return result
    }
}
