package com.zendevia.di.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import com.zendevia.di.common.Key
import com.zendevia.di.scope.ScopeComponent

/**
 * Map the given view to it's owning Fragment using [FragmentManager.findViewFragment]
 * @return the owning Fragment
 */
@Suppress("UNCHECKED_CAST")
public fun <F : Fragment> View.findFragment(): F =
    checkNotNull(FragmentManager.findViewFragment(this)) {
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
