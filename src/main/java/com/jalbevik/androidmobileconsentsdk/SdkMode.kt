package com.jalbevik.androidmobileconsentsdk

/**
 * How the SDK runs: Standard, or with the IAB TCF v2.2 framework (TC data stored under the
 * IABTCF_ keys and the page's TCF API loaded). It travels to the consent activity as an intent
 * extra, so it is Serializable as every enum is.
 */
enum class SdkMode {
    Standard,
    IabTCFv_2_2
}
