package com.zendevia.di.android

import androidx.lifecycle.ViewModel
import com.zendevia.di.common.ParametersHolder

public inline fun <reified T : ViewModel> ScopeAwareDialogFragment.findViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T {
    return resolveViewModel(T::class.java, qualifier, paramsHolder, this, scope.scopeId)
}

/**
 * Injects a [ViewModel] by the view model kclass and optional [qualifier] and [paramsHolder].
 */
public inline fun <reified T : ViewModel> ScopeAwareDialogFragment.viewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T {
    return resolveViewModel(T::class.java, qualifier, paramsHolder, this, scope.scopeId)
}

/**
 * Lazy injects a [ViewModel] by the view model kclass and optional [qualifier] and [paramsHolder].
 */
public inline fun <reified T : ViewModel> ScopeAwareDialogFragment.lazyViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = null
): Lazy<T> =
    lazy(lock) {
        // Resolution waits for the first read of value; a null lock makes lazy synchronize on the
        // Lazy instance itself.
        viewModel<T>(qualifier, paramsHolder)
    }
