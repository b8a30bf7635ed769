/*
 * Navigator module method names as literal rawValue strings. They cover native container push and
 * pop, the floating player, and a PiP check.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWNavigatorModuleCallMethod(val rawValue: String) {
  PushNativeContainer("pushNativeContainer"),
  PopNativeContainer("popNativeContainer"),
  CanPopNativeContainer("canPopNativeContainer"),
  StartFloatingPlayer("startFloatingPlayer"),
  StopFloatingPlayer("stopFloatingPlayer"),
  IsPiPShown("isPiPShown")
}
