/*
 * Holds a creator's user name and id, read from JSON by Gson.
 */
package com.zendevia.common.remote

import com.google.gson.annotations.SerializedName

internal data class CreatorBean(
    @SerializedName("username") val userName: String? = "",
    @SerializedName("id") val id: String? = ""
)
