/*
 * Holds ad-fetching options, a timeout in seconds and a map of VAST attributes, both nullable and
 * set only through Builder. Unlike the builder, prioritizedMerge always yields non-null values,
 * because it falls back to the defaults.
 */
package com.zendevia.common.ad

class AdOption private constructor(
    val adsFetchTimeoutInSeconds: Int? = null,
    val vastAttributes: Map<String, String>? = null
) {

    companion object {
        const val DEFAULT_ADS_FETCH_TIMEOUT_IN_SECONDS = 10
        const val DEFAULT_ADS_REQUIRED_TO_LOAD_FEEDS = false

        /**
         * For example, a priority timeout of null with a fallback of 30 gives 30, and two nulls
         * give 10. The attribute map is taken whole from one side and is never combined key by
         * key.
         */
        fun prioritizedMerge(priorityAdOption: AdOption, adOption: AdOption): AdOption {
            return Builder().adsFetchTimeoutInSeconds(priorityAdOption.adsFetchTimeoutInSeconds
                ?: adOption.adsFetchTimeoutInSeconds ?: DEFAULT_ADS_FETCH_TIMEOUT_IN_SECONDS)
                .vastAttributes(priorityAdOption.vastAttributes
                    ?: adOption.vastAttributes
                    ?: emptyMap())
                .build()
        }
    }

    class Builder {
        /**
         * Stays null unless the setter, which takes a non-null Int, is called.
         */
        private var adsFetchTimeoutInSeconds: Int? = null
        private var vastAttributes: Map<String, String>? = null

        /**
         * Sets the AdsFetchTimeoutInSeconds property.
         */
        fun adsFetchTimeoutInSeconds(
            adsFetchTimeoutInSeconds: Int
        ) = apply { this.adsFetchTimeoutInSeconds = adsFetchTimeoutInSeconds }

        /**
         * Sets the VastAttributes property.
         */
        fun vastAttributes(
            vastAttributes: Map<String, String>?
        ) = apply { this.vastAttributes = vastAttributes }

        /**
         * Returns an [AdOption] object.
         */
        fun build(): AdOption {
            return AdOption(
                adsFetchTimeoutInSeconds,
                vastAttributes
            )
        }
    }
}
