/*
 * Picks the package to launch Custom Tabs with by passing the Chrome builds, then any extra names
 * given, to the androidx lookup.
 */
@file:JvmName("CustomTabsIntentHelper")

package com.github.ixsavel.flutter.plugins.customtabs.core.browser

import android.content.Context

import androidx.browser.customtabs.CustomTabsClient

// Chrome's release, beta, dev and canary builds, in that order of preference
private val CHROME_PACKAGES = listOf(
  "com.android.chrome",
  "com.chrome.beta",
  "com.chrome.dev",
  "com.chrome.canary"
)

internal fun getCustomTabsPackage(
  context: Context,
  ignoreDefault: List<String>?,
  additionalCustomTabs: Boolean
): String? {
  val packages = mutableListOf<String>().apply {
    addAll(CHROME_PACKAGES)
    // A null list adds nothing, so only the four Chrome names are searched.
    ignoreDefault?.let { addAll(it) }
  }
  return CustomTabsClient.getPackageName(
    context,
    packages,
    additionalCustomTabs
  )
}
