package com.zendevia.videofeed.internal.di

import android.app.Activity
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.logger.DefaultLogWriter
import com.zendevia.videofeed.internal.PlayerDeckViewModel
import com.zendevia.viewoptions.ViewOptions

/**
 * The scope of one player deck's embed: a feed view's bindings (see [FeedScopeModule]) with the
 * deck's view model, its log and the activity it shows in.
 */
internal class DeckScopeDefinition(
    private val embedInstanceId: String,
    private val viewOptions: ViewOptions,
    private val activity: Activity,
) : (DiScope) -> Unit {
    override fun invoke(scope: DiScope) {
        scope.module { feedEmbedBindings(embedInstanceId, viewOptions) }
        scope.module {
            singleProvide<Activity> { activity }
            singleProvide<DefaultLogWriter> {
                object : DefaultLogWriter {
                    override val tag = "FwPlayerDeckView"
                }
            }
            singleProvide { PlayerDeckViewModel(provide(), provide(), provide(), provide()) }
        }
    }
}
