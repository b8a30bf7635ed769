package com.zendevia.common.remote

import com.zendevia.gson.annotations.SerializedName

/**
 * Both fields nullable; toAdsVideo picks the "h264" entry, otherwise falls back.
 */
data class VideoFileBean(
    @SerializedName("format")
    val format: String?,
    @SerializedName("file_url")
    val fileUrl: String?,
)
