/*
 * Carries seven nullable consent flags; as a data class, instances with equal flags compare equal.
 */
package com.jalbevik.androidmobileconsentsdk

data class GoogleConsents(
  val grantedAdStorage: Boolean?,
  val grantedAnalyticsStorage: Boolean?,
  val grantedAdUserData: Boolean?,
  val grantedAdPersonalization: Boolean?,
  val grantedSecurityStorage: Boolean?,
  val grantedFunctionalityStorage: Boolean?,
  val grantedPersonalizationStorage: Boolean?,
)
