package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model representation for Identifiers Object payload
 *
 * @property moeUserId unique identifier used by this SDK
 * @property userIdentities identities for this user
 * @property previousIdentities previous identities of this user
 * @property segmentAnonymousId anonymous id of segment
 * @property mParticleAnonymousId anonymous id of mParticle
 */

@Serializable
internal class BatchIdentifiers(
    @SerialName("moe_user_id")
    val moeUserId: String? = null,
    @SerialName("user_identities")
    val userIdentities: Map<String, String>? = null,
    @SerialName("previous_identities")
    val previousIdentities: Map<String, String>? = null,
    @SerialName("segment_id")
    val segmentAnonymousId: String? = null,
    @SerialName("m_particle_id")
    val mParticleAnonymousId: String? = null
) {
    /**
     * Every field defaults to null, so any subset may be present. Two nulls compare equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchIdentifiers) return false

        if (moeUserId != other.moeUserId) return false
        // Maps compare by their entries, so the same identities in a different insertion order are
        // still equal.
        if (userIdentities != other.userIdentities) return false
        if (previousIdentities != other.previousIdentities) return false
        if (segmentAnonymousId != other.segmentAnonymousId) return false
        if (mParticleAnonymousId != other.mParticleAnonymousId) return false

        return true
    }

    /**
     * A null field hashes as 0, matching equals, where two nulls are equal. An all-null instance
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = moeUserId?.hashCode() ?: 0
        result = 31 * result + (userIdentities?.hashCode() ?: 0)
        result = 31 * result + (previousIdentities?.hashCode() ?: 0)
        result = 31 * result + (segmentAnonymousId?.hashCode() ?: 0)
        result = 31 * result + (mParticleAnonymousId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BatchIdentifiers(moeUserId=$moeUserId, userIdentities=$userIdentities, previousIdentities=$previousIdentities, segmentAnonymousId=$segmentAnonymousId, mParticleAnonymousId=$mParticleAnonymousId)"
    }
}
