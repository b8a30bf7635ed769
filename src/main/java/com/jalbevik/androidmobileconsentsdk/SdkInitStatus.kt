package com.jalbevik.androidmobileconsentsdk

/**
 * The status part of [SdkInitState].
 */
enum class SdkInitStatus {
    SUCCESS,
    ERROR
}
