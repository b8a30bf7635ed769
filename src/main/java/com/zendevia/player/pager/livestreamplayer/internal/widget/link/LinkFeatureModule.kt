package com.zendevia.player.pager.livestreamplayer.internal.widget.link

import com.zendevia.common.di.COROUTINE_SCOPE_IO_QUALIFIER
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.provide
import com.zendevia.player.common.widget.link.domain.LinkEventsRepository
import com.zendevia.player.common.widget.link.domain.usecase.ObserveLinkUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.data.LinkEventsRepositoryLiveImpl

/**
 * The live page's links over its livestream's channel, looked up with the same parameters as
 * livestreamPlayerFeatureModule's repositories (`feedElementId`, the page's sync timer engine and
 * coroutine scope).
 */
val linkFeatureModule: DiModule = module {
    factoryProvide<LinkEventsRepository> {
        LinkEventsRepositoryLiveImpl(provide(parametersHolder = this), get(), get(COROUTINE_SCOPE_IO_QUALIFIER))
    }
    factoryProvide { ObserveLinkUseCase(provide<LinkEventsRepository>(parametersHolder = this)) }
}
