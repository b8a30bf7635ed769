/*
 * Declares the qualifier strings and a DI module that builds Player instances. The module binds
 * two start-event state containers with singleProvide and two Player factories with
 * factoryProvide. Each factory calls PlayerFactory.create with the context, player view, autoplay,
 * cache flag and cache-size values it resolves from the module on every call. The two factories
 * differ only in which qualified state container they pass. Both receive the one
 * PlayerConfigProvider made when the module is built.
 */
package com.zendevia.common

import android.content.Context

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.player.PlayerConfigProvider
import com.zendevia.player.PlayerFactory
import com.zendevia.player.player.Player
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.player.state.StartEventStateContainer

/**
 * The factories resolve the cache and autoplay values under these qualifiers with boxed
 * javaObjectType classes, so providers must bind them under the same strings and boxed Boolean or
 * Long types.
 */
internal const val ENABLE_CACHE_QUALIFIER = "ENABLE_CACHE_QUALIFIER"
internal const val MAX_CACHE_SIZE_IN_BYTE_QUALIFIER = "MAX_CACHE_SIZE_IN_BYTE_QUALIFIER"
internal const val AUTO_PLAY_ON_FEEDVIDW = "AUTO_PLAY_ON_FEEDVIDW"
internal const val AUTO_PLAY_ON_COMPLETE_QUALIFIER = "AUTO_PLAY_ON_COMPLETE_QUALIFIER"
internal const val REGULAR_EXO_PLAYER_QUALIFIER = "REGULAR_EXO_PLAYER_QUALIFIER"
internal const val LIGHT_EXO_PLAYER_QUALIFIER = "LIGHT_EXO_PLAYER_QUALIFIER"
internal const val REGULAR_EXO_PLAYER_EVENT_STATE_CONTAINER =
    "REGULAR_EXO_PLAYER_EVENT_STATE_CONTAINER"
internal const val LIGHT_EXO_PLAYER_EVENT_STATE_CONTAINER = "LIGHT_EXO_PLAYER_EVENT_STATE_CONTAINER"


internal fun getPlayerCoreScopedModule() = module {
    // Made once per module build and captured by both factory lambdas, so every Player from this
    // module shares this instance.
    val playerConfigProvider = PlayerConfigProvider()
    // Each variant's container is bound under its own qualifier; the factories look it up by the
    // same constant, so the names here and below must match.
    singleProvide(StartEventStateContainer::class.java, REGULAR_EXO_PLAYER_EVENT_STATE_CONTAINER) {
        PlayerFactory.createStartEventStateContainer()
    }
    singleProvide(StartEventStateContainer::class.java, LIGHT_EXO_PLAYER_EVENT_STATE_CONTAINER) {
        PlayerFactory.createStartEventStateContainer()
    }
    // Context and FwPlayerView are looked up under an empty qualifier; a missing view throws
    // IllegalStateException rather than passing null, and the sixth argument is always false.
    factoryProvide(Player::class.java, REGULAR_EXO_PLAYER_QUALIFIER) {
        PlayerFactory.create(
            this@module.provide(createKey("", Context::class.java), ParametersHolder()),
            getOrNull(FwPlayerView::class.java, "")
                ?: throw IllegalStateException("No value found for type " + FwPlayerView::class.java),
            this@module.provide(
                createKey(AUTO_PLAY_ON_COMPLETE_QUALIFIER, Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            this@module.provide(
                createKey(ENABLE_CACHE_QUALIFIER, Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            this@module.provide(
                createKey(MAX_CACHE_SIZE_IN_BYTE_QUALIFIER, Long::class.javaObjectType),
                ParametersHolder()
            ),
            false,
            this@module.provide(
                createKey(REGULAR_EXO_PLAYER_EVENT_STATE_CONTAINER, StartEventStateContainer::class.java),
                ParametersHolder()
            ),
            playerConfigProvider
        )
    }
    // Identical to the regular factory except that it passes the container bound under
    // LIGHT_EXO_PLAYER_EVENT_STATE_CONTAINER.
    factoryProvide(Player::class.java, LIGHT_EXO_PLAYER_QUALIFIER) {
        PlayerFactory.create(
            this@module.provide(createKey("", Context::class.java), ParametersHolder()),
            getOrNull(FwPlayerView::class.java, "")
                ?: throw IllegalStateException("No value found for type " + FwPlayerView::class.java),
            this@module.provide(
                createKey(AUTO_PLAY_ON_COMPLETE_QUALIFIER, Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            this@module.provide(
                createKey(ENABLE_CACHE_QUALIFIER, Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            this@module.provide(
                createKey(MAX_CACHE_SIZE_IN_BYTE_QUALIFIER, Long::class.javaObjectType),
                ParametersHolder()
            ),
            false,
            this@module.provide(
                createKey(LIGHT_EXO_PLAYER_EVENT_STATE_CONTAINER, StartEventStateContainer::class.java),
                ParametersHolder()
            ),
            playerConfigProvider
        )
    }
}
