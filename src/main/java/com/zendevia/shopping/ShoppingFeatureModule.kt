package com.zendevia.shopping

import androidx.recyclerview.widget.PagerSnapHelper
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.android.viewModel
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.bottomsheet.BottomSheetViewModel
import com.zendevia.shopping.internal.shared.SharedViewModel

/**
 * One shopping state for the SDK: the host app's [Shopping] and the views' [ShoppingImpl] are the
 * same object. A shopping sheet bound under no player page takes the [SharedViewModel] here.
 */
val shoppingFeatureModule: DiModule = module {
    singleProvide { ShoppingImpl(provide<EventTracker>()) }
    singleProvide<Shopping> { provide<ShoppingImpl>() }
    singleProvide { SharedViewModel(provide<ShoppingImpl>()) }
    viewModel { BottomSheetViewModel(provide<SharedViewModel>(), provide<ShoppingImpl>()) }
    // A snap helper serves one list: each product cards view gets its own.
    factoryProvide { PagerSnapHelper() }
}

/**
 * One player page's shopping (a new module at each access, for the page's scope): its sheet, the
 * sheet's pages and its product cards share its own [SharedViewModel], which reports under the
 * embed and feed of the player the page is bound under.
 */
val shoppingPageModule: DiModule
    get() = module {
        singleProvide {
            SharedViewModel(provide<ShoppingImpl>(), provide(EMBED_INSTANCE_ID_QUALIFIER), provide<FeedResourceInfoProvider>())
        }
        viewModel { BottomSheetViewModel(provide<SharedViewModel>(), provide<ShoppingImpl>()) }
    }
