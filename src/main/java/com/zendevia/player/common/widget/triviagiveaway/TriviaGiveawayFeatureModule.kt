package com.zendevia.player.common.widget.triviagiveaway

import com.zendevia.authentication.Authenticator
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.network.http.HttpClient
import com.zendevia.storage.KeyValueStorage
import com.zendevia.player.common.widget.triviagiveaway.data.datastore.TriviaGiveawayAnsweredDataStore
import com.zendevia.player.common.widget.triviagiveaway.data.service.TriviaGiveawayInteractionService

/**
 * The SDK's trivia giveaway parts: the store of the trivia giveaways this device answered and the
 * service that sends the answers (as this device's guest id, with the session's token).
 */
val triviaGiveawayFeatureModule: DiModule = module {
    singleProvide { TriviaGiveawayAnsweredDataStore(provide<KeyValueStorage>()) }
    singleProvide {
        TriviaGiveawayInteractionService(provide<String>(DEVICE_ID_QUALIFIER), provide<Authenticator>(), provide<HttpClient>())
    }
}
