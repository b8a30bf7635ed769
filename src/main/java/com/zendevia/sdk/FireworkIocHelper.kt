package com.zendevia.sdk

/**
 * Helpers for the SDK's lookups: a lookup that found nothing fails with the message it is given.
 */
object FireworkIocHelper {
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
