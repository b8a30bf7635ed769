/*
 * Gets a LiveViewModel for a scope-aware fragment through the Android ViewModelProvider, using a
 * factory summoned from the fragment for the qualified key.
 */
package com.zendevia.player.pager.livestreamplayer.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveViewModel

/**
 * Provider for the lazily created LiveViewModel, keyed by the fragment's scope
 **/
internal class LiveFragmentLazyViewModel(
    private val fragment: ScopeAwareFragment,
    private val qualifier: String,
    private val params: ParametersHolder
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val key = createKey(qualifier, LiveViewModel::class.java)
        // The summoned factory is cast to ViewModelProvider.Factory, so a factory of another type
        // fails here with a ClassCastException.
        val factory = fragment.summonFactory(key, params) as ViewModelProvider.Factory
        val viewModelProvider = ViewModelProvider(
            fragment.viewModelStore,
            factory,
            fragment.defaultViewModelCreationExtras
        )
        // The store key includes the fragment's scopeId, so different scopes sharing one
        // ViewModelStore get separate view model instances.
        val viewModelKey = key.getViewModelKey(fragment.scope.scopeId)
        // ViewModelProvider returns the instance already stored under this key, or creates one
        // with the factory and stores it.
        return viewModelProvider[viewModelKey, LiveViewModel::class]
    }
}
