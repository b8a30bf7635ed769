package com.zendevia.player

/**
 * Settings shared by the players of one module: in debug, ExoPlayer's events are logged.
 */
class PlayerConfigProvider(var isDebug: Boolean = false)
