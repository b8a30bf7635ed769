/*
 * Builds a private DI scope from a Context module and the PiP feature module, then resolves a
 * PipCommander, a PipController and a PipObservable from it. The commander's checks and the
 * observable's answers follow the controller's active player and PiP-mode flag. The tests
 * therefore drive state through the controller and read results through the other two. Robolectric
 * shadows switch the PiP system feature and the PiP app-op so that each refusal can be walked in
 * turn.
 */
package com.zendevia.player.common.pip

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.singleProvide
import com.zendevia.error.player.PipEnterError
import com.zendevia.player.common.internal.pip.PipController
import com.zendevia.player.common.pip.model.PipPlayer
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The PiP rules of the SDK's PiP module: the checks enterPip makes in order, entering, and which
 * player closePip closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PipRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val diScope = run {
        val modules = listOf(module { singleProvide<Context> { context } }, pipFeatureModule)
        scope { modules(modules) }
    }
    private val commander: PipCommander = diScope.provide(createKey("", PipCommander::class.java), ParametersHolder())
    private val controller: PipController = diScope.provide(createKey("", PipController::class.java), ParametersHolder())
    private val observable: PipObservable = diScope.provide(createKey("", PipObservable::class.java), ParametersHolder())

    /**
     * Returns whatever value the success or error callback passed, or null if neither ran before
     * enterPip returned, so only synchronous outcomes count.
     */
    private fun enter(): Any? {
        var outcome: Any? = null
        commander.enterPip(onSuccess = { outcome = it }, onError = { outcome = it })
        return outcome
    }

    /**
     * Sets the PiP app-op, the user's setting for PiP, for this app's uid and package in the
     * shadow AppOpsManager.
     */
    private fun allowInSettings(mode: Int) = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.packageName, mode)

    @Test
    fun enteringIsRefusedForTheFirstRuleThatFails() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false)
        // Each later step fixes the rule that failed before it, so the next rule in order is the
        // one that refuses.
        assertEquals(PipEnterError.NotSupported, enter())

        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        allowInSettings(AppOpsManager.MODE_IGNORED)
        assertEquals(PipEnterError.DisabledByUser, enter())

        allowInSettings(AppOpsManager.MODE_ALLOWED)
        assertEquals(PipEnterError.NoActivePlayer, enter())

        controller.setActivePlayer(PipPlayer("embed-1", isPipEnabledForActivePlayer = false))
        assertEquals(PipEnterError.DisabledByClient, enter())
        assertFalse(observable.isPipAllowed())
    }

    @Test
    fun theActivePlayerEntersAndOnlyItsIdClosesIt() = runBlocking {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        allowInSettings(AppOpsManager.MODE_ALLOWED)
        controller.setActivePlayer(PipPlayer("embed-1", isPipEnabledForActivePlayer = true))
        assertTrue(observable.isPipAllowed())

        // Collection starts before enterPip, and yield lets the async coroutine reach first(), so
        // the event is not missed.
        val entered = async { controller.enterPipEventFlow.first() }
        yield()
        // Outside PiP mode the success value is false, while the enter event is still emitted with
        // true.
        assertEquals(false, enter())
        assertTrue(withTimeout(1_000) { entered.await() })

        controller.updateIsInPipMode(true)
        // Once the controller is told that PiP mode is on, entering succeeds with true.
        assertEquals(true, enter())
        assertTrue(observable.isInPipMode("embed-1"))
        assertFalse(observable.isInPipMode("embed-2"))

        val closed = async { controller.closePipEventFlow.first() }
        yield()
        commander.closePip("embed-2")
        // A close for embed-2, which is not the active player, leaves the collector waiting; the
        // close for the active player's id completes it.
        assertFalse(closed.isCompleted)
        commander.closePip("embed-1")
        assertTrue(withTimeout(1_000) { closed.await() })

        controller.removeActivePlayer()
        assertFalse(observable.isInPipMode(null))
    }
}
