/*
 * Picks and builds a LivestreamPlayer from global DI bindings, based on the provider name.
 * getLivestreamPlayer first uses find to check which player bindings exist. It then calls
 * getIvsLivestream or getAgoraLivestream, which pack their inputs into qualified DiParameters and
 * call provide. IVS streams only ever get the single-host player. AGORA streams prefer the
 * multi-host player and fall back to the single-host one when that binding is absent. Expected
 * failures come back as LivestreamPlayerFactoryResult.Error values rather than exceptions.
 */
package com.zendevia.livestream

import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.parametersOf
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger as LivestreamLogger2
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase

/**
 * The factory implementation for the [LivestreamPlayer].
 */
internal class LivestreamPlayerFactory(
    private val loadMultihostLivestreamSettingsUseCase: LoadMultihostLivestreamSettingsUseCase,
) {

    /**
     * Invalid inputs are logged here as warnings and unknown providers as errors.
     */
    private val logger = LivestreamLogger2()

    private suspend fun getAgoraLivestream(
        streamableId: String,
        providerInfo: LivestreamProviderInfo
    ): LivestreamPlayerFactoryResult {
        // A null payload returns InvalidPayload before any settings are loaded.
        return providerInfo.payload?.let { payload ->
            val environmentSettingsProvider: MultihostLivestreamSettings =
                loadMultihostLivestreamSettingsUseCase.invoke()
            // The same streamableId is passed twice, once as feedElementId and once as the channel
            // name. Each value is tagged with its own qualifier string.
            val parameters = parametersOf(
                DiParameter(environmentSettingsProvider, MULTI_HOST_LIVESTREAM_ENVIRONMENT_SETTINGS_QUALIFIER),
                DiParameter(streamableId, "feedElementId"),
                DiParameter(streamableId, MULTI_HOST_LIVESTREAM_CHANNEL_NAME_QUALIFIER),
                DiParameter(payload.token, MULTI_HOST_LIVESTREAM_TOKEN_QUALIFIER),
                DiParameter(payload.uid, MULTI_HOST_LIVESTREAM_UID)
            )
            // Uses the same key that hasMultiHostLivestreamPlayer checks with find. If provide
            // still returns null, error() throws IllegalStateException.
            val livestreamPlayer = GlobalDiScope.provide(
                createKey(MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER, LivestreamPlayer::class.java),
                parameters
            ) as LivestreamPlayer?
                ?: error("No value found for type ${LivestreamPlayer::class.java}")

            LivestreamPlayerFactoryResult.Success(livestreamPlayer)
        } ?: run {
            // Reached only when providerInfo.payload is null.
            logger.w("Invalid Agora Livestream payload!")
            LivestreamPlayerFactoryResult.Error.InvalidPayload
        }
    }

    /**
     * Unlike the Agora path, this is not suspend and uses only the stream id and playback URL.
     */
    private fun getIvsLivestream(
        streamableId: String,
        playbackUrl: String?
    ): LivestreamPlayerFactoryResult {
        // A null playbackUrl returns InvalidPlaybackUrl.
        return playbackUrl?.let {
            val parameters = parametersOf(
                DiParameter(streamableId, "feedElementId"),
                DiParameter(it, SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER)
            )
            val livestreamPlayer = GlobalDiScope.provide(
                createKey(SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER, LivestreamPlayer::class.java),
                parameters
            ) as LivestreamPlayer?
                ?: error("No value found for type ${LivestreamPlayer::class.java}")

            LivestreamPlayerFactoryResult.Success(livestreamPlayer)
        } ?: run {
            logger.w("Invalid IVS Livestream payload!")
            LivestreamPlayerFactoryResult.Error.InvalidPlaybackUrl
        }
    }

    /**
     * Method to check that Single Host livestream player is supported.
     *
     * @return Whether the player is supported.
     */
    private fun hasSingleHostLivestreamPlayer() =
        GlobalDiScope.find(createKey(SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER, LivestreamPlayer::class.java))

    /**
     * Example: with name AGORA and only the single-host binding registered, the call goes to
     * getIvsLivestream. A null playbackUrl then returns InvalidPlaybackUrl, even when the Agora
     * payload is valid.
     */
    suspend fun getLivestreamPlayer(
        streamableId: String,
        providerInfo: LivestreamProviderInfo,
        playbackUrl: String?
    ): LivestreamPlayerFactoryResult {
        return when (providerInfo.name) {
            LivestreamProvider.IVS -> {
                // Checking the binding first makes an absent player module return MissingModule
                // instead of throwing inside provide.
                if (hasSingleHostLivestreamPlayer()) {
                    getIvsLivestream(streamableId = streamableId, playbackUrl = playbackUrl)
                } else {
                    LivestreamPlayerFactoryResult.Error.MissingModule
                }
            }

            LivestreamProvider.AGORA -> {
                if (hasMultiHostLivestreamPlayer()) {
                    getAgoraLivestream(streamableId = streamableId, providerInfo = providerInfo)
                } else {
                    // Fallback: the Agora stream is played by the single-host player from
                    // playbackUrl, and the Agora token and uid are ignored.
                    if (hasSingleHostLivestreamPlayer()) {
                        getIvsLivestream(streamableId = streamableId, playbackUrl = playbackUrl)
                    } else {
                        LivestreamPlayerFactoryResult.Error.MissingModule
                    }
                }
            }

            else -> {
                // Any provider name other than IVS or AGORA ends here. It is logged at error
                // level, while invalid payloads and URLs are only warnings.
                logger.e("Unknown Livestream payload!")
                LivestreamPlayerFactoryResult.Error.UnknownPayload
            }
        }
    }

    /**
     * Method to check that Multi-Host livestream player is supported.
     *
     * @return Whether the player is supported.
     */
    fun hasMultiHostLivestreamPlayer() =
        GlobalDiScope.find(createKey(MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER, LivestreamPlayer::class.java))

    /**
     * Method to check that Multi-Host livestream player is supported.
     *
     * @return Whether the player is supported.
     */
    fun isMultiHostSupported() =
        hasMultiHostLivestreamPlayer() || hasSingleHostLivestreamPlayer()

    /**
     * Method to check that Single-Host livestream player is supported.
     *
     * @return Whether the player is supported.
     */
    fun isSingleHostSupported() =
        hasSingleHostLivestreamPlayer()

    /**
     * Qualifier strings for the DI bindings and parameters. Each value equals its constant's name.
     */
    companion object {
        const val SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER =
            "SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER"
        const val MULTI_HOST_LIVESTREAM_TOKEN_QUALIFIER =
            "MULTI_HOST_LIVESTREAM_TOKEN_QUALIFIER"
        const val MULTI_HOST_LIVESTREAM_UID =
            "MULTI_HOST_LIVESTREAM_UID"
        const val MULTI_HOST_LIVESTREAM_CHANNEL_NAME_QUALIFIER =
            "MULTI_HOST_LIVESTREAM_CHANNEL_NAME_QUALIFIER"
        const val MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER =
            "MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER"
        const val SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER =
            "SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER"
        const val MULTI_HOST_LIVESTREAM_ENVIRONMENT_SETTINGS_QUALIFIER =
            "MULTI_HOST_LIVESTREAM_ENVIRONMENT_SETTINGS_QUALIFIER"
    }
}
