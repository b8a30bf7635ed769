/*
 * Initializes the SDK once per process. It reads endpoint overrides from the app manifest's
 * meta-data, registers log appenders and starts the dependency-injection graph from local and
 * feature modules, then marks the SDK initialized. The runtime settings live in mutable fields and
 * are handed to the graph as functions that read them on every call, so changes made after init
 * still reach consumers. The picture-in-picture helpers look up PipCommander or PipObservable in
 * the global scope and fall back to defaults or errors when the graph is not running. The
 * leave-PiP flag is cached here until a commander exists to receive it.
 */
package com.zendevia.sdk

import android.content.Context
import android.content.pm.PackageManager
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.hostAppAnalyticsServiceModule
import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.authentication.authenticationServiceModule
import com.zendevia.bus.FwBusFactory
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.channelconn.username.LivestreamUsernameStorage
import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.SdkActions
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.hydration.VideoHydration
import com.zendevia.common.locale.localeModule
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.common.productinfo.commonServiceModule
import com.zendevia.cta.ctaFeatureModule
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.datatracking.dataTrackingServiceModule
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.startDi
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.environmentsettings.environmentSettingsModule
import com.zendevia.error.player.PipEnterError
import com.zendevia.feed.feedServiceModule
import com.zendevia.feed.feedTypeAdapterFactories
import com.google.gson.GsonBuilder
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.firework.FireworkImageLoaderFactory
import com.zendevia.livestream.livestreamServiceModule
import com.zendevia.logger.Logger
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.pip.PipCommander
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.pip.pipFeatureModule
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.video.di.videoModule
import com.zendevia.player.common.widget.giveaway.giveawayFeatureModule
import com.zendevia.player.common.widget.gateway.gatewayFeatureModule
import com.zendevia.player.common.widget.more.moreFeatureModule
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.common.widget.triviagiveaway.triviaGiveawayFeatureModule
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.linkFeatureModule
import com.zendevia.player.pager.livestreamplayer.livestreamPlayerFeatureModule
import com.zendevia.player.pager.livestreamplayer.livestreamTypeAdapterFactories
import com.zendevia.sdk.internal.AuthenticatorConfig
import com.zendevia.sdk.internal.BaseUrlConfig
import com.zendevia.sdk.internal.LogAppenderAdapter
import com.zendevia.sdk.internal.PlayerLauncher
import com.zendevia.sdk.internal.ProductInfoUserAgentConfigProvider
import com.zendevia.sdk.internal.timber.TimberLogAppender
import com.zendevia.shopping.shoppingFeatureModule
import com.zendevia.storage.CacheWindowManagerFactory
import com.zendevia.storage.KeyValueStorage
import com.zendevia.storage.KeyValueStorageFactory
import com.zendevia.tracking.TrackingLevel
import com.zendevia.tracking.filter.trackingFilterServiceModule
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.uikit.util.impressions.impressionsModule
import com.zendevia.useragent.UserAgentConfigProvider
import com.zendevia.useragent.userAgentServiceModule
import com.zendevia.utility.EnvironmentInfoProviderFactory
import com.zendevia.utility.TimeHelperFactory
import com.zendevia.utility.UniqueIdProvider
import com.zendevia.utility.UniqueIdProviderFactory
import com.zendevia.utility.getApplicationInfoCompat
import com.zendevia.videofeed.social.socialFeatureModule
import com.zendevia.livestream.LivestreamPlayerInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("EmptyFunctionBlock", "LongMethod")
internal object FireworkIoc {

    /**
     * These four settings reach the graph only through the function providers registered in
     * createBasicModule, which read the field on each call, so writes after init are seen by
     * whoever invokes those functions.
     */
    internal var trackingLevel: FwTrackingLevel = FwTrackingLevel.ALL
    internal var livestreamPlayerVersion: FwLivestreamPlayerVersion = FwLivestreamPlayerVersion.V1
    internal var videoPlayerVersion: FwVideoPlayerVersion = FwVideoPlayerVersion.V1
    internal var launchMode: FwPlayerActivityLaunchMode = FwPlayerActivityLaunchMode.SINGLE_TASK
    /**
     * Holds the flag while no PipCommander can be resolved, for example before init;
     * syncCachedPipSettings copies it across once the graph starts.
     */
    private var _preventPipOnLeave: Boolean = false

