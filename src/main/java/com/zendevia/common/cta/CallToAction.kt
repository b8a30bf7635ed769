/*
 * Carries one call-to-action parsed by Gson; actionUrl reads the JSON key "url", while the other
 * fields match their key names.
 */
package com.zendevia.common.cta

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallToAction(
    @SerializedName("type")
    val type: String,
    @SerializedName("typeTranslation")
    val typeTranslation: String,
    @SerializedName("trackUrl")
    val trackUrl: String,
    @SerializedName("url")
    val actionUrl: String,
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
