/*
 * Builds the player activity's dependency scopes for three cases: opened from a feed view or deck,
 * opened alone from a link, and a story block shown full screen. The first two add the core player
 * module, the play/pause view models and playerBindings; a link also gets feed embed bindings, a
 * deck its own audio state. playerBindings turns the ViewOptions it finds into one binding per
 * setting, each null replaced by its DEFAULT_ constant, then wires the story block helper,
 * analytics, sharing, orchestrator, page feed, shared view model and the pager's view models. The
 * story block scope adds only a non-compact provider and the pager's view models.
 */
package com.zendevia.player.pager

import android.app.Activity
import com.zendevia.ads.AdSettingsRepository
import com.zendevia.ads.AdsRepository
import com.zendevia.ads.internal.NoAdsRepository
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.chat.ChatStyle
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.AUTO_PLAY_ON_COMPLETE_QUALIFIER
import com.zendevia.common.getPlayerCoreScopedModule
import com.zendevia.common.di.CHAT_STYLE_QUALIFIER
import com.zendevia.common.di.CTA_DELAY_QUALIFIER
import com.zendevia.common.di.CTA_HIGHLIGHT_DELAY_QUALIFIER
import com.zendevia.common.di.CTA_STYLE_QUALIFIER
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.ENABLE_PIP_MODE_QUALIFIER
import com.zendevia.common.di.MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER
import com.zendevia.common.di.MUTE_BUTTON_VISIBILITY_QUALIFIER
import com.zendevia.common.di.PLAYER_ENABLE_IMMERSIVE_MODE
import com.zendevia.common.di.PLAYER_ENABLE_ROTATE_ORIENTATION_QUALIFIER
import com.zendevia.common.di.PLAYER_FEED_COMPLETE_ACTION_QUALIFIER
import com.zendevia.common.di.PLAYER_HIDE_TAP_TO_ENTER_LIVESTREAM_QUALIFIER
import com.zendevia.common.di.PLAYER_IGNORE_CONTENT_RATIO_MISMATCH_QUALIFIER
import com.zendevia.common.di.PLAYER_IS_ARROW_BUTTON_VISIBLE_QUALIFIER
import com.zendevia.common.di.PLAYER_PRODUCT_CARD_CLICK_BEHAVIOR_QUALIFIER
import com.zendevia.common.di.PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER
import com.zendevia.common.di.PLAYER_SCROLLING_ORIENTATION_QUALIFIER
import com.zendevia.common.di.PLAYER_SHOW_CAPTION
import com.zendevia.common.di.PLAYER_SHOW_MORE_BUTTON
import com.zendevia.common.di.PLAYER_SHOW_PRODUCT_CARD
import com.zendevia.common.di.PLAYER_SHOW_SUBTITLE_QUALIFIER
import com.zendevia.common.di.PLAYER_SUBTITLE_BACKGROUND_COLOR_QUALIFIER
import com.zendevia.common.di.PLAYER_SUBTITLE_TEXT_COLOR_QUALIFIER
import com.zendevia.common.di.PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER
import com.zendevia.common.di.SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER
import com.zendevia.common.di.SHARE_BASE_URL_QUALIFIER
import com.zendevia.common.di.SHARE_BUTTON_POSITION_QUALIFIER
import com.zendevia.common.di.SHARE_BUTTON_VISIBILITY_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_ENABLE_VERTICAL_SWIPE_PARAM
import com.zendevia.common.di.STORY_BLOCK_IMMERSIVE_PARAM
import com.zendevia.common.di.STORY_BLOCK_IS_ARROW_BUTTON_VISIBLE_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.videofeed.internal.di.feedEmbedBindings
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.websocket.FeedWebSocketService
import com.zendevia.player.common.widget.playpause.playPauseFeatureModule
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.ShareContentHelper
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.insets.InsetsHolder
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.share.ShareCurrentContentUseCase
import com.zendevia.player.common.share.ShareResourceProvider
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockEnteredLivestreamController
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.tracking.FWWidgetType
import com.zendevia.player.common.tracking.PlayerIdRepository
import com.zendevia.player.common.tracking.ShareTracker
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.player.pager.internal.PlayerActivityViewModel
import com.zendevia.player.pager.internal.PlayerFeedElementRepositoryImpl
import com.zendevia.player.pager.internal.PlayerPagerViewModel
import com.zendevia.player.pager.internal.lazy.LazyLoader
import com.zendevia.player.pager.internal.lazy.LazyLoaderImpl
import com.zendevia.player.pager.internal.log.PlayerFeedElementRepositoryLogger
import com.zendevia.player.pager.internal.log.PlayerPagerLogger
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.viewoptions.CtaOption
import com.zendevia.viewoptions.PlayerOption
import com.zendevia.viewoptions.StoryBlockOption
import com.zendevia.viewoptions.ViewOptions

