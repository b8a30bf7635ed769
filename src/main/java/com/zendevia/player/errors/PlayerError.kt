package com.zendevia.player.errors

/**
 * A Player error.
 *
 * @property code reference of the error
 * @property message message with details of the error
 * @property throwable causing exception, if any
 */
data class PlayerError(val code: Int, val message: String, val throwable: Throwable?)
