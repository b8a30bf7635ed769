/*
 * Converts a universal link click record into its storage entity. The id, campaign info and click
 * timestamp are copied unchanged. The debug and click metadata objects become JSON strings through
 * the shared default serializer.
 */
package com.moengage.campaigns.core.internal.repository.util

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMetaData
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.internal.utils.defaultJsonSerializer
import kotlinx.serialization.builtins.nullable

internal object ModelMapper {
    fun universalClickMetaToMetaEntity(meta: UniversalLinkClickMeta): UniversalLinkClickMetaEntity {
        val id = meta.id
        val campaignInfo = meta.campaignInfo
        val clickTimestamp = meta.clickTimestamp
        // A missing debugMeta is stored as an empty string instead of null, so the entity always
        // gets a string here.
        val debugData = meta.debugMeta?.let {
            defaultJsonSerializer.encodeToString(UniversalLinkClickDebugMetaData.serializer().nullable, it)
        } ?: ""
        val metaData = defaultJsonSerializer.encodeToString(UniversalLinkClickMetaData.serializer(), meta.metaData)
        // Debug data is passed before the timestamp, in a different order from how the values were
        // read.
        return UniversalLinkClickMetaEntity(id, campaignInfo, debugData, clickTimestamp, metaData)
    }
}