/**
 * The player opened from a feed view or a player deck, bound under that view's scope: the player
 * settings of the feed's [ViewOptions], its pages' feed over the feed's repository and the pager's
 * view models. A deck's player keeps an audio state of its own (released when it closes); a feed
 * view's player shares the feed's.
 */
internal fun PlayerActivity.feedViewPlayerActivityScope(isDeck: Boolean): DiScope = scope {
    // The label names the PlayerActivity receiver; the module calls below are unqualified, so
    // unlabeled this inside the builder is the scope builder, not the activity.
    val activity = this@feedViewPlayerActivityScope
    module(getPlayerCoreScopedModule())
    // playPauseFeatureModule is a getter that builds a new module on each access, so this scope
    // gets play/pause view model bindings of its own.
    module(playPauseFeatureModule)
    module {
        // The scope id is passed as a lambda, and playerBindings calls it only inside the
        // orchestrator and page feed bindings, so activity.scope is read when one of those is
        // first created, not while this scope is being built.
        playerBindings(activity) { activity.scope.scopeId }
        // Only a deck binds AudioStateObservable in this scope; for a feed view nothing is bound
        // here, so the lookup from PlayerPagerViewModel has to be met by the scope this one is
        // bound under.
        if (isDeck) {
            singleProvide {
                // The mute-on-launch flag is looked up by a literal string qualifier rather than
                // an imported constant, so whatever binds that flag must use exactly the same
                // string.
                AudioStateObservable(
                    provide<Boolean>("MUTE_ON_LAUNCH_QUALIFIER"),
                    provide<GlobalAudioManager>(),
                    provide<String>(EMBED_INSTANCE_ID_QUALIFIER),
                )
            }
        }
    }
}

/**
 * The player opened on its own (a link), bound under no view: everything a feed view's scope
 * would give, for the feed resource of [viewOptions] (the SDK's default when unset), with its own
 * embed ([embedInstanceId]), errors, full-screen state and audio, then the player's bindings.
 */
internal fun PlayerActivity.deepLinkPlayerActivityScope(embedInstanceId: String, viewOptions: ViewOptions): DiScope =
    scope {
        // Same labeled capture as the feed view scope: the activity is needed for sharing and for
        // reading its scope id later.
        val activity = this@deepLinkPlayerActivityScope
        module(getPlayerCoreScopedModule())
        module(playPauseFeatureModule)
        module {
            // With no view to be bound under, feedEmbedBindings receives embedInstanceId and
            // viewOptions directly; it sits in the same module as playerBindings, which reads the
            // embed id and ViewOptions through provide.
            feedEmbedBindings(embedInstanceId, viewOptions)
            playerBindings(activity) { activity.scope.scopeId }
        }
    }

/**
 * The story block's player in full screen, bound under the story block's scope, whose player it
 * shows: only the pager's own view models are new, and the pages are not compact here.
 */
internal fun storyBlockPlayerActivityScope(): DiScope = scope {
    // Binds just two things: a compact-state provider and the pager's view models. Everything
    // those view models need besides that (feed repository, story block observable, audio state,
    // shared view model, logger, reporter) has to be found in the story block's scope.
    module {
        singleProvide<StoryBlockCompactStateProvider> {
            // Answers false on every call, so the pager and any control reading this provider
            // treat the full-screen pages as not compact.
            object : StoryBlockCompactStateProvider {
                override fun isInCompactStoryBlockView(): Boolean = false
            }
        }
        // No playerBindings call here, unlike the two other scopes, so the settings, orchestrator
        // and page feed are not rebuilt for full screen.
        pagerViewModels()
    }
}

