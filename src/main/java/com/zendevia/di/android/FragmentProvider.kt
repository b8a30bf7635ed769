package com.zendevia.di.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.zendevia.di.common.ParametersHolder

/**
 * Returns an existing parent scope as [ScopeAwareActivity] instance.
 */
internal fun Fragment.requireScopeAwareActivity(): ScopeAwareActivity? =
    requireActivity() as? ScopeAwareActivity

/**
 * Finds instance of [T].
 */
inline fun <reified T : ViewModel> ScopeAwareFragment.findViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T =
    resolveViewModel(T::class.java, qualifier, paramsHolder, this, scope.scopeId)

/**
 * Lazy finds instance of [T]
 */
inline fun <reified T : ViewModel> ScopeAwareFragment.lazyViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = LazyThreadSafetyMode.SYNCHRONIZED
): Lazy<T> =
    lazy(lock) { findViewModel<T>(qualifier, paramsHolder) }

/**
 * Finds instance of [T]
 */
inline fun <reified T : ViewModel> ScopeAwareFragment.viewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T =
    resolveViewModel(T::class.java, qualifier, paramsHolder, this, scope.scopeId)

/**
 * Find the same instance of [T]  created in parent activity
 */
inline fun <reified T : ViewModel> ScopeAwareFragment.findSharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T =
    resolveViewModel(T::class.java, qualifier, paramsHolder, requireActivity(), parentActivityScopeId())

/**
 * Lazy finds instance of [T]
 */
inline fun <reified T : ViewModel> ScopeAwareFragment.lazySharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = LazyThreadSafetyMode.SYNCHRONIZED
): Lazy<T> =
    lazy(lock) { findSharedViewModel<T>(qualifier, paramsHolder) }

/**
 * Find the same instance of [T]  created in parent activity
 */
inline fun <reified T : ViewModel> ScopeAwareFragment.sharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T =
    resolveViewModel(T::class.java, qualifier, paramsHolder, requireActivity(), parentActivityScopeId())
