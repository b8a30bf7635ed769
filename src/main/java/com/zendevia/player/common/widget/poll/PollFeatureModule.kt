package com.zendevia.player.common.widget.poll

import com.google.gson.Gson
import com.zendevia.authentication.Authenticator
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.PlayerLogger
import com.zendevia.storage.KeyValueStorage
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.data.service.PollInteractionService

/**
 * The SDK's poll parts: the store of the options this device chose and the service that sends a
 * vote (as this device's guest id, with the session's token).
 */
val pollFeatureModule: DiModule = module {
    singleProvide { PollInteractedDataStore(provide<KeyValueStorage>(), provide<Gson>(), PlayerLogger("Poll")) }
    singleProvide {
        PollInteractionService(provide<String>(DEVICE_ID_QUALIFIER), provide<Authenticator>(), provide<HttpClient>())
    }
}