    private const val BASE_URL_METADATA_KEY = "fw_base_url"
    private const val PIXEL_BASE_URL_METADATA_KEY = "fw_pixel_base_url"
    private const val WEB_SOCKET_METADATA_KEY = "fw_web_socket"
    /**
     * 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms, which is ten days; it is passed as the window to
     * the cache window manager in createCoreModule.
     */
    private const val DISK_CACHE_INVALIDATE_TIME_IN_MILLIS = 10 * 24 * 60 * 60 * 1000L
    /**
     * Exposed to the graph under REDIRECT_COUNT_QUALIFIER.
     */
    private const val ADS_CONFIG_REDIRECT_RETRIES_COUNT = 5

    /**
     * Uses provideOrNull, so before the graph starts, or when no PipObservable is bound, this
     * yields false instead of throwing.
     */
    internal val isInPip: Boolean
        get() = GlobalDiScope.provideOrNull<PipObservable>(
            createKey("", PipObservable::class.java),
            ParametersHolder(),
        )?.isInPipMode(null) ?: false

    /**
     * The getter prefers the live commander's value and uses the cached field only when no
     * commander resolves. The setter always updates the cache and also forwards the value when a
     * commander exists, so a value set before init survives until syncCachedPipSettings runs.
     */
    internal var preventPipOnLeave: Boolean
        get() {
            val pipCommander = GlobalDiScope.provideOrNull<PipCommander>(
                createKey("", PipCommander::class.java),
                ParametersHolder(),
            )
            return pipCommander?.preventPipOnLeave ?: _preventPipOnLeave
        }
        set(value) {
            _preventPipOnLeave = value
            val pipCommander = GlobalDiScope.provideOrNull<PipCommander>(
                createKey("", PipCommander::class.java),
                ParametersHolder(),
            )
            pipCommander?.preventPipOnLeave = value
        }

    @Synchronized
    @Throws(PackageManager.NameNotFoundException::class)
    internal fun init(
        torbeDexConfig: TorbeDexConfig,
        onSuccess: (() -> Unit)? = null,
        onError: ((FireworkInitError) -> Unit)? = null,
    ) {
        // A repeated call reports AlreadyInitializedError through onError and changes no state.
        if (SdkStateHolder.isSdkInitialized()) {
            onError?.invoke(FireworkInitError.AlreadyInitializedError)
            return
        }

        val context = torbeDexConfig.context
        val applicationInfo = context.getApplicationInfoCompat(PackageManager.GET_META_DATA)
        // metaData is null when the app declares no meta-data. Each lookup then falls back to its
        // built-in default, both when the bundle is null and when its key is absent. For example,
        // declaring only fw_base_url overrides the API base while the pixel and socket URLs keep
        // their defaults.
        val metaData = applicationInfo.metaData
        val baseUrl = metaData?.getString(BASE_URL_METADATA_KEY, "https://api.sdk.example")
            ?: "https://api.sdk.example"
        val pixelBaseUrl = metaData?.getString(PIXEL_BASE_URL_METADATA_KEY, "https://pixel.sdk.example/")
            ?: "https://pixel.sdk.example/"
        val webSocketBaseUrl = metaData?.getString(WEB_SOCKET_METADATA_KEY, "wss://api.sdk.example/socket/websocket")
            ?: "wss://api.sdk.example/socket/websocket"

        // The host's appender, when one is supplied, is registered first. The Timber appender is
        // registered on every init that gets past the check.
        torbeDexConfig.logAppender?.let { logAppender ->
            Logger.registerAppender(LogAppenderAdapter(logAppender))
        }
        Logger.registerAppender(TimberLogAppender())
        // baseUrl feeds two places: the NABOO_BASE_URL_QUALIFIER string in the basic module and
        // the HTTP client's BaseUrlConfig in the core module.
        startDi(
            basicModule = createBasicModule(torbeDexConfig, baseUrl, pixelBaseUrl),
            coreModule = createCoreModule(baseUrl),
            torbeDexConfig = torbeDexConfig,
            webSocket = webSocketBaseUrl,
        )
        // Must come after startDi, because PipCommander is only bound by pipFeatureModule, which
        // is loaded there; called earlier, the lookup would return null and the cached flag would
        // be lost to the commander.
        syncCachedPipSettings()

        // Runs fire-and-forget on the IO dispatcher: init does not wait for it, and the scope is
        // not kept anywhere, so nothing can cancel it. The host's loader is used when one is
        // supplied; otherwise a Firework loader is created just for this call.
        CoroutineScope(Dispatchers.IO).launch {
            torbeDexConfig.imageLoaderImpl?.invalidateDiskCacheIfNeeded()
                ?: FireworkImageLoaderFactory.createInstance(context = context)
                    .invalidateDiskCacheIfNeeded()
        }

        // The closure passes no callbacks, so success or failure from this path is not reported to
        // anyone.
        SdkActions.enterPip = { enterPip(null, null) }
        // Reached only when every step above returned normally. If any of them throws, the SDK
        // stays uninitialized and onSuccess is never called.
        SdkStateHolder.sdkInitialized()
        onSuccess?.invoke()
    }

