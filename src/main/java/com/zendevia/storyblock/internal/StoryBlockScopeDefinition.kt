package com.zendevia.storyblock.internal

import android.app.Activity
import com.zendevia.common.di.USED_ON_JETPACK_COMPOSE_QUALIFIER
import com.zendevia.common.getPlayerCoreScopedModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.widget.playpause.playPauseFeatureModule
import com.zendevia.player.pager.storyBlockPlayerBindings
import com.zendevia.videofeed.internal.di.feedEmbedBindings
import com.zendevia.viewoptions.ViewOptions

/**
 * The scope of one story block's embed ([embedInstanceId]): a feed view's bindings for the feed of
 * its [viewOptions], the player it shows in place (compact) with the pager's view models, and the
 * story block's view model. The full-screen player is bound under it.
 */
internal class StoryBlockScopeDefinition(
    private val activity: Activity,
    private val embedInstanceId: String,
    private val viewOptions: ViewOptions,
) : (DiScope) -> Unit {
    override fun invoke(scope: DiScope) {
        scope.module { feedEmbedBindings(embedInstanceId, viewOptions) }
        scope.module(getPlayerCoreScopedModule())
        scope.module(playPauseFeatureModule)
        scope.module {
            singleProvide(USED_ON_JETPACK_COMPOSE_QUALIFIER) { false }
            singleProvide<StoryBlockCompactStateProvider> {
                object : StoryBlockCompactStateProvider {
                    override fun isInCompactStoryBlockView(): Boolean = true
                }
            }
            storyBlockPlayerBindings(activity) { scope.scopeId }
            singleProvide { StoryBlockViewModel(provide(), provide(), provide()) }
        }
    }
}
