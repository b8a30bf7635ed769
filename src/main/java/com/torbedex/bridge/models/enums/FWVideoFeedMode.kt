/*
 * Feed layouts, each paired with the string Dart sends for it.
 */
package com.torbedex.bridge.models.enums

/**
 * The feed's layout.
 */
enum class FWVideoFeedMode(val rawValue: String) {
  Row("row"),
  Column("column"),
  Grid("grid"),
}