    private fun syncCachedPipSettings() {
        // Only a cached true is pushed. A cached false leaves whatever default the commander
        // already has.
        if (!_preventPipOnLeave) return
        val pipCommander = GlobalDiScope.provideOrNull<PipCommander>(
            createKey("", PipCommander::class.java),
            ParametersHolder(),
        )
        pipCommander?.preventPipOnLeave = _preventPipOnLeave
    }

    /**
     * With no commander bound, for example before init, this reports SdkIsNotInitialized;
     * otherwise the commander receives both callbacks.
     */
    internal fun enterPip(onSuccess: ((Boolean) -> Unit)?, onError: ((PipEnterError) -> Unit)?) {
        val pipCommander = GlobalDiScope.provideOrNull<PipCommander>(
            createKey("", PipCommander::class.java),
            ParametersHolder(),
        )
        if (pipCommander == null) {
            onError?.invoke(PipEnterError.SdkIsNotInitialized)
            return
        }
        pipCommander.enterPip(onSuccess, onError)
    }

    /**
     * Does nothing when no commander is bound, and gives no error signal.
     */
    internal fun closePip() {
        val pipCommander = GlobalDiScope.provideOrNull<PipCommander>(
            createKey("", PipCommander::class.java),
            ParametersHolder(),
        )
        pipCommander?.closePip()
    }

    /**
     * Reads launchMode on every access, so it reflects the latest assignment.
     */
    internal val playerLauncherMode: PlayerLaunchMode
        get() = launchMode.toPlayerLaunchMode()

    /**
     * The when has no else branch, so adding a new FwPlayerActivityLaunchMode value will not
     * compile until it is mapped here; the same applies to the other mappers below.
     */
    private fun FwPlayerActivityLaunchMode.toPlayerLaunchMode(): PlayerLaunchMode {
        return when (this) {
            FwPlayerActivityLaunchMode.SINGLE_TASK -> PlayerLaunchMode.SINGLE_TASK
            FwPlayerActivityLaunchMode.SINGLE_INSTANCE -> PlayerLaunchMode.SINGLE_INSTANCE
            FwPlayerActivityLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY -> PlayerLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY
        }
    }

