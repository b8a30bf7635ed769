/*
 * Null-safe emptiness check: it returns true for null, or when every text field is null or empty
 * and extras is empty.
 */
package com.moengage.core.internal.model.analytics

internal fun TrafficSource?.isEmpty(): Boolean {
  return this == null ||
      source.isNullOrEmpty() &&
      medium.isNullOrEmpty() &&
      campaignName.isNullOrEmpty() &&
      campaignId.isNullOrEmpty() &&
      content.isNullOrEmpty() &&
      term.isNullOrEmpty() &&
      extras.isEmpty()
}
