/*
 * One name and value pair listed in a unit's unitOptionsV2.
 */
package com.zendevia.channelconn.product

import com.google.gson.annotations.SerializedName

data class LivestreamUnitOptions(
    @SerializedName("name")
    var name: String,
    @SerializedName("value")
    var value: String
)
