package com.zendevia.player.common.pip

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.SdkStateHolder
import com.zendevia.di.android.ScopeAwareActivity
import com.zendevia.di.android.scopeBounded
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.player.common.internal.pip.PipController
import com.zendevia.player.common.pip.model.PipPlayer
import kotlinx.coroutines.flow.SharedFlow

/**
 * Activity that enables the PIP feature for its player
 */
abstract class PipSupportFragmentActivity : ScopeAwareActivity() {

    /**
     * Set in onStop from pipObservable for embedInstanceId, so it holds whether this player was in
     * PIP mode at the moment the activity stopped.
     */
    var isInPIPModeWhenStop: Boolean = false
    /**
     * Becomes true when onCreate finds no bound scope; from then on onNewIntent, onStart, onStop,
     * onPictureInPictureModeChanged and onUserLeaveHint return early, so the scoped lazies below
     * are never resolved.
     */
    var isRecreatedAfterProcessDeath: Boolean = false
        private set

    private val pipControllerParams = ParametersHolder()
    /**
     * Resolved from the activity scope on first access and cached under synchronization; it throws
     * if the scope provides none, so it must only be touched after onCreate has checked
     * scopeBounded().
     */
    private val pipController: PipController by SynchronizedLazyImpl({
        val key = createKey("", PipController::class.java)
        scope.provideOrNull(key, pipControllerParams)
            ?: error("No value found for type ${PipController::class.java}")
    }, null)

    private val pipObservableParams = ParametersHolder()
    /**
     * Resolved the same way as pipController, and it throws when the scope has no PipObservable.
     */
    val pipObservable: PipObservable by SynchronizedLazyImpl({
        val key = createKey("", PipObservable::class.java)
        scope.provideOrNull(key, pipObservableParams)
            ?: error("No value found for type ${PipObservable::class.java}")
    }, null)

    /**
     * Reading this forwards the controller's flow, so the first read also resolves pipController.
     */
    val resumePlayerEventFlow: SharedFlow<Boolean> by lazy {
        pipController.resumePlayerEventFlow
    }

    internal fun enterPipMode(): Boolean {
        return enterPictureInPictureMode(getPipParams())
    }

    /**
     * Builds fresh params on each call: the subclass fills a new Rect for the source hint, and on
     * Android 12+ auto-enter is on only when the controller allows PIP and preventPipOnLeave is
     * false.
     */
    private fun getPipParams(): PictureInPictureParams {
        val sourceRect = setSourceRect(Rect())
        return PictureInPictureParams.Builder()
            .setAspectRatio(getRational())
            .setSourceRectHint(sourceRect)
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setAutoEnterEnabled(pipController.isPipAllowed() && !pipController.preventPipOnLeave)
                }
            }.build()
    }

    private fun getRational(): Rational {
        // The fixed ratio of width 9 to height 16 is a portrait window.
        return Rational(9, 16)
    }

    private fun setPipParams() {
        setPictureInPictureParams(
            getPipParams()
        )
    }

    /**
     * Constructs a player from the current properties and sets it as active on [pipController]
     */
    private fun setupPip() {
        // embedInstanceId may be null, and it is passed as is.
        val currentPlayer = PipPlayer(
            embedInstanceId,
            isPipEnabledForActivePlayer()
        )

        pipController.setActivePlayer(currentPlayer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        // A missing scope binding is treated as recreation after process death: the flag is set
        // and the activity closes without touching the controller.
        if (!scopeBounded()) {
            isRecreatedAfterProcessDeath = true
            finish()
            return
        }

        // launchWhenStarted suspends these collectors while the activity is stopped, so enter and
        // close events are acted on only while started.
        lifecycleScope.launchWhenStarted {
            pipController.enterPipEventFlow.collect {
                enterPipMode()
            }
        }

        lifecycleScope.launchWhenStarted {
            pipController.closePipEventFlow.collect {
                closePlayer()
            }
        }

        // This runs once, on the first start, and pushes params only if PIP is allowed at that
        // point.
        lifecycleScope.launchWhenStarted {
            if (pipController.isPipAllowed()) {
                setPipParams()
            }
        }
    }

    override fun onDestroy() {
        // Repeats onCreate's checks, because onDestroy also runs after the early finish() calls,
        // when resolving pipController would throw.
        if (SdkStateHolder.isSdkInitialized() && scopeBounded()) {
            pipController.removeActivePlayer()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        setupPip()
        setPipParams()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        // The controller learns the new PIP state before the superclass handles the change.
        pipController.updateIsInPipMode(isInPictureInPictureMode)

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onStart() {
        super.onStart()
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        // Re-registers this activity's player and refreshes params on each start, so the
        // controller tracks the visible player.
        setupPip()
        setPipParams()
    }

    override fun onStop() {
        super.onStop()
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        isInPIPModeWhenStop = pipObservable.isInPipMode(embedInstanceId)
    }

    override fun onUserLeaveHint() {
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        // The superclass hook is skipped when returning here or in the checks above.
        if (!pipController.isPipAllowed() || pipController.preventPipOnLeave) {
            return
        }

        // From Android 12 on, auto-enter set in the PIP params takes over
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            enterPictureInPictureMode(getPipParams())
        }

        super.onUserLeaveHint()
    }

    /**
     * Subclasses fill the given rect and return it; the result becomes the PIP source rect hint.
     */
    abstract fun setSourceRect(rect: Rect): Rect

    /**
     * Called once for each closePipEventFlow emission while the activity is started.
     */
    abstract fun closePlayer()

    /**
     * Identifies this player both in PipPlayer and in the pipObservable lookup in onStop.
     */
    abstract val embedInstanceId: String?

    abstract fun isPipEnabledForActivePlayer(): Boolean
}
