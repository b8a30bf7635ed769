package com.zendevia.useragent

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide

/**
 * Builds the user agent from the [UserAgentConfigProvider] the SDK's start binds.
 */
val userAgentServiceModule: DiModule = module {
    singleProvide { UserAgentProvider(provide<UserAgentConfigProvider>()) }
}
