package com.zendevia.di.android

import androidx.lifecycle.ViewModel
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.functions.isScopeValid

/**
 * Finds a [ViewModel] by the view model kclass and optional [qualifier] and [paramsHolder].
 */
public inline fun <reified T : ViewModel> ScopeAwareActivity.findViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T {
    return resolveViewModel(T::class.java, qualifier, paramsHolder, this, scope.scopeId)
}

/**
 * Injects a [ViewModel] by the view model kclass and optional [qualifier] and [paramsHolder].
 */
public inline fun <reified T : ViewModel> ScopeAwareActivity.viewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T {
    return resolveViewModel(T::class.java, qualifier, paramsHolder, this, scope.scopeId)
}

/**
 * Lazy injects a [ViewModel] by the view model kclass and optional [qualifier] and [paramsHolder].
 */
public inline fun <reified T : ViewModel> ScopeAwareActivity.lazyViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = null
): Lazy<T> =
    lazy(lock) {
        // Nothing is resolved until value is first read; a null lock makes lazy synchronize on the
        // Lazy instance itself.
        viewModel<T>(qualifier, paramsHolder)
    }

/**
 * True only when both this activity's scope id and the parent id from the intent extra pass the
 * check; a missing extra is checked as an empty string.
 */
public fun ScopeAwareActivity.scopeBounded(): Boolean =
    isScopeValid(scope.scopeId)
        && isScopeValid(intent.getStringExtra("DI_PARENT_SCOPE_ID_ARG").orEmpty())
