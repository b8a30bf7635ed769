/*
 * Wraps the VastAd entries found under the JSON key ads.
 */
package com.zendevia.ads.internal.remote

import com.google.gson.annotations.SerializedName

data class VastAds(@SerializedName("ads") val ads: List<VastAd>? = null)
