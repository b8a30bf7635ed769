/*
 * Builds a GlobalAudioManager that mutes on launch and two AudioStateObservables that share it. It
 * then unmutes and mutes them in turn, draining the main looper after each step before it reads
 * the mute states and the focus records of Robolectric's shadow AudioManager.
 */
package com.zendevia.player.common

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.functions.module
import com.zendevia.di.module.singleProvide
import com.zendevia.player.common.pip.pipFeatureModule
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
 * One player sounds at a time: unmuting one mutes the others and takes audio focus; focus is given
 * back once every player is muted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlobalAudioManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun unmutingOnePlayerMutesTheOthers() {
        val contextModule = module { singleProvide<Context> { context } }
        // Context and the PiP module go into the global DI scope before the manager and the
        // observables are built.
        GlobalDiScope.modules(contextModule, pipFeatureModule)
        val audio = shadowOf(context.getSystemService(AudioManager::class.java))
        val manager = GlobalAudioManager(context, muteOnLaunch = true)
        val first = AudioStateObservable(true, manager, "embed-1")
        val second = AudioStateObservable(true, manager, "embed-2")
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        // Runs the main-looper work queued during construction, so the first unmute starts from a
        // settled state.
        idle()

        first.unMute()
        idle()
        assertFalse(first.isMuted())
        assertTrue(second.isMuted())
        assertTrue(audio.lastAudioFocusRequest != null)

        second.unMute()
        idle()
        assertTrue(first.isMuted())
        // The manager reports embed-2 as unmuted when asked by its embed id.
        assertEquals(false, manager.getMuteStateForEmbed("embed-2"))

        // Focus abandonment is checked after the last unmuted player, embed-2, is muted.
        second.mute()
        idle()
        assertTrue(manager.audioStateObservables.all { it.isMuted() })
        assertTrue(audio.lastAbandonedAudioFocusRequest != null)
    }
}
