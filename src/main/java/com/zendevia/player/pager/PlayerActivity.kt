/*
 * Runs a full-screen player pager that can be opened from a feed view, a deep link or a story
 * block, or simply brought back to the front. On onCreate and onNewIntent it reads the entry point
 * from the intent, tears down whatever the previous entry point set up, and binds a new DI scope
 * for the new one. It then builds the view models, starts collecting their action flows and shows
 * a loader until a ShowPlayer action places the pager fragment. The mutable scope field is shared
 * state that almost every lookup goes through, so initDi must run before setupInsetsInterception
 * and initPlayerPager. onDestroy releases resources according to the entry point and unbinds DI
 * last.
 */
package com.zendevia.player.pager

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.PlayerMode
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.di.ParentScopeHolder
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.toggleKeepScreenOn
import com.zendevia.di.DiManager
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.feed.fullscreen.FullscreenStateController
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.insets.InsetsHolder
import com.zendevia.player.common.pip.PipSupportFragmentActivity
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.pager.databinding.FwPlayerPagerActivityPlayerBinding
import com.zendevia.player.pager.internal.PlayerActivityViewModel
import com.zendevia.player.pager.internal.display.PlayerImmersiveModeOption
import com.zendevia.player.pager.internal.display.setSystemBarMode
import com.zendevia.player.pager.optionmenu.OptionMenuSheetDialogFragment
import com.zendevia.player.pager.optionmenu.internal.OptionMenuScreenType
import com.zendevia.viewoptions.ViewOptions
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Open class; the companion's getIntent can instead start SingleInstancePlayerActivity or
 * SeparateSingleTaskPlayerActivity, depending on the launch mode.
 */
open class PlayerActivity : PipSupportFragmentActivity() {

    /**
     * First read in attachBaseContext, which runs before onCreate and therefore before initDi has
     * replaced scope.
     */
    private val localeProvider: LocaleProvider by com.zendevia.di.functions.lazyInject()
    private lateinit var binding: FwPlayerPagerActivityPlayerBinding
    /**
     * Assigned only at the end of initDi, after the scope is bound; showPlayer does nothing while
     * it is null, and onDestroy uses it to release audio for this embed.
     */
    override var embedInstanceId: String? = null
    /**
     * Read on each onResume to choose between immersive and plain full-screen system bars.
     */
    private val enableImmersiveMode: Boolean by lazyInject("PLAYER_ENABLE_IMMERSIVE_MODE")

    /**
     * These getters look the value up in the current scope on every access, so they follow scope
     * swaps; when the scope has no binding they return null and the calls on them are skipped.
     */
    private val fullscreenStateController: FullscreenStateController?
        get() = scope.provideOrNull(createKey<FullscreenStateController>(), ParametersHolder())

    private val parentScopeHolder: ParentScopeHolder?
        get() = scope.provideOrNull(createKey<ParentScopeHolder>(), ParametersHolder())

    private val storyBlockCommander: StoryBlockCommander?
        get() = scope.provideOrNull(createKey<StoryBlockCommander>(), ParametersHolder())

    /**
     * Null until initPlayerPager runs; once set, it is fetched under a key that includes the scope
     * id.
     */
    private var viewModel: PlayerActivityViewModel? = null
    private var playerSharedViewModel: PlayerSharedViewModel? = null
    /**
     * Collectors started by initPlayerPager; each new initPlayerPager cancels them first so that
     * onNewIntent does not leave two collectors on the same flows.
     */
    private val uiActionJobs: MutableList<Job> = mutableListOf()

    private var entryPoint: EntryPoint? = null
    /**
     * Captured in onNewIntent just before initDi, so initDi knows which previous setup to tear
     * down; it stays null on the first onCreate.
     */
    private var oldEntryPoint: EntryPoint? = null

    /**
     * Chooses the feed-view scope variant and decides whether the audio state observable is
     * released on teardown.
     */
    private var isDeck: Boolean = false

    /**
     * Starts as an empty scope; bindDiScopeForEntryPoint replaces it for every entry point except
     * REORDER_TO_FRONT.
     */
    override var scope: DiScope = EmptyScope()

    /**
     * Sent as a Serializable intent extra; REORDER_TO_FRONT intents carry no scope or embed ids.
     */
    enum class EntryPoint {
        FEED_VIEW,
        DEEP_LINK,
        STORY_BLOCK,
        REORDER_TO_FRONT,
    }

