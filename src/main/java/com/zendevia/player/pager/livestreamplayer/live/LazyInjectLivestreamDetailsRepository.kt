/*
 * Resolves the LivestreamDetailsRepository from the component's scope only at invoke time, which
 * lets the object be created before the repository is available. The lookup uses the qualifier
 * plus the repository class as key, and the same holder is passed on every call.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository

class LazyInjectLivestreamDetailsRepository(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> LivestreamDetailsRepository {

    override fun invoke(): LivestreamDetailsRepository {
        val key = createKey(
            qualifier,
            LivestreamDetailsRepository::class.java
        )
        val value =
            component.scope.provideOrNull<LivestreamDetailsRepository>(
                key,
                holder
            )
        // A missing repository is an error rather than a null result: the lookup's null becomes an
        // IllegalStateException.
        if (value == null) {
            throw IllegalStateException(
                "${LivestreamDetailsRepository::class.java}No value found for type "
            )
        } else {
            return value
        }
    }

}
