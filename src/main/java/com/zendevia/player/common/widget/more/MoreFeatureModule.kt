package com.zendevia.player.common.widget.more

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.singleProvide

/**
 * One more-options visibility for the SDK, shared by the option menu and the story block.
 */
val moreFeatureModule: DiModule = module {
    singleProvide { MoreOptionsViewHelper() }
}
