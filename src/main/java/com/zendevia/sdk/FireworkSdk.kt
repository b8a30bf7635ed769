package com.zendevia.sdk

import android.content.pm.PackageManager
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.error.player.PipEnterError
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.sdk.internal.PlayerLauncher
import com.zendevia.viewoptions.ViewOptions

/**
 * The SDK's public entry: the host starts it once with a [TorbeDexConfig] and sets the player's
 * options and picture-in-picture through it.
 */
object FireworkSdk {

    /**
     * Starts the SDK; [onSuccess] runs once it is ready, [onError] when it was started before or
     * could not start.
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        torbeDexConfig: TorbeDexConfig,
        onSuccess: (() -> Unit)? = null,
        onError: ((FireworkInitError) -> Unit)? = null,
    ) {
        try {
            FireworkIoc.init(torbeDexConfig, onSuccess, onError)
        } catch (e: PackageManager.NameNotFoundException) {
            onError?.invoke(FireworkInitError.InitializationFailed(e.message ?: e.toString()))
        }
    }

    var trackingLevel: FwTrackingLevel
        get() = FireworkIoc.trackingLevel
        set(value) {
            FireworkIoc.trackingLevel = value
        }

    var livestreamPlayerVersion: FwLivestreamPlayerVersion
        get() = FireworkIoc.livestreamPlayerVersion
        set(value) {
            FireworkIoc.livestreamPlayerVersion = value
        }

    var videoPlayerVersion: FwVideoPlayerVersion
        get() = FireworkIoc.videoPlayerVersion
        set(value) {
            FireworkIoc.videoPlayerVersion = value
        }

    var playerActivityLaunchMode: FwPlayerActivityLaunchMode
        get() = FireworkIoc.launchMode
        set(value) {
            FireworkIoc.launchMode = value
        }

    var preventPipOnLeave: Boolean
        get() = FireworkIoc.preventPipOnLeave
        set(value) {
            FireworkIoc.preventPipOnLeave = value
        }

    /** The livestream player's host hooks (interactions, username, terms and links); null before [init]. */
    val livestream: Livestream?
        get() = GlobalDiScope.provideOrNull(createKey("", Livestream::class.java), ParametersHolder())

    /**
     * Opens the player on the content of [url] (a share link) with the player settings of
     * [viewOptions]; a failure when the SDK is not started.
     */
    fun startPlayer(viewOptions: ViewOptions, url: String): PlayerLaunchResult =
        GlobalDiScope.provideOrNull(createKey("", PlayerLauncher::class.java), ParametersHolder())?.launch(url, viewOptions)
            ?: PlayerLaunchResult.Failure("The SDK is not initialized")

    val isInPip: Boolean
        get() = FireworkIoc.isInPip

    fun enterPip(onSuccess: ((Boolean) -> Unit)? = null, onError: ((PipEnterError) -> Unit)? = null) {
        FireworkIoc.enterPip(onSuccess, onError)
    }

    fun closePip() {
        FireworkIoc.closePip()
    }
}
