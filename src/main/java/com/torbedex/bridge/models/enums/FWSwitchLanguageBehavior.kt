package com.torbedex.bridge.models.enums

/**
 * What happens to the open activities when the app language changes.
 */
enum class FWSwitchLanguageBehavior {
  RestartingActivity,
  NotRestartingActivity,
}
