/*
 * Bundles a report-add request body: a view count, view details, sync meta and query parameters,
 * plus optional identifiers and raw device JSON.
 */
package com.moengage.core.internal.model.network.data

import com.moengage.core.internal.model.data.BatchIdentifiers
import com.moengage.core.internal.model.data.ReportSyncMeta
import com.moengage.core.internal.model.data.ViewInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only identifiers and device default to null; queryParams must always be given.
 */
@Serializable
internal data class ReportAddPayload(
    val viewsCount: Int,
    val viewsInfo: List<ViewInfo>,
    val meta: ReportSyncMeta,
    val identifiers: BatchIdentifiers? = null,
    val device: JsonObject? = null,
    @SerialName("query_params") val queryParams: JsonObject
)
