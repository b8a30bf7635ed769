package com.zendevia.livestream.singlehost.internal

import android.content.Context
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamPlayerFactory

/**
 * The single-host (IVS) livestream player's DI module: a new [SingleHostLivestreamPlayer] for each
 * request, for the stream's playback URL and id that the request's parameters carry.
 */
internal object SingleHostLivestreamModule {

    val module: DiModule = module {
        factoryProvide(LivestreamPlayer::class.java, LivestreamPlayerFactory.SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER) {
            SingleHostLivestreamPlayer(
                context = provide(createKey("", Context::class.java), ParametersHolder()),
                playbackUrl = get<String>(LivestreamPlayerFactory.SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER),
                livestreamId = get<String>("feedElementId"),
            )
        }
    }
}
