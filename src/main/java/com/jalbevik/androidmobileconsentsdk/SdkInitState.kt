/*
 * Pairs an SdkInitStatus with an optional message that defaults to null.
 */
package com.jalbevik.androidmobileconsentsdk

data class SdkInitState(
  val status: SdkInitStatus,
  val message: String? = null
)
