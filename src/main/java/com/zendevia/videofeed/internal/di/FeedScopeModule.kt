package com.zendevia.videofeed.internal.di

import com.google.gson.Gson
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.ParentScopeHolder
import com.zendevia.common.feed.FeedResource
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorObservable
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.internal.FwErrorRelay
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.FeedRepositoryImpl
import com.zendevia.feed.fullscreen.FullscreenState
import com.zendevia.feed.fullscreen.FullscreenStateController
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.imageloading.firework.imageLoaderModule
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.videofeed.internal.FeedViewModel
import com.zendevia.videofeed.internal.util.DeckPlayerManager
import com.zendevia.viewoptions.LogoConfig
import com.zendevia.viewoptions.ViewOptions

/**
 * The scope of one feed view's embed ([embedInstanceId]): the feed of its options' resource (the
 * SDK's default when unset), its view model, errors, full-screen state, audio, inline player and
 * the holder its scope is handed to while its player is full screen. The player opened from the
 * feed is bound under it.
 */
internal class FeedScopeModule(
    private val embedInstanceId: String,
    private val viewOptions: ViewOptions,
) : (DiScope) -> Unit {
    override fun invoke(scope: DiScope) {
        scope.module { feedEmbedBindings(embedInstanceId, viewOptions) }
        scope.module {
            singleProvide { FeedViewModel(provide(), provide()) }
        }
    }
}

/** What a feed view's and a player deck's scopes both hold. */
internal fun DiModule.feedEmbedBindings(embedInstanceId: String, viewOptions: ViewOptions) {
    imageLoaderModule()
    val feedResource = viewOptions.baseOption.feedResource ?: ViewOptions.DEFAULT_FEED_RESOURCE
    singleProvide(EMBED_INSTANCE_ID_QUALIFIER) { embedInstanceId }
    singleProvide { viewOptions }
    singleProvide<FeedResource> { feedResource }
    singleProvide<FeedRepository> {
        FeedRepositoryImpl(
            httpClient = provide<HttpClient>(),
            gson = provide<Gson>(),
            feedResource = feedResource,
            logoConfig = viewOptions.playerOption.logoConfig ?: LogoConfig.NoLogo,
            shareBaseUrl = viewOptions.playerOption.shareBaseUrl.orEmpty(),
        )
    }
    val errors = FwErrorRelay()
    singleProvide<FwErrorObservable> { errors }
    singleProvide<FwErrorReporter> { errors }
    val fullscreenState = FullscreenState()
    singleProvide<FullscreenStateHolder> { fullscreenState }
    singleProvide<FullscreenStateController> { fullscreenState }
    singleProvide { ParentScopeHolder() }
    singleProvide {
        AudioStateObservable(provide<Boolean>("MUTE_ON_LAUNCH_QUALIFIER"), provide<GlobalAudioManager>(), embedInstanceId)
    }
    singleProvide { DeckPlayerManager() }
}
