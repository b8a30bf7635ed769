package com.zendevia.di.android

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.zendevia.di.common.ParametersHolder

/**
 * Tries to find related activity provider for passed [View].
 */
@PublishedApi
internal fun View.activity(): ScopeAwareActivity {
    // Views often hold a ContextWrapper, such as a theme wrapper, rather than the activity itself.
    var context: Context? = context
    // Unwrap context wrappers until the scope aware activity is reached
    while (context !is ScopeAwareActivity && context is ContextWrapper) {
        // The loop stops at the first ScopeAwareActivity, or at the first context that is not a
        // ContextWrapper.
        context = context.baseContext
    }
    // Throws if the unwrapped chain holds no ScopeAwareActivity.
    return context as ScopeAwareActivity
}

/**
 * Finds related view model store owner.
 */
internal fun View.findNearestViewModelStoreOwner(): ViewModelStoreOwner? =
    this.findViewTreeViewModelStoreOwner()
        ?: (context as? ViewModelStoreOwner)

/**
 * Finds instance of [T].
 */
inline fun <reified T : ViewModel> ViewScopeComponent.findViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T = resolveViewModel(T::class.java, qualifier, paramsHolder, viewModelStoreOwner(), scope.scopeId)

/**
 * Lazy finds instance of [T]
 */
inline fun <reified T : ViewModel> ViewScopeComponent.lazyViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = LazyThreadSafetyMode.SYNCHRONIZED
): Lazy<T> = lazy(lock) { findViewModel<T>(qualifier, paramsHolder) }

/**
 * Finds instance of [T]
 */
inline fun <reified T : ViewModel> ViewScopeComponent.viewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T = resolveViewModel(T::class.java, qualifier, paramsHolder, viewModelStoreOwner(), scope.scopeId)

/**
 * Find the same instance of [T]  created in parent activity
 */
inline fun <reified T : ViewModel> ViewScopeComponent.findSharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T = resolveViewModel(T::class.java, qualifier, paramsHolder, view.activity(), view.activity().scope.scopeId)

/**
 * Lazy finds instance of [T]
 */
inline fun <reified T : ViewModel> ViewScopeComponent.lazySharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = LazyThreadSafetyMode.SYNCHRONIZED
): Lazy<T> = lazy(lock) { findSharedViewModel<T>(qualifier, paramsHolder) }

/**
 * Find the same instance of [T]  created in parent activity
 */
inline fun <reified T : ViewModel> ViewScopeComponent.sharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T = resolveViewModel(T::class.java, qualifier, paramsHolder, view.activity(), view.activity().scope.scopeId)
