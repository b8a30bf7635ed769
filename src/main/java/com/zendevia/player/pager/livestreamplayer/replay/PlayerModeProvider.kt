/*
 * Fetches the PlayerMode bound under qualifier in the component's scope each time it is invoked;
 * nothing is cached, so each call repeats the lookup.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.PlayerMode
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.FireworkIocHelper

public class PlayerModeProvider(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder,
) : () -> PlayerMode? {

    override fun invoke(): PlayerMode? {
        val key = createKey(qualifier, PlayerMode::class.java)
        // The as? cast sends wrong-typed results down the same fallback as a missing one.
        return component.scope.provideOrNull(key, paramsHolder) as? PlayerMode
            ?: FireworkIocHelper.throwIllegalState(PlayerMode::class.java.toString() + "No value found for type ").let { null }
    }
}