    /**
     * FEED_VIEW and STORY_BLOCK build their scope first and then bind it under the parent id.
     * DEEP_LINK binds under the parent only long enough to read ViewOptions, then rebinds a fresh
     * scope built from them with no parent id.
     */
    private fun bindDiScopeForEntryPoint(
        newIntent: Intent,
        entryPoint: EntryPoint,
        embedInstanceId: String,
    ) {
        when (entryPoint) {
            EntryPoint.FEED_VIEW -> {
                // The parent scope id is mandatory for these three entry points; a missing extra
                // throws IllegalArgumentException with this message.
                val parentScopeId = requireNotNull(newIntent.getStringExtra("DI_PARENT_SCOPE_ID_ARG")) {
                    "Cannot proceed without DI Parent Scope ID!"
                }
                scope = feedViewPlayerActivityScope(isDeck)
                bindDi(parentScopeId)
            }
            EntryPoint.DEEP_LINK -> {
                val parentScopeId = requireNotNull(newIntent.getStringExtra("DI_PARENT_SCOPE_ID_ARG")) {
                    "Cannot proceed without DI Parent Scope ID!"
                }
                bindDi(parentScopeId)
                // A missing ViewOptions here throws IllegalStateException, so the deep-link scope
                // is never built without them.
                val viewOptions = scope.provideOrNull(createKey<ViewOptions>(), ParametersHolder())
                    ?: error("No value found for type ${ViewOptions::class.java}")
                unbindDi()
                scope = deepLinkPlayerActivityScope(embedInstanceId, viewOptions)
                bindDi()
            }
            EntryPoint.STORY_BLOCK -> {
                val parentScopeId = requireNotNull(newIntent.getStringExtra("DI_PARENT_SCOPE_ID_ARG")) {
                    "Cannot proceed without DI Parent Scope ID!"
                }
                scope = storyBlockPlayerActivityScope()
                bindDi(parentScopeId)
            }
            // Never reached in practice, because initDi returns before calling this for
            // REORDER_TO_FRONT.
            EntryPoint.REORDER_TO_FRONT -> {
            }
        }
    }

