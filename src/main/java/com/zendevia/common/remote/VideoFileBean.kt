/*
 * Gson model of one video rendition: its format and file URL.
 */
package com.zendevia.common.remote

import com.google.gson.annotations.SerializedName

data class VideoFileBean(
    @SerializedName("format")
    val format: String?,
    @SerializedName("file_url")
    val fileUrl: String?,
)
