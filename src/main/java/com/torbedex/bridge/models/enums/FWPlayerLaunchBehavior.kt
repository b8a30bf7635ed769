package com.torbedex.bridge.models.enums

/**
 * How the player sounds when it first opens.
 */
enum class FWPlayerLaunchBehavior {
  Default,
  MuteOnFirstLaunch,
}
