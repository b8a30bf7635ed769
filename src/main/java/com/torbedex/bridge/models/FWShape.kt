package com.torbedex.bridge.models

/**
 * The shape of a player button, by the name Dart sends.
 */
enum class FWShape(val rawValue: String) {
  ROUND_RECTANGLE("roundRectangle"),
  OVAL("oval");

  companion object {
    /** The shape named [value]; null for a name no shape has. */
    @JvmStatic
    fun deserialize(value: String): FWShape? = values().firstOrNull { it.rawValue == value }
  }
}