/** The pager's and the activity's view models, over the player's feed of the scope. */
private fun DiModule.pagerViewModels() {
    // pagerViewModels runs from playerBindings and from storyBlockPlayerActivityScope, so each of
    // the three activity scopes binds this logger and both view models.
    singleProvide { PlayerPagerLogger() }
    // Bound with singleProvide, so one PlayerPagerViewModel per scope. Its arguments are resolved
    // by type except three qualified ones: autoplay on complete, mute button visibility and feed
    // complete action, which playerBindings binds with their defaults applied.
    singleProvide {
        PlayerPagerViewModel(
            playerFeedElementRepository = provide(),
            autoPlayOnComplete = provide(AUTO_PLAY_ON_COMPLETE_QUALIFIER),
            storyBlockObservable = provide(),
            storyBlockCompactStateProvider = provide(),
            audioStateObservable = provide(),
            playerSharedViewModel = provide(),
            showMuteButton = provide(MUTE_BUTTON_VISIBILITY_QUALIFIER),
            eventFilterDataStore = provide(),
            feedCompleteAction = provide(PLAYER_FEED_COMPLETE_ACTION_QUALIFIER),
            logger = provide(),
            videoAnalystsReporter = provide(),
        )
    }
    // Bound with viewModel rather than singleProvide, unlike the pager view model above; its three
    // arguments are resolved by type alone.
    viewModel { PlayerActivityViewModel(provide(), provide(), provide()) }
}

/**
 * What the player's pages, pager and option sheet read: the player settings of [viewOptions] (the
 * SDK's defaults where unset), the pages' feed over the parent's feed repository, the players'
 * orchestrator, the shared view model, sharing (through [activity]), analytics and story-block
 * state (none: not a story block).
 */
/** The player's bindings for a story block's scope, whose id [scopeId] gives. */
internal fun DiModule.storyBlockPlayerBindings(activity: Activity, scopeId: () -> String) =
    playerBindings(activity, scopeId)

/**
 * Each setting falls back to its own DEFAULT_ constant: a ViewOptions whose playerOption leaves
 * showMuteButton null gives PlayerOption.DEFAULT_SHOW_MUTE_BUTTON under
 * MUTE_BUTTON_VISIBILITY_QUALIFIER, and that is what PlayerPagerViewModel gets as showMuteButton.
 * The lazy delegates are shared by every lambda below, so ViewOptions is looked up at most once
 * per call of this function.
 */
