package com.zendevia.sdk.internal

import android.content.Context
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.feed.FeedResource
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScopeImpl
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.sdk.FireworkIoc
import com.zendevia.sdk.PlayerLaunchResult
import com.zendevia.utility.UniqueIdProvider
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ViewOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Opens the SDK's player from outside a feed view (see [com.zendevia.sdk.PlayerLaunchResult]).
 */
internal class PlayerLauncher(
    private val context: Context,
    private val uniqueIdProvider: UniqueIdProvider,
    private val trafficSourceRepository: TrafficSourceRepository,
) {

    /**
     * Opens the player (in the SDK's launch mode) on the content of [url], a share link, with the
     * player settings of [viewOptions]; the link's parameters are kept as traffic sources. The
     * player reads the options from a scope of their own, bound for it under the global scope.
     */
    fun launch(url: String, viewOptions: ViewOptions): PlayerLaunchResult {
        if (!SdkStateHolder.isSdkInitialized()) {
            return PlayerLaunchResult.Failure("The SDK is not initialized")
        }
        if (url.isBlank()) {
            return PlayerLaunchResult.Failure("No url to open")
        }
        CoroutineScope(Dispatchers.IO).launch { trafficSourceRepository.saveTrafficSources(url) }
        val options = ViewOptions.Builder()
            .layoutOption(viewOptions.layoutOption)
            .titleOption(viewOptions.titleOption)
            .playerOption(viewOptions.playerOption)
            .ctaOption(viewOptions.ctaOption)
            .chatOption(viewOptions.chatOption)
            .adOption(viewOptions.adOption)
            .adBadgeOption(viewOptions.adBadgeOption)
            .baseOption(
                BaseOption.Builder()
                    .feedResource(FeedResource.ShareUrl(url))
                    .progressBarColor(viewOptions.baseOption.progressBarColor)
                    .build(),
            )
            .storyBlockOption(viewOptions.storyBlockOption)
            .playerDeckOption(viewOptions.playerDeckOption)
            .build()
        val optionsScope = DiScopeImpl().apply { module { singleProvide { options } } }
        GlobalDiScope.bind(optionsScope)
        context.startActivity(
            PlayerActivity.getIntent(
                context = context,
                parentScopeId = optionsScope.scopeId,
                embedInstanceId = uniqueIdProvider.UUID,
                entryPoint = PlayerActivity.EntryPoint.DEEP_LINK,
                selectedIndex = 0,
                launchMode = FireworkIoc.playerLauncherMode,
            ),
        )
        return PlayerLaunchResult.Success
    }
}
