package com.zendevia.livestream.singlehost.internal

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule

/**
 * The single-host livestream DI module that SingleHostLivestreamPlayerInitializer exposes. The
 * single-host player it binds (LivestreamPlayer under
 * LivestreamPlayerFactory.SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER) comes with the livestream player
 * screens; until then the factory answers MissingModule for single-host streams.
 */
internal object SingleHostLivestreamModule {
    val module: DiModule = module { }
}
