package com.zendevia.player.pager.optionmenu

import com.zendevia.common.di.PLAYER_SHOW_CAPTION
import com.zendevia.common.di.PLAYER_SHOW_SUBTITLE_QUALIFIER
import com.zendevia.common.di.SHARE_BUTTON_POSITION_QUALIFIER
import com.zendevia.common.di.SHARE_BUTTON_VISIBILITY_QUALIFIER
import com.zendevia.common.feed.FeedElement
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSheetViewModel
import com.zendevia.player.pager.optionmenu.subtitle.SubtitleMenuViewModel
import com.zendevia.viewoptions.PlayerOption

/**
 * A new scope for each option sheet: its view model, for the feed element and branding link the
 * sheet hands in, with the share, caption, subtitle and logo settings of the player's scope the
 * sheet is bound under.
 */
internal val shareDialogFragmentScope: DiScope
    get() = scope {
        module {
            viewModel { parameters ->
                OptionMenuSheetViewModel(
                    feedElement = parameters.get<FeedElement>(),
                    showFireworkLogo = provide<PlayerOption>().showFireworkLogo ?: PlayerOption.DEFAULT_SHOW_FIREWORK_LOGO,
                    showShareButton = provide(SHARE_BUTTON_VISIBILITY_QUALIFIER),
                    shareButtonPosition = provide(SHARE_BUTTON_POSITION_QUALIFIER),
                    showCaption = provide(PLAYER_SHOW_CAPTION),
                    logoConfig = provide(),
                    playerSharedViewModel = provide(),
                    brandUrl = parameters.get<String>(),
                    shareCurrentContentUseCase = provide(),
                    playerOrchestrator = provide(),
                    subtitleHelper = provide(),
                    pipObservable = provide(),
                    showSubtitle = provide(PLAYER_SHOW_SUBTITLE_QUALIFIER),
                    shareTracker = provide(),
                )
            }
        }
    }

/**
 * A new scope for each subtitle menu view: its view model, for the subtitles the view hands in.
 */
internal fun getSubtitleMenuViewScope(): DiScope = scope {
    module {
        viewModel { parameters ->
            SubtitleMenuViewModel(parameters.get(), provide(), provide())
        }
    }
}
