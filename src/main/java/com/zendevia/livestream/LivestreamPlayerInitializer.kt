package com.zendevia.livestream

import com.zendevia.di.module.DiModule

/**
 * Hands the SDK the DI module of a livestream player implementation.
 */
interface LivestreamPlayerInitializer {
    fun getLivestreamPlayerModule(): DiModule
}