    /**
     * Binds values taken from the host's config and the resolved URLs. Dependencies such as
     * KeyValueStorage or ProductInfoProvider come from other modules and are resolved by provide
     * when each singleton's lambda runs.
     */
    private fun createBasicModule(
        torbeDexConfig: TorbeDexConfig,
        baseUrl: String,
        pixelBaseUrl: String
    ): DiModule = module {
        singleProvide(Context::class.java, "") { torbeDexConfig.context }
        // The host loader is bound under its qualifier only when one was supplied, so its
        // consumers must cope with the binding being absent.
        if (torbeDexConfig.imageLoaderImpl != null) {
            singleProvide(ImageLoader::class.java, "HOST_APP_IMAGE_LOADER_QUALIFIER") {
                torbeDexConfig.imageLoaderImpl!!
            }
        }
        // In this global scope the story-block flag and the compact-state provider below both
        // report false.
        singleProvide(Boolean::class.javaObjectType, "IS_STORY_BLOCK_SCOPE_QUALIFIER") { false }
        singleProvide(StoryBlockCompactStateProvider::class.java, "") {
            val isStoryBlockScope = false
            object : StoryBlockCompactStateProvider {
                override fun isInCompactStoryBlockView(): Boolean = isStoryBlockScope
            }
        }
        // Strings and boxed primitives are told apart by qualifier name, since several bindings
        // share the same class; javaObjectType gives the boxed class the graph keys on.
        singleProvide(String::class.java, "CLIENT_ID_QUALIFIER") { torbeDexConfig.clientId }
        singleProvide(String::class.java, "SESSION_ID_QUALIFIER") { torbeDexConfig.sessionId }
        singleProvide(Int::class.javaObjectType, "REDIRECT_COUNT_QUALIFIER") { ADS_CONFIG_REDIRECT_RETRIES_COUNT }
        singleProvide(String::class.java, "NABOO_BASE_URL_QUALIFIER") { baseUrl }
        singleProvide(String::class.java, "PIXEL_BASE_URL_QUALIFIER") { pixelBaseUrl }
        singleProvide(Boolean::class.javaObjectType, "AUTO_PLAY_QUALIFIER") { false }
        singleProvide(Boolean::class.javaObjectType, "ENABLE_CACHE_QUALIFIER") { torbeDexConfig.enableCache }
        singleProvide(Long::class.javaObjectType, "MAX_CACHE_SIZE_IN_BYTE_QUALIFIER") {
            // The provided limit is the configured value. For example, a configured
            // 50,000,000 bytes yields 50,000,000.
            torbeDexConfig.maxCacheSizeBytes
        }
        singleProvide(Boolean::class.javaObjectType, "CHECKSUM_REQUIRED_QUALIFIER") {
            torbeDexConfig.checksumRequired
        }
        // The lambda captures torbeDexConfig.context directly but takes KeyValueStorage from the
        // core module.
        singleProvide {
            InternalUserIdProvider(torbeDexConfig.context, provide<KeyValueStorage>())
        }
        singleProvide {
            PlayerLauncher(provide<Context>(), provide<UniqueIdProvider>(), provide<TrafficSourceRepository>())
        }
        singleProvide<UserAgentConfigProvider> {
            ProductInfoUserAgentConfigProvider(provide<ProductInfoProvider>())
        }
        singleProvide {
            SubtitleHelper(torbeDexConfig.context, provide<KeyValueStorage>())
        }
        // factoryProvide gives each request a fresh KeyboardUtils, unlike the singleProvide
        // bindings around it.
        factoryProvide { KeyboardUtils() }
        singleProvide { NetworkMonitor(provide<Context>()) }
        singleProvide { AsteriskNotationFilterMatcher() }
        // muteOnLaunch is exposed both as a qualified Boolean and passed straight into
        // GlobalAudioManager, so both see the same config value.
        singleProvide(Boolean::class.javaObjectType, "MUTE_ON_LAUNCH_QUALIFIER") { torbeDexConfig.muteOnLaunch }
        singleProvide { GlobalAudioManager(provide<Context>(), torbeDexConfig.muteOnLaunch) }
        // Binding a function rather than a value means each invocation maps the current
        // trackingLevel field. For example, setting FwTrackingLevel.NONE after init makes the next
        // call return TrackingLevel.NONE. The three providers below work the same way.
        singleProvide<() -> TrackingLevel>(name = "TRACKING_LEVEL_QUALIFIER") {
            { trackingLevel.toTrackingLevel() }
        }
        singleProvide<() -> LivestreamPlayerVersion>(name = "LIVESTREAM_PLAYER_VERSION_QUALIFIER") {
            { livestreamPlayerVersion.toPlayerVersion() }
        }
        singleProvide<() -> VideoPlayerVersion>(name = "VIDEO_PLAYER_VERSION_QUALIFIER") {
            { videoPlayerVersion.toPlayerVersion() }
        }
        singleProvide<() -> PlayerLaunchMode>(name = "PLAYER_ACTIVITY_LAUNCH_MODE_QUALIFIER") {
            { launchMode.toPlayerLaunchMode() }
        }
        singleProvide { VideoFinishedReporter(provide<HostAppAnalyticsReporter>()) }
        // The livestream player's host hooks: the live widgets' view models take the same object.
        singleProvide { LivestreamImpl(LivestreamUsernameStorage(provide<KeyValueStorage>())) }
        // Resolves the interface to the LivestreamImpl singleton above rather than constructing a
        // new one, so both keys give the same object.
        singleProvide<Livestream> { provide<LivestreamImpl>() }
    }

