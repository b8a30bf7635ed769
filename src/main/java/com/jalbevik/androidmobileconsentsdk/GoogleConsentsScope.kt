/*
 * Holds the same seven nullable flags as GoogleConsents in a distinct type, and is what
 * TASharedInstance.initSdk passes to its listener.
 */
package com.jalbevik.androidmobileconsentsdk

data class GoogleConsentsScope(
  val grantedAdStorage: Boolean?,

  val grantedAnalyticsStorage: Boolean?,

  val grantedAdUserData: Boolean?,

  val grantedAdPersonalization: Boolean?,

  val grantedSecurityStorage: Boolean?,

  val grantedFunctionalityStorage: Boolean?,

  val grantedPersonalizationStorage: Boolean?,
)
