/*
 * Arbitrates audio focus among registered audio state observables. Each registration starts a
 * main-thread coroutine that watches that observable's mute flow. When it unmutes, the coroutine
 * requests focus and mutes every other observable; once all are muted, it abandons focus. A system
 * focus loss mutes every observable and gives focus up. Registration also checks the lazily
 * resolved picture-in-picture observable, and removing an observable leaves its returned Job
 * running.
 */
package com.zendevia.player.common

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.player.common.pip.PipObservable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GlobalAudioManager(context: Context, muteOnLaunch: Boolean) {

    /**
     * Shared by the focus listener and every collector, so membership decides who gets muted and
     * what the all-muted check covers; adding the same observable twice keeps one entry.
     */
    internal val audioStateObservables: MutableSet<AudioStateObservable> = mutableSetOf()

    /**
     * Collectors launched here run on the main thread.
     */
    private val audioManagerScope = CoroutineScope(Dispatchers.Main)

    // Resolved lazily from the global DI scope
    private val pipObservable: PipObservable by SynchronizedLazyImpl({
        // Uses an empty qualifier; if the scope provides nothing, the first access throws
        // IllegalStateException via error.
        val key = createKey("", PipObservable::class.java)
        (GlobalDiScope.provide(key, ParametersHolder())
            ?: error("No value found for type ${PipObservable::class.java}")) as PipObservable
    }, null)

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Returned by getMuteStateForEmbed when no registered observable matches the id.
     */
    var userMuteState = muteOnLaunch

    /**
     * Only full and transient losses react; ducking losses and gains fall through with no action.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // handle focus lost
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Stop playing any out-going sounds.
                audioStateObservables.forEach { audioStateObservable ->
                    audioStateObservable.mute()
                }

                abandonAudioRequest()
            }
        }
    }

    // handles audio coming from the sdk, we only allow one output stream at a time
    private lateinit var focusRequest: AudioFocusRequest

    init {
        // Runs after audioFocusChangeListener is set, because initialisers run in declaration
        // order; accepting delayed gain means a request may be granted later rather than at once.
        focusRequest = AudioFocusRequest
            .Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .build()
    }

    internal fun abandonAudioRequest() {
        audioManager.abandonAudioFocusRequest(focusRequest)
    }

    internal fun requestAudioFocus() {
        audioManager.requestAudioFocus(focusRequest)
    }

    fun addAudioStateObservable(audioStateObservable: AudioStateObservable): Job {

        audioStateObservables.add(audioStateObservable)

        // while another embed is in pip, an unmuted observable gets its mute state toggled
        if (shouldToggleMute(audioStateObservable,pipObservable)) {
            // Example: an unmuted observable for embed "a" registers while embed "b" is in pip, so
            // its mute state is flipped before collection starts.
            audioStateObservable.toggleMute()
        }

        // The returned Job is the only handle that stops this collection.
        return audioManagerScope.launch {
            audioStateObservable.isMutedFlow().collectLatest { isMuted ->

                if (!isMuted) {

                    requestAudioFocus()

                    // Filtering by equality leaves the observable that just unmuted untouched.
                    val otherObservables = audioStateObservables.filterNot { it == audioStateObservable }

                    otherObservables.forEach { otherAudioStateObservable ->
                        otherAudioStateObservable.mute()
                    }

                } else {

                    // Check if all observables are muted, then abandon focus
                    val allMuted = audioStateObservables.all { it.isMuted() }
                    // The check includes the observable that just muted. Example: A mutes while B
                    // is still unmuted, so the check is false and focus is kept.
                    if (allMuted) {
                        abandonAudioRequest()
                    }
                }

            }
        }
    }

    /**
     * True only if the candidate is unmuted, some embed is in pip, and that pip embed is not the
     * candidate's own.
     */
    private fun shouldToggleMute(
        audioStateObservable: AudioStateObservable,
        pipObservable: PipObservable
    ) = !audioStateObservable.isMuted() && pipObservable.isInPipModeStateFlow.value && !pipObservable.isInPipMode(audioStateObservable.embedInstanceId)

    fun removeAudioStateObservable(audioStateObservable: AudioStateObservable) {

        audioStateObservables.remove(audioStateObservable)
    }

    /**
     * Returns the mute state for a specific embed, falling back to userMuteState if not found
     */
    fun getMuteStateForEmbed(embedInstanceId: String): Boolean {
        // Returns the first match in set order when several observables share one embed id.
        return audioStateObservables.find { it.embedInstanceId == embedInstanceId }?.isMuted() ?: userMuteState
    }

    /**
     * Releases all audio state observables for a specific embed
     */
    fun releaseAllForEmbed(embedInstanceId: String) {
        // filter already builds a separate list, so a release() that edits the set cannot disturb
        // iteration.
        audioStateObservables.filter { it.embedInstanceId == embedInstanceId }
            .toList()
            .forEach { it.release() }
    }

}