    /**
     * Holds the shared infrastructure: JSON parsing, storage, cache window, IDs, time, the bus and
     * HTTP.
     */
    private fun createCoreModule(baseUrl: String): DiModule = module {
        singleProvide {
            // A single Gson instance carries both the feed and the livestream adapter factories,
            // so one parser handles both payload families.
            GsonBuilder()
                .apply {
                    feedTypeAdapterFactories.forEach {
                        registerTypeAdapterFactory(it)
                    }
                }
                .apply {
                    livestreamTypeAdapterFactories.forEach {
                        registerTypeAdapterFactory(it)
                    }
                }
                .create()
        }
        // The KeyValueStorage bound here is the one that InternalUserIdProvider, SubtitleHelper,
        // LivestreamImpl and the cache window manager pull in.
        singleProvide { KeyValueStorageFactory.create(provide<Context>()) }
        // Uses the ten-day DISK_CACHE_INVALIDATE_TIME_IN_MILLIS as its window.
        singleProvide {
            CacheWindowManagerFactory.create(
                keyValueStorage = provide<KeyValueStorage>(),
                cacheWindowInMillis = DISK_CACHE_INVALIDATE_TIME_IN_MILLIS
            )
        }
        singleProvide { EnvironmentInfoProviderFactory.create(provide<Context>()) }
        singleProvide { UniqueIdProviderFactory.create() }
        singleProvide { TimeHelperFactory.create() }
        // Two bus bindings come from the same factory: one from create and one from
        // createReadOnly.
        singleProvide { FwBusFactory.create() }
        singleProvide { FwBusFactory.createReadOnly() }
        // The client's base URL is the manifest value or its default that init resolved.
        singleProvide { HttpClientFactory.createOkHttp(BaseUrlConfig(baseUrl = baseUrl)) }
    }

