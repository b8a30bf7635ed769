package com.zendevia.shopping

import com.zendevia.datatracking.EventTracker
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.shopping.internal.ShoppingImpl

/**
 * One shopping state for the SDK: the host app's [Shopping] and the views' [ShoppingImpl] are the
 * same object.
 */
val shoppingFeatureModule: DiModule = module {
    singleProvide { ShoppingImpl(provide<EventTracker>()) }
    singleProvide<Shopping> { provide<ShoppingImpl>() }
}
