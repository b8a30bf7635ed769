/*
 * Resolves a ShareTracker from the component's scope each time it is called, and passes the
 * holder's parameters through to the lookup.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.tracking.ShareTracker

internal class BaseOrientSensitiveFragmentLazyInject16(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<ShareTracker?> {
    /**
     * Fails with IllegalStateException when the scope has no match; a null qualifier is treated as
     * "".
     */
    override fun invoke() =
        component.scope.provideOrNull<ShareTracker?>(createKey(qualifier.orEmpty(), ShareTracker::class.java), holder)
            ?: error("${ShareTracker::class.java}No value found for type ")
}