    private fun startDi(
        basicModule: DiModule,
        coreModule: DiModule,
        torbeDexConfig: TorbeDexConfig,
        webSocket: String,
    ) {
        // Loads the fixed module list first, then one module per entry in
        // livestreamPlayerInitializers (none if the list is empty), then the extended module.
        startDi {
            modules(
                basicModule,
                coreModule,
                impressionsModule,
                localeModule,
                authenticationServiceModule,
                channelConnectionServiceModule,
                commonServiceModule,
                trackingFilterServiceModule,
                dataTrackingServiceModule,
                environmentSettingsModule,
                hostAppAnalyticsServiceModule,
                livestreamServiceModule,
                userAgentServiceModule,
                feedServiceModule,
                pipFeatureModule,
                moreFeatureModule,
                com.zendevia.di.functions.module {
                    // An inline module that adds VideoHydration alongside the bindings from
                    // videoModule.
                    singleProvide { VideoHydration() }
                    videoModule()
                },
                ctaFeatureModule,
                shoppingFeatureModule,
                socialFeatureModule,
                questionFeatureModule,
                giveawayFeatureModule,
                triviaGiveawayFeatureModule,
                pollFeatureModule,
                linkFeatureModule,
                gatewayFeatureModule,
                livestreamPlayerFeatureModule,
            )
            modules(
                torbeDexConfig.livestreamPlayerInitializers
                    .map(LivestreamPlayerInitializer::getLivestreamPlayerModule)
            )
            // createExtendedModule is evaluated here, after the two modules calls above. It looks
            // up InternalUserIdProvider and UniqueIdProvider through GlobalDiScope, so those two
            // bindings must already be resolvable at this point.
            module(createExtendedModule(torbeDexConfig, webSocket))
        }
    }

    /**
     * If either lookup comes back null, error throws IllegalStateException naming the missing
     * type, and init aborts before the SDK is marked initialized.
     */
    private fun createExtendedModule(torbeDexConfig: TorbeDexConfig, webSocket: String): DiModule {
        val internalUserIdProvider = GlobalDiScope.provide<InternalUserIdProvider>(
            createKey("", InternalUserIdProvider::class.java),
            ParametersHolder(),
        ) ?: error("No value found for type " + InternalUserIdProvider::class.java)
        val uniqueIdProvider = GlobalDiScope.provide<UniqueIdProvider>(
            createKey("", UniqueIdProvider::class.java),
            ParametersHolder(),
        ) ?: error("No value found for type " + UniqueIdProvider::class.java)
        return module {
            // The device ID is read once while the module is built, and that same string backs
            // both DEVICE_ID_QUALIFIER and the authenticator config's deviceId.
            val generatedUserId = internalUserIdProvider.get()
            singleProvide<String>(name = "DEVICE_ID_QUALIFIER") { generatedUserId }
            singleProvide<AuthenticatorConfigProvider> {
                // sessionId comes from uniqueIdProvider.UUID, not from
                // torbeDexConfig.sessionId.
                AuthenticatorConfig(
                    clientId = torbeDexConfig.clientId,
                    deviceId = generatedUserId,
                    userId = torbeDexConfig.userId,
                    sessionId = uniqueIdProvider.UUID
                )
            }
            // Binds the socket URL resolved in init: the manifest override or its default.
            singleProvide<String>(name = "WEB_SOCKET_BASE_URL_QUALIFIER") { webSocket }
        }
    }

    /**
     * Maps the public tracking enum onto the internal one value for value. The when is exhaustive,
     * so a new public value forces a mapping here.
     */
    private fun FwTrackingLevel.toTrackingLevel(): TrackingLevel {
        return when (this) {
            FwTrackingLevel.ALL -> TrackingLevel.ALL
            FwTrackingLevel.ESSENTIAL_ONLY -> TrackingLevel.ESSENTIAL_ONLY
            FwTrackingLevel.NONE -> TrackingLevel.NONE
        }
    }

    /**
     * Maps the public livestream player version onto the internal enum; only V1 and V2 exist on
     * each side.
     */
    private fun FwLivestreamPlayerVersion.toPlayerVersion(): LivestreamPlayerVersion {
        return when (this) {
            FwLivestreamPlayerVersion.V1 -> LivestreamPlayerVersion.V1
            FwLivestreamPlayerVersion.V2 -> LivestreamPlayerVersion.V2
        }
    }

    /**
     * Maps the public video player version onto the internal enum, mirroring the livestream mapper
     * above.
     */
    private fun FwVideoPlayerVersion.toPlayerVersion(): VideoPlayerVersion {
        return when (this) {
            FwVideoPlayerVersion.V1 -> VideoPlayerVersion.V1
            FwVideoPlayerVersion.V2 -> VideoPlayerVersion.V2
        }
    }
}
