package com.zendevia.player.pager

import android.app.Activity
import com.zendevia.common.feed.FeedResource
import com.zendevia.di.DiManager
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.DiScopeImpl
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.videofeed.options.ViewOptionsMerger
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ViewOptions
import java.util.UUID

/**
 * Opens the player on the playlist an element of a playlist group comes from: the player's own
 * feed of that playlist (its link entry), with the options of the view it is opened from. The
 * player reads the options from a scope this launcher binds for the launch; [cleanup] unbinds
 * them.
 */
class PlaylistGroupPlayerLauncher {

    private val launchScopes = mutableListOf<DiScope>()

    fun launch(
        activity: Activity,
        viewOptions: ViewOptions,
        channelId: String,
        playlistId: String,
        launchMode: PlayerLaunchMode,
        isDeck: Boolean = false,
    ) {
        val playlistOptions = ViewOptionsMerger.prioritizedMerge(
            ViewOptions.Builder()
                .baseOption(BaseOption.Builder().feedResource(FeedResource.Playlist(channelId, playlistId)).build())
                .build(),
            viewOptions,
        )
        val scope = DiScopeImpl().apply { module { singleProvide { playlistOptions } } }
        GlobalDiScope.bind(scope)
        launchScopes += scope
        activity.startActivity(
            PlayerActivity.getIntent(
                activity,
                scope.scopeId,
                UUID.randomUUID().toString(),
                PlayerActivity.EntryPoint.DEEP_LINK,
                0,
                launchMode,
                isDeck,
            )
        )
    }

    fun cleanup() {
        launchScopes.forEach { DiManager.unbindDi(it) }
        launchScopes.clear()
    }
}
