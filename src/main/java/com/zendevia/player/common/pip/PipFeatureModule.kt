package com.zendevia.player.common.pip

import android.content.Context
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.player.common.internal.pip.AndroidPipUtils
import com.zendevia.player.common.internal.pip.PipController
import com.zendevia.player.common.internal.pip.PipHelper

/**
 * One PiP state for the SDK: the activity's controller, the host's commander and the views'
 * observable are the same [PipHelper].
 */
val pipFeatureModule: DiModule = module {
    singleProvide { PipHelper(AndroidPipUtils(provide<Context>())) }
    singleProvide<PipController> { provide<PipHelper>() }
    singleProvide<PipCommander> { provide<PipHelper>() }
    singleProvide<PipObservable> { provide<PipHelper>() }
}