    /**
     * Reified so that T::class.java is available. On API 33 and newer the typed overload is used;
     * older versions use the deprecated untyped call with a safe cast, so a value of the wrong
     * type becomes null instead of throwing ClassCastException.
     */
    private inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializableExtra(key) as? T
        }
    }

    private fun initDi(newIntent: Intent) {
        val newEntryPoint = newIntent.getSerializableExtraCompat<EntryPoint>(ENTRY_POINT_ARG)
        // A reorder intent keeps the current scope, entry point and embed id untouched.
        if (newEntryPoint == EntryPoint.REORDER_TO_FRONT) {
            return
        }
        entryPoint = newEntryPoint
        // Checked before any teardown, so an intent without an embed id throws while the old state
        // is still intact.
        val embedInstanceId = requireNotNull(newIntent.getStringExtra(EMBED_INSTANCE_ID_ARG)) {
            "Cannot proceed without EmbedInstanceId!"
        }

        playerSharedViewModel?.clearScope()

        // Teardown follows the previous entry point: a deck feed view also releases audio, and a
        // deep link also clears the feed data source. On the first onCreate oldEntryPoint is null,
        // so both branches are skipped.
        if (oldEntryPoint == EntryPoint.FEED_VIEW) {
            if (isDeck) {
                releaseAudioStateObservable()
            }
            playerSharedViewModel?.destroy()
        }
        if (oldEntryPoint == EntryPoint.DEEP_LINK) {
            releaseAudioStateObservable()
            playerSharedViewModel?.clearFeedDataSource()
            playerSharedViewModel?.destroy()
        }

        // parentScopeHolder is resolved from the scope that is still bound, so this check has to
        // run before unbindDi below. A parent scope that DiManager reports as dirty is unbound,
        // and the shared view model is cleared.
        val parentScope = parentScopeHolder?.scope
        if (parentScope != null && DiManager.isDirtyScope(parentScope.scopeId)) {
            DiManager.unbindDi(parentScope)
            playerSharedViewModel?.clearFeedDataSource()
            playerSharedViewModel?.destroy()
        }

        unbindDi()
        // Read before binding, because feedViewPlayerActivityScope takes isDeck.
        isDeck = newIntent.getBooleanExtra(IS_DECK_ARG, false)
        bindDiScopeForEntryPoint(
            newIntent = newIntent,
            entryPoint = entryPoint!!,
            embedInstanceId = embedInstanceId,
        )
        this.embedInstanceId = embedInstanceId
    }

    private fun initPlayerPager(newIntent: Intent) {
        if (newIntent.getSerializableExtraCompat<EntryPoint>(ENTRY_POINT_ARG) == EntryPoint.REORDER_TO_FRONT) {
            return
        }
        // Tells the story block that full screen is on before the pager is created.
        if (entryPoint == EntryPoint.STORY_BLOCK) {
            storyBlockCommander?.onStoryBlockFullScreenChanged(true)
        }
        // Defaults to the first item when the extra is absent.
        val selectedIndex = newIntent.getIntExtra(SELECTED_INDEX, 0)
        fullscreenStateController?.setFullscreen(embedInstanceId)

        // The store key includes scope.scopeId, so a new scope after onNewIntent gets a separate
        // PlayerActivityViewModel, while the same scope id maps to the same stored instance.
        val viewModelKey = createKey<PlayerActivityViewModel>()
        val factory = summonFactory(viewModelKey, ParametersHolder()) as ViewModelProvider.Factory
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            .get(viewModelKey.getViewModelKey(scope.scopeId), PlayerActivityViewModel::class.java)

        // Required: a scope without a PlayerSharedViewModel throws before any collector is
        // started.
        val sharedViewModel = scope.provideOrNull(createKey<PlayerSharedViewModel>(), ParametersHolder())
            ?: error("No value found for type ${PlayerSharedViewModel::class.java}")
        playerSharedViewModel = sharedViewModel
        sharedViewModel.init()

        uiActionJobs.forEach { it.cancel() }

        uiActionJobs += lifecycleScope.launch {
            viewModel?.actionsFlow?.collect { action ->
                handleViewModelAction(action)
            }
        }

        // PlayerMode is required and throws if absent; ViewOptions are optional and only tint the
        // loader.
        val playerMode: PlayerMode = scope.provideOrNull(createKey<PlayerMode>(), ParametersHolder())
            ?: error("No value found for type ${PlayerMode::class.java}")
        val viewOptions: ViewOptions? = scope.provideOrNull(createKey<ViewOptions>(), ParametersHolder())

        viewOptions?.baseOption?.progressBarColor?.let { progressBarColor ->
            binding.loader.setIndeterminateProgressColor(progressBarColor)
        }

        uiActionJobs += lifecycleScope.launch {
            playerSharedViewModel?.actionFlow?.collect { action ->
                when (action) {
                    is PlayerSharedViewModel.Action.OpenMore -> {
                        // The live badge is shown only for a Streamable whose status is ACTIVE;
                        // every other feed element gets false.
                        OptionMenuSheetDialogFragment.newInstance(
                            parentScopeId = scope.scopeId,
                            feedElement = action.feedElement,
                            playerMode = playerMode,
                            showLiveBadge = action.feedElement.let {
                                it is Streamable && it.status == LivestreamStatus.ACTIVE
                            },
                        ).show(supportFragmentManager, null)
                    }
                    is PlayerSharedViewModel.Action.OpenSubtitleSelection -> {
                        // Subtitle and caption selection both open the menu on the
                        // SUBTITLE_DETAILS screen.
                        OptionMenuSheetDialogFragment.newInstance(
                            parentScopeId = scope.scopeId,
                            feedElement = action.feedElement,
                            playerMode = playerMode,
                            showLiveBadge = action.feedElement.let {
                                it is Streamable && it.status == LivestreamStatus.ACTIVE
                            },
                            type = OptionMenuScreenType.SUBTITLE_DETAILS,
                        ).show(supportFragmentManager, null)
                    }
                    is PlayerSharedViewModel.Action.OpenCaptionSelection -> {
                        OptionMenuSheetDialogFragment.newInstance(
                            parentScopeId = scope.scopeId,
                            feedElement = action.feedElement,
                            playerMode = playerMode,
                            showLiveBadge = action.feedElement.let {
                                it is Streamable && it.status == LivestreamStatus.ACTIVE
                            },
                            type = OptionMenuScreenType.SUBTITLE_DETAILS,
                        ).show(supportFragmentManager, null)
                    }
                    is PlayerSharedViewModel.Action.NotifyFullScreenClicked -> {
                        // Acts only for story blocks: the activity finishes and the story block is
                        // told that full screen is on; other entry points ignore this action.
                        if (entryPoint == EntryPoint.STORY_BLOCK) {
                            finish()
                            storyBlockCommander?.onStoryBlockFullScreenChanged(true)
                        }
                    }
                    is PlayerSharedViewModel.Action.Close -> {
                        // Only resets story-block and full-screen state; this branch does not
                        // finish the activity.
                        storyBlockCommander?.onStoryBlockFullScreenChanged(false)
                        fullscreenStateController?.setFullscreen(null)
                    }
                    is PlayerSharedViewModel.Action.HideActivityLoader -> {
                        // The loader made visible by showLoader stays up until the shared view
                        // model emits this action.
                        binding.loader.isVisible = false
                    }
                    else -> Unit
                }
            }
        }

        uiActionJobs += lifecycleScope.launch {
            // Only entering PiP is reported, together with this task id; leaving PiP is handled in
            // onPictureInPictureModeChanged.
            viewModel?.piPObservableFlow?.collect { isInPip ->
                if (isInPip) {
                    viewModel?.reportEnterPIPState(taskId)
                }
            }
        }

        showLoader()

        // Sent after every collector is running, so ShowPlayer actions that result from it reach
        // handleViewModelAction.
        viewModel?.onEvent(PlayerActivityViewModel.UiEvent.OnCreated(selectedIndex))
    }

    private fun handleViewModelAction(action: PlayerActivityViewModel.UiAction) {
        when (action) {
            is PlayerActivityViewModel.UiAction.ShowPlayer -> {
                showPlayer(action.index)
            }
            // Clears the full-screen marker before finishing, so the marker does not keep pointing
            // at this embed.
            PlayerActivityViewModel.UiAction.Close -> {
                fullscreenStateController?.setFullscreen(null)
                finish()
            }
            else -> Unit
        }
    }

    /**
     * Throws IllegalStateException if the current scope has no AudioStateObservable, so it is only
     * called for entry points whose scope provides one.
     */
    private fun releaseAudioStateObservable() {
        val audioStateObservable = scope.provideOrNull(createKey<AudioStateObservable>(), ParametersHolder())
            ?: error("No value found for type ${AudioStateObservable::class.java}")
        audioStateObservable.release()
    }

    /**
     * The listener passes the combined system-bar, caption, cutout and overlay insets to
     * InsetsHolder and returns the insets unconsumed, so child views still receive them.
     * requestApplyInsets forces a first pass; onNewIntent calls this again because the holder
     * comes from the new scope.
     */
    private fun setupInsetsInterception() {
        val insetsHolder = scope.provideOrNull(createKey<InsetsHolder>(), ParametersHolder())
            ?: error("No value found for type ${InsetsHolder::class.java}")
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer) { _, insets ->
            val fixedInsets = insets.getInsets(
                WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.navigationBars() or
                    WindowInsetsCompat.Type.captionBar() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.systemOverlays(),
            )
            insetsHolder.updateInsets(fixedInsets)
            insets
        }
        ViewCompat.requestApplyInsets(binding.mainContainer)
    }

    private fun showLoader() {
        binding.loader.isVisible = true
    }

    /**
     * Repeats the SDK and process-death guards, because it runs from a flow collector that can
     * fire later. Any existing PlayerPagerFragment is removed synchronously before the replace,
     * and allowStateLoss lets both commits run after the state has been saved.
     */
    private fun showPlayer(selectedIndex: Int) {
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }
        if (this.isRecreatedAfterProcessDeath) {
            finish()
            return
        }
        embedInstanceId ?: return

        supportFragmentManager.fragments.filterIsInstance<PlayerPagerFragment>()
            .firstOrNull()?.let { playerPagerFragment ->
                supportFragmentManager.commitNow(allowStateLoss = true) {
                    remove(playerPagerFragment)
                }
            }

        supportFragmentManager.commitNow(allowStateLoss = true) {
            replace(
                R.id.container,
                PlayerPagerFragment.newInstance(
                    selectedIndex = selectedIndex,
                ),
            )
        }
    }

    /**
     * Applies the provider's locale and its layout direction, so a right-to-left locale also
     * mirrors the layout, and returns a context created from that configuration.
     */
    private fun Context.updatedLocaleContext(): Context {
        val config: Configuration = resources.configuration
        config.setLocale(localeProvider.locale)
        config.setLayoutDirection(localeProvider.locale)
        return createConfigurationContext(config)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.updatedLocaleContext())
    }

    /**
     * Also called for every PlayerCloseManager close event collected in onCreate.
     */
    override fun closePlayer() {
        if (entryPoint == EntryPoint.STORY_BLOCK) {
            storyBlockCommander?.onStoryBlockFullScreenChanged(false)
            fullscreenStateController?.setFullscreen(null)
        }

        playerSharedViewModel?.onEvent(PlayerSharedViewModel.UiEvent.OnBackButtonPressed)
        finish()
    }

    override fun isPipEnabledForActivePlayer(): Boolean {
        // Throws if the scope has no binding for this qualifier, so it must not be called before
        // initDi has bound a scope.
        return scope.provideOrNull(createKey<Boolean>("ENABLE_PIP_MODE_QUALIFIER"), ParametersHolder())
            ?: error("No value found for type ${Boolean::class.javaObjectType}")
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Story-block and full-screen state is reset before the dispatcher handles back; the
        // shared view model is notified afterwards.
        if (entryPoint == EntryPoint.STORY_BLOCK) {
            storyBlockCommander?.onStoryBlockFullScreenChanged(false)
            fullscreenStateController?.setFullscreen(null)
        }
        onBackPressedDispatcher.onBackPressed()
        playerSharedViewModel?.onEvent(PlayerSharedViewModel.UiEvent.OnBackButtonPressed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An uninitialized SDK or a recreation after process death finishes the activity before
        // any DI work is done.
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }
        if (this.isRecreatedAfterProcessDeath) {
            finish()
            return
        }

        entryPoint = intent.getSerializableExtraCompat<EntryPoint>(ENTRY_POINT_ARG)
        isDeck = intent.getBooleanExtra(IS_DECK_ARG, false)
        // A reorder intent that creates a new instance has nothing to show, so the activity
        // finishes at once.
        if (entryPoint == EntryPoint.REORDER_TO_FRONT) {
            finish()
            return
        }
        initDi(intent)

        // The scope must provide this flag: true lets the user rotate the screen, and false locks
        // it to portrait.
        val enableOrientation: Boolean =
            scope.provideOrNull(createKey<Boolean>("PLAYER_ENABLE_ORIENTATION_QUALIFIER"), ParametersHolder())
                ?: error("No value found for type ${Boolean::class.javaObjectType}")
        requestedOrientation = if (enableOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = FwPlayerPagerActivityPlayerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Must follow setContentView, because it attaches to binding.mainContainer, and must
        // follow initDi, because InsetsHolder comes from the scope.
        setupInsetsInterception()

        initPlayerPager(intent)

        // Resume-on-PiP events are collected only while the activity is at least started.
        lifecycleScope.launchWhenStarted {
            resumePlayerEventFlow.collect {
                playerSharedViewModel?.onEvent(PlayerSharedViewModel.UiEvent.OnResumePlayerOnPiP)
            }
        }

        lifecycleScope.launch {
            PlayerCloseManager.closeEvents.collect {
                closePlayer()
            }
        }

        // Keeps the screen on while the player exists; onDestroy turns it off again.
        toggleKeepScreenOn(true)
    }

    override fun onDestroy() {
        // These early returns match the early finishes in onCreate, where no scope or view model
        // was set up.
        if (!SdkStateHolder.isSdkInitialized()) {
            super.onDestroy()
            return
        }
        if (this.isRecreatedAfterProcessDeath) {
            super.onDestroy()
            return
        }

        // Reports closing together with whether the activity was in PiP when it stopped.
        viewModel?.reportOnPlayerActivityClosed(isInPIPModeWhenStop, taskId)

        // Story blocks only clear the scope, feed views destroy the shared view model, and any
        // other entry point also clears its feed data source.
        if (entryPoint == EntryPoint.STORY_BLOCK) {
            storyBlockCommander?.onStoryBlockFullScreenChanged(false)
            playerSharedViewModel?.clearScope()
        } else if (entryPoint == EntryPoint.FEED_VIEW) {
            playerSharedViewModel?.destroy()
        } else {
            playerSharedViewModel?.clearFeedDataSource()
            playerSharedViewModel?.destroy()
        }

        // Audio is released only in the cases where initDi releases it: a deep link, or a feed
        // view that is a deck.
        if (entryPoint == EntryPoint.DEEP_LINK ||
            (entryPoint == EntryPoint.FEED_VIEW && isDeck)
        ) {
            releaseAudioStateObservable()
        }

        val parentScope = parentScopeHolder?.scope
        // With a parent scope present, the embed's audio is released, the shared view model is
        // destroyed, and the parent scope is unbound.
        if (parentScope != null) {
            val embedInstanceId = embedInstanceId
            if (embedInstanceId != null) {
                val audioManager = scope.provideOrNull(createKey<GlobalAudioManager>(), ParametersHolder())
                    ?: error("No value found for type ${GlobalAudioManager::class.java}")
                audioManager.releaseAllForEmbed(embedInstanceId)
            }

            playerSharedViewModel?.clearFeedDataSource()
            playerSharedViewModel?.destroy()
            DiManager.unbindDi(parentScope)
        }

        fullscreenStateController?.setFullscreen(null)
        toggleKeepScreenOn(false)
        super.onDestroy()
        // Runs last, after super.onDestroy, so every scope lookup above still resolves.
        unbindDi()
    }

    override fun onNewIntent(intent: Intent) {
        intent ?: return
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }
        if (this.isRecreatedAfterProcessDeath) {
            finish()
            return
        }

        // Saved before initDi overwrites entryPoint, so the teardown in initDi can use it.
        this.oldEntryPoint = this.entryPoint

        // Replaces the activity's intent so later reads of intent see the new extras.
        setIntent(intent)

        initDi(intent)
        setupInsetsInterception()
        initPlayerPager(intent)

        // super is called only after the new scope and pager have been set up.
        super.onNewIntent(intent)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }
        if (this.isRecreatedAfterProcessDeath) {
            finish()
            return
        }

        // Leaving PiP while stopped after having been in PiP: the PiP window was dismissed, so close the player.
        if (!isInPictureInPictureMode &&
            lifecycle.currentState == Lifecycle.State.CREATED && isInPIPModeWhenStop
        ) {
            storyBlockCommander?.onStoryBlockFullScreenChanged(false)
            fullscreenStateController?.setFullscreen(null)
            playerSharedViewModel?.onEvent(PlayerSharedViewModel.UiEvent.OnBackButtonPressed)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }
        if (this.isRecreatedAfterProcessDeath) {
            finish()
            return
        }
        // Applied on every resume, so the chosen bar mode is restored whenever the activity
        // returns to the foreground.
        setSystemBarMode(
            if (enableImmersiveMode) {
                PlayerImmersiveModeOption.FULL_SCREEN_IMMERSIVE
            } else {
                PlayerImmersiveModeOption.FULL_SCREEN
            },
        )
    }

    companion object {
        private const val SELECTED_INDEX = "selected_index"
        private const val EMBED_INSTANCE_ID_ARG = "embed_instance_id_arg"
        private const val ENTRY_POINT_ARG = "entry_point_arg"
        private const val IS_DECK_ARG = "is_deck_arg"

        /**
         * The launch mode chooses which activity class receives the intent. FLAG_ACTIVITY_NEW_TASK
         * allows starting it from a non-activity context, and all extras that initDi and
         * initPlayerPager read are set here.
         */
        fun getIntent(
            context: Context,
            parentScopeId: String,
            embedInstanceId: String,
            entryPoint: EntryPoint,
            selectedIndex: Int,
            launchMode: PlayerLaunchMode,
            isDeck: Boolean = false,
        ): Intent {
            val intent = when (launchMode) {
                PlayerLaunchMode.SINGLE_INSTANCE ->
                    Intent(context, SingleInstancePlayerActivity::class.java)
                PlayerLaunchMode.SINGLE_TASK ->
                    Intent(context, PlayerActivity::class.java)
                PlayerLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY ->
                    Intent(context, SeparateSingleTaskPlayerActivity::class.java)
            }.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                putExtra(EMBED_INSTANCE_ID_ARG, embedInstanceId)
                putExtra(SELECTED_INDEX, selectedIndex)
                putExtra(ENTRY_POINT_ARG, entryPoint)
                putExtra(IS_DECK_ARG, isDeck)
            }
            return intent
        }

        /**
         * Carries only the entry point: onNewIntent then skips initDi and initPlayerPager, while a
         * freshly created instance finishes in onCreate.
         */
        fun getIntentForReorderToFront(context: Context): Intent {
            return Intent(context, PlayerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra(ENTRY_POINT_ARG, EntryPoint.REORDER_TO_FRONT)
            }
        }
    }

    /**
     * Fills the given rect with the container's visible bounds in global coordinates and returns
     * that same instance.
     */
    override fun setSourceRect(rect: Rect): Rect {
        return rect
            .apply { binding.container.getGlobalVisibleRect(this) }
    }
}
