/*
 * Serializable batch body that pairs a views count and view entries with batch metadata, optional
 * identifiers and optional device.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.Serializable

@Serializable
internal data class BatchPayload(
    val viewsCount: Int,
    val viewsInfo: List<ViewInfo>,
    val meta: BatchMetaData,
    val identifiers: BatchIdentifiers? = null,
    val device: Device? = null
)
