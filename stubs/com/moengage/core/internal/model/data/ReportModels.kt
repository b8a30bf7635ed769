// Stand-in for the published marketing SDK's report models that BatchData and Device name.
package com.moengage.core.internal.model.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A stored batch's content: the request body without its query parameters. */
@Serializable
internal data class ReportPayload(val batchPayload: JsonObject)

/** A device attribute sent with a batch. */
@Serializable
public data class DeviceAttributeDataPoint(val name: String, val value: String)
