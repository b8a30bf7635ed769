/*
 * Obtains a PlayInteractionTrackingViewModel for a scope-aware fragment: it builds a DI key, gets
 * a factory from the fragment, and asks the fragment's ViewModelStore for the instance under a
 * scope-specific key.
 */
package com.zendevia.player.common.videoPlayer

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.widget.playpause.PlayInteractionTrackingViewModel

internal class BasePlayerFragmentLazyViewModelDefault1(
    private val lazyViewModelFragment: ScopeAwareFragment,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder
) : Function0<PlayInteractionTrackingViewModel> {

    override fun invoke(): PlayInteractionTrackingViewModel {
        val key = createKey(qualifier.orEmpty(), PlayInteractionTrackingViewModel::class.java)

        // The cast throws ClassCastException if summonFactory returns anything but a
        // ViewModelProvider.Factory.
        val factory = lazyViewModelFragment.summonFactory(
            key,
            paramsHolder
        ) as ViewModelProvider.Factory

        // get returns the instance already stored under this key and uses the factory only when
        // none exists; the key includes scopeId, so different scopes get separate instances.
        return ViewModelProvider(
            lazyViewModelFragment.viewModelStore,
            factory,
            lazyViewModelFragment.defaultViewModelCreationExtras
        ).get(
            key.getViewModelKey(
                lazyViewModelFragment.scope.scopeId
            ),
            PlayInteractionTrackingViewModel::class
        )
    }
}
