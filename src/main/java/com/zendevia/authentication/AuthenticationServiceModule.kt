/*
 * Binds Authenticator to AuthenticatorImpl, taking its config provider, HTTP client and key-value
 * storage from the container.
 */
package com.zendevia.authentication

import com.zendevia.authentication.internal.AuthenticatorImpl
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.network.http.HttpClient
import com.zendevia.storage.KeyValueStorage
import com.zendevia.useragent.UserAgentProvider

/**
 * The token comes from the API client's base URL; user agent and locale are read at each request.
 */
val authenticationServiceModule: DiModule = module {
    singleProvide<Authenticator> {
        // userAgent and locale are passed as lambdas that call provide, so AuthenticatorImpl gets
        // current values; the locale arrives as a language tag such as "en-US".
        AuthenticatorImpl(
            configProvider = provide<AuthenticatorConfigProvider>(),
            httpClient = provide<HttpClient>(),
            keyValueStorage = provide<KeyValueStorage>(),
            userAgent = { provide<UserAgentProvider>().userAgent },
            locale = { provide<LocaleProvider>().locale.toLanguageTag() },
        )
    }
}
