/*
 * Serializable subtitle track whose Gson names map the JSON field language onto locale, while key
 * and url keep their own names.
 */
package com.zendevia.common.video

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoSubtitle(
    @SerializedName("key")
    val key: String,
    @SerializedName("language")
    val locale: String,
    @SerializedName("url")
    val url: String
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
