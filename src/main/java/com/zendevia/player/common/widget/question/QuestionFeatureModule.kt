package com.zendevia.player.common.widget.question

import com.zendevia.authentication.Authenticator
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.network.http.HttpClient
import com.zendevia.storage.KeyValueStorage
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.data.service.QuestionInteractionService

/**
 * The SDK's question parts: the store of the questions this device answered and the service that
 * sends an answer (as this device's guest id, with the session's token).
 */
val questionFeatureModule: DiModule = module {
    singleProvide { QuestionAnsweredDataStore(provide<KeyValueStorage>()) }
    singleProvide {
        QuestionInteractionService(provide<String>(DEVICE_ID_QUALIFIER), provide<Authenticator>(), provide<HttpClient>())
    }
}
