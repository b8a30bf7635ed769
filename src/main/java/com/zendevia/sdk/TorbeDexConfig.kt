/*
 * Holds the SDK settings, built once through the nested Builder. Its chained setters store values
 * that build copies into a new config, and the config's private setters leave outside code only
 * reading them. build throws IllegalArgumentException when no client id was set. sessionId is the
 * only field without a private setter, and each config starts with its own random UUID.
 */
package com.zendevia.sdk

import android.content.Context
import com.zendevia.imageloading.ImageLoader
import com.zendevia.livestream.LivestreamPlayerInitializer
import java.util.UUID

/**
 * This config is used to configure the SDK. It is recommended to use [TorbeDexConfig.Builder] to create a new instance.
 */
class TorbeDexConfig private constructor() {
    /**
     * Being lateinit and assigned only in build, it is always set on any instance, since the
     * private constructor leaves Builder as the only creator.
     */
    internal lateinit var context: Context
        private set
    internal var imageLoaderImpl: ImageLoader? = null
        private set
    /**
     * Receives the builder's own list reference, so initializers added to the same builder after
     * build also appear here.
     */
    internal lateinit var livestreamPlayerInitializers: List<LivestreamPlayerInitializer>
        private set
    internal var checksumRequired: Boolean = false
        private set
    internal var clientId = ""
        private set
    /**
     * Nullable, yet it starts as an empty string and Builder.userId accepts only non-null values.
     */
    internal var userId: String? = ""
        private set
    /**
     * Left publicly settable within the module; each new config gets a fresh random UUID.
     */
    internal var sessionId = UUID.randomUUID().toString()
    /**
     * Defaults to 25 * 1024 * 1024 = 26,214,400 bytes.
     */
    internal var maxCacheSizeBytes: Long = DEFAULT_MAX_CACHE_SIZE_IN_BYTE
        private set
    internal var enableCache: Boolean = true
        private set
    internal var muteOnLaunch: Boolean = DEFAULT_MUTE_ON_LAUNCH
        private set
    internal var logAppender: FwLogAppender? = null
        private set

    class Builder(private val context: Context) {

        private var imageLoaderImpl: ImageLoader? = null
        private var logAppender: FwLogAppender? = null
        private var checksumRequired = false
        private var clientId = ""
        private var userId: String? = ""
        /**
         * Entries keep their add order, and adding the same initializer twice keeps both.
         */
        private var livestreamPlayerInitializers: MutableList<LivestreamPlayerInitializer> =
            mutableListOf()
        private var enableCache = true
        /**
         * Any Long is accepted here, including zero or negative values.
         */
        private var maxCacheSizeBytes = DEFAULT_MAX_CACHE_SIZE_IN_BYTE
        private var muteOnLaunch = DEFAULT_MUTE_ON_LAUNCH

        fun imageLoader(imageLoader: ImageLoader): Builder {
            this.imageLoaderImpl = imageLoader
            return this
        }

        fun logAppender(logAppender: FwLogAppender): Builder {
            this.logAppender = logAppender
            return this
        }

        @Deprecated("This option is deprecated.")
        fun checksumRequired(checksumRequired: Boolean): Builder {
            this.checksumRequired = checksumRequired
            return this
        }

        fun clientId(clientId: String): Builder {
            this.clientId = clientId
            return this
        }

        fun userId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun addLivestreamPlayerInitializer(livestreamPlayerInitializer: LivestreamPlayerInitializer): Builder {
            livestreamPlayerInitializers.add(livestreamPlayerInitializer)
            return this
        }

        fun enableCache(enable: Boolean): Builder {
            this.enableCache = enable
            return this
        }

        fun maxCacheSizeBytes(maxCacheSizeBytes: Long): Builder {
            this.maxCacheSizeBytes = maxCacheSizeBytes
            return this
        }

        fun muteOnLaunch(muteOnLaunch: Boolean): Builder {
            this.muteOnLaunch = muteOnLaunch
            return this
        }

        fun build(): TorbeDexConfig {
            // Only emptiness is checked, so a whitespace-only id such as " " passes.
            return if (clientId.isNotEmpty()) {
                TorbeDexConfig().apply {
                    context = this@Builder.context
                    clientId = this@Builder.clientId
                    userId = this@Builder.userId
                    imageLoaderImpl = this@Builder.imageLoaderImpl
                    livestreamPlayerInitializers = this@Builder.livestreamPlayerInitializers
                    checksumRequired = this@Builder.checksumRequired
                    enableCache = this@Builder.enableCache
                    maxCacheSizeBytes = this@Builder.maxCacheSizeBytes
                    muteOnLaunch = this@Builder.muteOnLaunch
                    logAppender = this@Builder.logAppender
                }
            } else {
                throw IllegalArgumentException("Client Id needs to be set")
            }
        }
    }

    /**
     * Defaults shared by the config fields and the Builder fields so that both start with the same
     * values.
     */
    companion object {
        /**
         * 25 MB default cache size.
         */
        private const val DEFAULT_MAX_CACHE_SIZE_IN_BYTE: Long = 25 * 1024 * 1024
        private const val DEFAULT_MUTE_ON_LAUNCH: Boolean = false
    }
}
