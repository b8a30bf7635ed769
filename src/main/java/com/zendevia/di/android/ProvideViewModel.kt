package com.zendevia.di.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zendevia.di.common.Key
import kotlin.reflect.KClass

/**
 * The view model [viewModelFactory] makes, kept in this owner's store under [key] and the scope of
 * [viewScopeComponent].
 */
internal fun <T : ViewModel> ViewModelStoreOwner.provideViewModel(
    viewModelFactory: ViewModelProvider.Factory,
    viewScopeComponent: ViewScopeComponent,
    key: Key<T>,
    defaultViewModelKClass: KClass<T>,
): T = ViewModelProvider(viewModelStore, viewModelFactory)[
    key.getViewModelKey(viewScopeComponent.scope.scopeId), defaultViewModelKClass.java]
