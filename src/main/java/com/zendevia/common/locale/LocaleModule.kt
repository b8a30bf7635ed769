package com.zendevia.common.locale

import com.zendevia.common.locale.internal.LocaleHelper
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.singleProvide

/**
 * One locale for the SDK: what the controller sets, the providers read.
 */
val localeModule: DiModule = module {
    singleProvide<LocaleProvider> { LocaleHelper }
    singleProvide<LocaleController> { LocaleHelper }
}
