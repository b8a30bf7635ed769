package com.zendevia.livestream

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase

/**
 * The factory that picks the livestream player of a stream's provider.
 */
val livestreamServiceModule: DiModule = module {
    singleProvide { LoadMultihostLivestreamSettingsUseCase(provide()) }
    singleProvide { LivestreamPlayerFactory(provide<LoadMultihostLivestreamSettingsUseCase>()) }
}
