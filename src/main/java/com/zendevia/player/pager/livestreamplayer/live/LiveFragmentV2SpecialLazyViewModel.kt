/*
 * Lazily supplies the fragment's LiveViewModel when invoked, combining a qualified key, a summoned
 * factory and the fragment's view model store.
 */
package com.zendevia.player.pager.livestreamplayer.live

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveViewModel

/**
 * Resolves the scoped [LiveViewModel] of [fragment], creating it with the factory summoned for [paramsHolder]
 */
internal class LiveFragmentV2SpecialLazyViewModel(
    private val fragment: ScopeAwareFragment,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> LiveViewModel {

    override fun invoke(): LiveViewModel {
        // The key pairs the qualifier with the view model class.
        val key = createKey(qualifier, LiveViewModel::class.java)
        @Suppress("UNCHECKED_CAST")
        val factory: ViewModelProvider.Factory = fragment.summonFactory(key, paramsHolder) as ViewModelProvider.Factory
        // ViewModelProvider returns an instance already stored under this scope-derived key and
        // calls the factory only when none exists, so repeated invocations share one view model.
        return ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)[
            key.getViewModelKey(fragment.scope.scopeId),
            LiveViewModel::class
        ]
    }
}
