package com.zendevia.feed

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide

/**
 * The feed's logger; a feed's repository is bound in the scope of the view showing it.
 */
val feedServiceModule: DiModule = module {
    factoryProvide { FeedLogger() }
}
