/*
 * Supplies a PollViewModelV2 on demand as a Function0. Each invoke builds a key from the qualifier
 * and class, gets a factory from the view scope with the given parameters, and reads the instance
 * from the nearest ViewModelStoreOwner of the scope's view.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey

internal class PollViewV2LazyViewModel(private val scopeComponent: ViewScopeComponent, private val qualifier: String?, private val parameters: ParametersHolder) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val key = createKey(qualifier ?: "", PollViewModelV2::class.java)
        val factory = scopeComponent.summonFactory(key, parameters) as ViewModelProvider.Factory

        // Throws IllegalArgumentException when no owner can be found from the view.
        val owner = scopeComponent.view.findNearestViewModelStoreOwner()
            ?: throw IllegalArgumentException("Cannot find ViewModelStoreOwner")

        return ViewModelProvider(owner, factory = factory).get(PollViewModelV2::class.java)
    }
}