private fun DiModule.playerBindings(activity: Activity, scopeId: () -> String) {
    // Read at the first lookup, once the scope is bound under the one that holds the options.
    val viewOptions by lazy { provide<ViewOptions>() }
    // Also lazy, so both options are taken from the one ViewOptions instance, and only when a
    // binding that needs them is first requested.
    val playerOption by lazy { viewOptions.playerOption }
    val storyBlockOption by lazy { viewOptions.storyBlockOption }
    // Binds the raw PlayerOption with its nullable fields as they are; the bindings below expose
    // each field separately, with its default applied.
    singleProvide { playerOption }
    // These three are unqualified, so they are found by their type alone.
    singleProvide { playerOption.playerMode ?: PlayerOption.DEFAULT_PLAYER_MODE }
    singleProvide { playerOption.playerUiOption ?: PlayerOption.DEFAULT_PLAYER_UI_OPTION }
    singleProvide { playerOption.logoConfig ?: PlayerOption.DEFAULT_LOGO_CONFIG }
    // One value, read by both PlayerPagerViewModel and PlayerSharedViewModel through this
    // qualifier, so the two cannot disagree on autoplay at the end of a video.
    singleProvide(AUTO_PLAY_ON_COMPLETE_QUALIFIER) {
        playerOption.autoPlayOnComplete ?: PlayerOption.DEFAULT_AUTO_PLAY_ON_COMPLETE
    }
    singleProvide(ENABLE_PIP_MODE_QUALIFIER) { playerOption.enablePipMode ?: PlayerOption.DEFAULT_ENABLE_PIP_MODE }
    // The share URL, visibility and position are bound one by one; ShareCurrentContentUseCase
    // below instead takes the custom share callback straight from playerOption, with no default.
    singleProvide(SHARE_BASE_URL_QUALIFIER) { playerOption.shareBaseUrl ?: PlayerOption.DEFAULT_SHARE_BASE_URL }
    singleProvide(SHARE_BUTTON_VISIBILITY_QUALIFIER) {
        playerOption.showShareButton ?: PlayerOption.DEFAULT_SHOW_SHARE_BUTTON
    }
    singleProvide(SHARE_BUTTON_POSITION_QUALIFIER) {
        playerOption.shareButtonPosition ?: PlayerOption.DEFAULT_SHARE_BUTTON_POSITION
    }
    singleProvide(MUTE_BUTTON_VISIBILITY_QUALIFIER) { playerOption.showMuteButton ?: PlayerOption.DEFAULT_SHOW_MUTE_BUTTON }
    // Read under this qualifier both by PlayButtonViewModel in the play/pause module and by
    // PlayerSharedViewModel below.
    singleProvide(PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER) {
        playerOption.showPlayPauseButtonInVideo ?: PlayerOption.DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_VIDEO
    }
    singleProvide(PLAYER_SHOW_CAPTION) { playerOption.showCaption ?: PlayerOption.DEFAULT_SHOW_CAPTION }
    singleProvide(PLAYER_SHOW_MORE_BUTTON) { playerOption.showMoreButton ?: PlayerOption.DEFAULT_SHOW_MORE_BUTTON }
    // Subtitle visibility and the two colors default independently: setting only the text color
    // leaves the background at DEFAULT_SUBTITLE_BACKGROUND_COLOR.
    singleProvide(PLAYER_SHOW_SUBTITLE_QUALIFIER) { playerOption.showSubtitle ?: PlayerOption.DEFAULT_PLAYER_SHOW_SUBTITLE }
    singleProvide(PLAYER_SUBTITLE_TEXT_COLOR_QUALIFIER) {
        playerOption.subtitleTextColor ?: PlayerOption.DEFAULT_SUBTITLE_TEXT_COLOR
    }
    singleProvide(PLAYER_SUBTITLE_BACKGROUND_COLOR_QUALIFIER) {
        playerOption.subtitleBackgroundColor ?: PlayerOption.DEFAULT_SUBTITLE_BACKGROUND_COLOR
    }
    singleProvide(PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER) {
        playerOption.reverseAudioControls ?: PlayerOption.DEFAULT_REVERSE_AUDIO_CONTROLS
    }
    singleProvide(PLAYER_ENABLE_ROTATE_ORIENTATION_QUALIFIER) {
        playerOption.enableRotateOrientation ?: PlayerOption.DEFAULT_ENABLE_ROTATE_ORIENTATION
    }
    singleProvide(PLAYER_HIDE_TAP_TO_ENTER_LIVESTREAM_QUALIFIER) {
        playerOption.tapToEnterLiveStreamHidden ?: PlayerOption.DEFAULT_TAP_TO_ENTER_LIVESTREAM_HIDDEN
    }
    singleProvide(PLAYER_ENABLE_IMMERSIVE_MODE) {
        playerOption.enableImmersiveMode ?: PlayerOption.DEFAULT_ENABLE_IMMERSIVE_MODE
    }
    singleProvide(PLAYER_SCROLLING_ORIENTATION_QUALIFIER) {
        playerOption.scrollingOrientation ?: PlayerOption.DEFAULT_SCROLLING_ORIENTATION
    }
    singleProvide(PLAYER_SHOW_PRODUCT_CARD) { playerOption.showProductCard ?: PlayerOption.DEFAULT_SHOW_PRODUCT_CARD }
    singleProvide(PLAYER_PRODUCT_CARD_CLICK_BEHAVIOR_QUALIFIER) {
        playerOption.productCardClickBehavior ?: PlayerOption.DEFAULT_PRODUCT_CARD_CLICK_BEHAVIOR
    }
    singleProvide(PLAYER_FEED_COMPLETE_ACTION_QUALIFIER) {
        playerOption.feedCompleteAction ?: PlayerOption.DEFAULT_FEED_COMPLETE_ACTION
    }
    singleProvide(PLAYER_IS_ARROW_BUTTON_VISIBLE_QUALIFIER) {
        playerOption.isArrowButtonVisible ?: PlayerOption.DEFAULT_IS_ARROW_BUTTON_VISIBLE
    }
    singleProvide(PLAYER_IGNORE_CONTENT_RATIO_MISMATCH_QUALIFIER) {
        playerOption.ignoreContentRatioMismatch ?: PlayerOption.DEFAULT_IGNORE_CONTENT_RATIO_MISMATCH
    }
    singleProvide(SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER) {
        playerOption.sdkHandleCtaButtonClick ?: PlayerOption.DEFAULT_SDK_HANDLE_CTA_BUTTON_CLICK
    }
    // CTA and chat settings come from viewOptions itself, not from playerOption; a null style
    // becomes a default-constructed CtaStyle or ChatStyle.
    singleProvide(CTA_STYLE_QUALIFIER) { viewOptions.ctaOption.ctaStyle ?: CtaStyle() }
    singleProvide(CTA_DELAY_QUALIFIER) {
        // Both CTA delays use CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE when unset but differ in
        // amount (DEFAULT_DELAY_SECONDS against DEFAULT_HIGHLIGHT_DELAY_SECONDS); a delay the
        // options do give replaces both its amount and its unit.
        viewOptions.ctaOption.ctaDelay ?: CtaDelay(CtaDelay.DEFAULT_DELAY_SECONDS, CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE)
    }
    singleProvide(CTA_HIGHLIGHT_DELAY_QUALIFIER) {
        viewOptions.ctaOption.ctaHighlightDelay
            ?: CtaDelay(CtaDelay.DEFAULT_HIGHLIGHT_DELAY_SECONDS, CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE)
    }
    singleProvide(CHAT_STYLE_QUALIFIER) { viewOptions.chatOption.chatStyle ?: ChatStyle() }
    // Story block settings come from storyBlockOption and are bound in feed view and link scopes
    // too, with the defaults where the options leave them null.
    singleProvide(STORY_BLOCK_IMMERSIVE_PARAM) {
        storyBlockOption.immersiveParam ?: StoryBlockOption.DEFAULT_IMMERSIVE_PARAM
    }
    singleProvide(STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER) {
        storyBlockOption.enableAutoPlay ?: StoryBlockOption.DEFAULT_STORY_BLOCK_OPTION_ENABLE_AUTO_PLAY
    }
    // PlayerSharedViewModel reads this one as enableAutoPauseInStoryBlock.
    singleProvide(STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER) {
        storyBlockOption.enableAutoPause ?: StoryBlockOption.DEFAULT_STORY_BLOCK_ENABLE_AUTO_PAUSE
    }
    singleProvide(MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER) {
        storyBlockOption.handleAppearanceManually ?: StoryBlockOption.DEFAULT_HANDLE_APPEARANCE_MANUALLY
    }
    singleProvide(STORY_BLOCK_ENABLE_VERTICAL_SWIPE_PARAM) {
        storyBlockOption.enableVerticalSwipe ?: StoryBlockOption.DEFAULT_ENABLE_VERTICAL_SWIPE
    }
    singleProvide(STORY_BLOCK_IS_ARROW_BUTTON_VISIBLE_QUALIFIER) {
        storyBlockOption.isArrowButtonVisible ?: StoryBlockOption.DEFAULT_IS_ARROW_BUTTON_VISIBLE
    }
    // Read through this qualifier by each player control's view model, as
    // showFullScreenIconOnStoryBlock.
    singleProvide(STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER) {
        storyBlockOption.showFullScreenIcon ?: StoryBlockOption.DEFAULT_IS_SHOW_FULL_SCREEN_ICON
    }

    // One StoryBlockHelper, built on the first request, is bound under three interfaces below, so
    // observable, commander and livestream-entry controller are the same object sharing one state,
    // as pipFeatureModule does with PipHelper.
    val storyBlock by lazy { StoryBlockHelper(false, provide(EMBED_INSTANCE_ID_QUALIFIER)) }
    singleProvide<StoryBlockObservable> { storyBlock }
    singleProvide<StoryBlockCommander> { storyBlock }
    singleProvide<StoryBlockEnteredLivestreamController> { storyBlock }
    // The autoplay setting falls back to PlayerOption.DEFAULT_AUTOPLAY; the two last arguments are
    // resolved by type.
    singleProvide {
        AutoPlayStatusObservable(
            provide(EMBED_INSTANCE_ID_QUALIFIER),
            playerOption.autoplay ?: PlayerOption.DEFAULT_AUTOPLAY,
            provide(),
            provide(),
        )
    }
    singleProvide { FeedResourceInfoProvider(provide()) }
    // AnalyticsEventsMapper and VideoAnalystsReporter are single per scope and handed by type to
    // the orchestrator, the shared view model, the play button view model and, for the reporter,
    // the pager view model, so all of them use the same instances.
    singleProvide { AnalyticsEventsMapper(provide(), provide(EMBED_INSTANCE_ID_QUALIFIER), provide()) }
    singleProvide { VideoAnalystsReporter(provide()) }
    // Built with FWWidgetType.STORYBLOCK in every scope that calls playerBindings, feed view and
    // link alike; that enum has only this value.
    singleProvide { PlayerIdRepository(FWWidgetType.STORYBLOCK, provide()) }
    singleProvide { ShareTracker() }
    // Needs the Activity: ShareResourceProvider and ShareContentHelper are constructed here from
    // it directly, not looked up through the scope.
    singleProvide {
        ShareCurrentContentUseCase(
            analyticsReporter = provide(),
            resourceProvider = ShareResourceProvider(activity),
            shareHelper = ShareContentHelper(activity),
            errorReporter = provide(),
            feedResourceInfoProvider = provide(),
            embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER),
            shareUrlCustomCallback = playerOption.shareUrlCustomCallBack,
            autoPlayStatusObservable = provide(),
        )
    }
    // A MoreOptionsViewHelper of this scope's own, a separate instance from the one
    // moreFeatureModule binds for the SDK.
    singleProvide { MoreOptionsViewHelper() }
    singleProvide { InsetsHolder() }
    singleProvide { PlayerLogger("Player") }
    singleProvide {
        // scopeId() is called when the orchestrator is first created, so its parent scope id is
        // that of the scope this binding lives in.
        PlayerOrchestrator(
            parentScopeId = scopeId(),
            livestreamPlayerFactory = provide(),
            hostAppAnalyticsReporter = provide(),
            analyticsEventsMapper = provide(),
            videoAnalystsReporter = provide(),
        )
    }
    // The same NoAdsRepository object is bound under both ad interfaces.
    singleProvide<AdsRepository> { NoAdsRepository }
    singleProvide<AdSettingsRepository> { NoAdsRepository }
    // Takes FIRST_NEXT_ITEMS, 3, as its first argument; by that constant's note, with element 5
    // selected the first load covers elements 6 to 8. Its other three arguments are resolved by
    // type.
    singleProvide<LazyLoader> { LazyLoaderImpl(FIRST_NEXT_ITEMS, provide(), provide(), provide()) }
    // The page feed rests on the feed repository and resource found by type, and gets a new
    // FeedWebSocketService keyed by the same scopeId() that the orchestrator receives.
    singleProvide<PlayerFeedElementRepository> {
        PlayerFeedElementRepositoryImpl(
            feedRepository = provide(),
            feedResource = provide(),
            feedWebSocketService = FeedWebSocketService(scopeId(), provide<NetworkMonitor>(), FeedLogger()),
            lazyLoader = provide(),
            logger = PlayerFeedElementRepositoryLogger(),
        )
    }
    // Joins most of the bindings above: the story block helper through its interfaces, the
    // orchestrator, the page feed, the analytics singles and the qualified autoplay, auto-pause
    // and play/pause settings. It also gets a fresh StartEventStateContainer of its own.
    singleProvide {
        PlayerSharedViewModel(
            feedResource = provide(),
            errorReporter = provide(),
            playerOrchestrator = provide(),
            playerFeedElementRepository = provide(),
            autoPlayOnComplete = provide(AUTO_PLAY_ON_COMPLETE_QUALIFIER),
            enableAutoPauseInStoryBlock = provide(STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER),
            isPlayPauseButtonVisible = provide(PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER),
            storyBlockCompactStateProvider = provide(),
            storyBlockObservable = provide(),
            storyBlockCommander = provide(),
            pipObservable = provide(),
            videoFinishedReporter = provide(),
            embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER),
            feedResourceInfoProvider = provide(),
            analyticsEventsMapper = provide(),
            videoAnalystsReporter = provide(),
            eventFilterDataStore = provide(),
            startEventStateContainer = StartEventStateContainer(),
            hostAppAnalyticsReporter = provide(),
            playerIdRepository = provide(),
        )
    }
    // Comes last, in the same module as the settings, page feed and shared view model that the
    // pager view models are built from.
    pagerViewModels()
}

/** How many elements after the selected one the player loads first: the pages it keeps off screen. */
private const val FIRST_NEXT_ITEMS = 3
