/*
 * Declares two dependency-injection modules that wire the objects a VAST commander factory needs.
 * Each singleProvide block builds its object by resolving every constructor argument through
 * provide, with a key made from the argument's class and an empty ParametersHolder. The standard
 * module bundles tracking services into TrackingConfig and player services into
 * PlayerDependencies, then passes both, with three other services, to VastCommanderFactoryImpl.
 * The auto-play module repeats the TrackingConfig wiring and gives only that to its factory.
 */
package com.zendevia.player.common.tracking.di

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.utility.TimeHelper
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.tracking.AutoPlayVastCommanderFactory
import com.zendevia.player.common.tracking.AutoPlayVastCommanderFactoryImpl
import com.zendevia.player.common.tracking.PlayerDependencies
import com.zendevia.player.common.tracking.PlayerIdRepository
import com.zendevia.player.common.tracking.ShareTracker
import com.zendevia.player.common.tracking.TrackingConfig
import com.zendevia.player.common.tracking.VastCommanderFactory
import com.zendevia.player.common.tracking.VastCommanderFactoryImpl
import com.zendevia.player.common.tracking.VideoWatchTimer

// A new module instance is built on every access.
val vastCommanderModule: DiModule
    get() = module {
        // Bundles the event tracker, host analytics reporter, filter store and event mapper, and
        // VastCommanderFactoryImpl receives them as one argument.
        singleProvide(TrackingConfig::class.java, "") {
            TrackingConfig(
                provide(createKey("", EventTracker::class.java), ParametersHolder()),
                provide(createKey("", HostAppAnalyticsReporter::class.java), ParametersHolder()),
                provide(createKey("", EventFilterDataStore::class.java), ParametersHolder()),
                provide(createKey("", AnalyticsEventsMapper::class.java), ParametersHolder())
            )
        }

        // Groups the player id repository and the auto-play status source, and the factory below
        // resolves this binding by the same class key.
        singleProvide(PlayerDependencies::class.java, "") {
            PlayerDependencies(
                provide(createKey("", PlayerIdRepository::class.java), ParametersHolder()),
                provide(createKey("", AutoPlayStatusObservable::class.java), ParametersHolder())
            )
        }

        // Registered under the interface type, so a request for VastCommanderFactory returns
        // VastCommanderFactoryImpl, and its TrackingConfig and PlayerDependencies arguments come
        // from the two bindings above.
        singleProvide(VastCommanderFactory::class.java, "") {
            VastCommanderFactoryImpl(
                provide(createKey("", VideoWatchTimer::class.java), ParametersHolder()),
                provide(createKey("", TrackingConfig::class.java), ParametersHolder()),
                provide(createKey("", PlayerDependencies::class.java), ParametersHolder()),
                provide(createKey("", TimeHelper::class.java), ParametersHolder()),
                provide(createKey("", ShareTracker::class.java), ParametersHolder())
            )
        }
    }

/**
 * Like vastCommanderModule, this getter builds a new module on every access.
 */
val autoPlayVastCommanderModule: DiModule
    get() = module {
        // Uses the same TrackingConfig wiring as vastCommanderModule, declared here as well so
        // this module supplies it by itself.
        singleProvide(TrackingConfig::class.java, "") {
            TrackingConfig(
                provide(createKey("", EventTracker::class.java), ParametersHolder()),
                provide(createKey("", HostAppAnalyticsReporter::class.java), ParametersHolder()),
                provide(createKey("", EventFilterDataStore::class.java), ParametersHolder()),
                provide(createKey("", AnalyticsEventsMapper::class.java), ParametersHolder())
            )
        }

        // Takes only TrackingConfig, with no timer, player dependencies, time helper or share
        // tracker.
        singleProvide(AutoPlayVastCommanderFactory::class.java, "") {
            AutoPlayVastCommanderFactoryImpl(
                provide(createKey("", TrackingConfig::class.java), ParametersHolder())
            )
        }
    }
