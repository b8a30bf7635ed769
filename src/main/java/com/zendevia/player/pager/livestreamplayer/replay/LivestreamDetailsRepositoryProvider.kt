/*
 * Looks up a LivestreamDetailsRepository in the component's scope on each call, keyed by the
 * optional qualifier and the class, passing paramsHolder to the lookup.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.sdk.FireworkIocHelper

public class LivestreamDetailsRepositoryProvider(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder,
) : () -> LivestreamDetailsRepository? {

    override fun invoke(): LivestreamDetailsRepository? {
        val key = createKey(qualifier, LivestreamDetailsRepository::class.java)
        // A null lookup result or an object of another type both fall to throwIllegalState; if
        // that call returns, invoke returns null.
        return component.scope.provideOrNull(key, paramsHolder) as? LivestreamDetailsRepository
            ?: FireworkIocHelper.throwIllegalState(LivestreamDetailsRepository::class.java.toString() + "No value found for type ").let { null }
    }
}
