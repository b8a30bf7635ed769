package com.zendevia.player.common.widget.gateway

import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.widget.gateway.data.GatewayCache
import com.zendevia.player.common.widget.gateway.data.GatewayRemoteService
import com.zendevia.player.common.widget.gateway.data.GatewayRepositoryImpl
import com.zendevia.player.common.widget.gateway.domain.GatewayRepository
import com.zendevia.player.common.widget.gateway.presentation.GatewayViewModel

/**
 * One access-code gate repository for the SDK, so an id unlocked once stays unlocked for the
 * session, whichever player shows it.
 */
val gatewayFeatureModule: DiModule = module {
    singleProvide<GatewayRepository> {
        GatewayRepositoryImpl(GatewayCache(), GatewayRemoteService(provide<HttpClient>()))
    }
}

/**
 * A new scope for each gate view: its view model, for the feed element and embed instance of the
 * player's scope the view is bound under.
 */
internal val gatewayFeatureScope: DiScope
    get() = scope {
        module {
            viewModel {
                GatewayViewModel(
                    embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER),
                    id = provide(FEED_ELEMENT_ID_QUALIFIER),
                    repository = provide(),
                    pipObservable = provide(),
                )
            }
        }
    }
