/*
 * Resolves the TriviaGiveawayViewModel from the component's scope by a key made from the qualifier
 * and the view model class, passing the parameters. A null lookup result throws
 * IllegalStateException through error.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

//ktlint-disable
private fun ScopeComponent.lazyInjectViewModel(qualifier: String, parameters: ParametersHolder): TriviaGiveawayViewModel {
    return scope.provideOrNull(
        createKey(qualifier, TriviaGiveawayViewModel::class.java),
        parameters
    ) ?: error(TriviaGiveawayViewModel::class.java.toString() + "No value found for type ")
}
