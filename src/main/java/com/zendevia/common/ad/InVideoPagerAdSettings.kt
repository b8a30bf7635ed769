/*
 * Models pager ad settings as a sealed hierarchy, so a when over its subclasses stays exhaustive.
 * Every subclass must expose offset and interval, and PreRollIma takes both from its optional
 * nested interstitial.
 */
package com.zendevia.common.ad

import java.io.Serializable

sealed class InVideoPagerAdSettings(val adTag: String, val showOnlyOnce: Boolean) : Serializable {
    companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID = 1L
    }

    abstract val offset: Int
    abstract val interval: Int

    /**
     * Every interstitial subclass has showOnlyOnce fixed to false.
     */
    sealed class Interstitial(adTag: String) : InVideoPagerAdSettings(adTag, showOnlyOnce = false) {
        class Fwai(adTag: String, override val offset: Int, override val interval: Int) :
            Interstitial(adTag)
    }

    data class PreRollIma(val adTagUrl: String, val interstitialAdSettings: Interstitial?) :
        InVideoPagerAdSettings(adTagUrl, showOnlyOnce = false) {
        override val offset: Int
            get() = when (val interstitial = interstitialAdSettings) {
                is Interstitial.Fwai -> interstitial.offset
                // With no interstitial, offset and interval both read as zero.
                null -> 0
            }
        override val interval: Int
            get() = when (val interstitial = interstitialAdSettings) {
                is Interstitial.Fwai -> interstitial.interval
                null -> 0
            }
    }
}
