package com.zendevia.di.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zendevia.di.scope.ScopeComponent

/**
 * Map the given view to it's owning Fragment using [FragmentManager.findViewFragment]
 * @return the owning Fragment
 */
@Suppress("UNCHECKED_CAST")
public fun <F : Fragment> View.findFragment(): F =
    checkNotNull(FragmentManager.findFragment<Fragment>(this)) {
        "View $this does not have a Fragment set"
    } as F

/**
 * Resolves the parent scope id from the arguments, then the parent fragment, then the activity;
 * empty if none is found.
 */
public fun Fragment.findParentScopeId(): String =
    arguments?.getString("DI_PARENT_SCOPE_ID_ARG") ?:
    (parentFragment as? ScopeAwareFragment)?.scope?.scopeId ?:
    (activity as? ScopeAwareActivity)?.scope?.scopeId ?:
    ""

/**
 * The scope id is part of the key, so the same class and qualifier in different scopes get
 * different keys.
 */
public fun Key<*>.getViewModelKey(scopeId: String): String =
    "$cls-$qualifier-$scopeId"

/**
 * findFragment throws when the view has no Fragment, and that case falls back to the context's
 * scope. The same fallback applies to a Fragment that is not a ScopeComponent. Without either
 * scope, the result is an empty string.
 */
public fun View.findParentScopeId(): String =
    try {
        findFragment<Fragment>() as? ScopeComponent
    } catch (ex: Exception) {
        null
    }?.scope?.scopeId ?: (context as? ScopeComponent)?.scope?.scopeId ?: ""

/**
 * The view model of [cls] from the factory bound for it in this component's scope (or a parent),
 * kept in [owner]'s store under the key of the class, qualifier and [scopeId].
 */
@PublishedApi
internal fun <T : ViewModel> ScopeComponent.resolveViewModel(
    cls: Class<T>,
    qualifier: String,
    paramsHolder: ParametersHolder,
    owner: ViewModelStoreOwner,
    scopeId: String,
): T {
    val key = Key(cls, qualifier)
    val factory = summonFactory(key, paramsHolder) as? ViewModelProvider.Factory
        ?: error("No value found for type $cls")
    return ViewModelProvider(owner.viewModelStore, factory)[key.getViewModelKey(scopeId), cls]
}

/**
 * The scope id of the activity that holds this fragment, or the fragment's own when the activity
 * has no scope.
 */
@PublishedApi
internal fun ScopeAwareFragment.parentActivityScopeId(): String =
    requireScopeAwareActivity()?.scope?.scopeId ?: scope.scopeId

@PublishedApi
internal fun ViewScopeComponent.viewModelStoreOwner(): ViewModelStoreOwner =
    view.findNearestViewModelStoreOwner() ?: error("Cannot find ViewModelStoreOwner")
