/*
 * Looks up a SubtitleHelper in the component's scope each time it is invoked; because the class is
 * internal, it is visible only inside its module.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.widget.subtitle.SubtitleHelper

internal class BaseOrientSensitiveFragmentLazyInject6(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<SubtitleHelper?> {
    /**
     * The result is never null: when nothing is bound, it throws IllegalStateException.
     */
    override fun invoke() =
        component.scope.provideOrNull<SubtitleHelper?>(createKey(qualifier.orEmpty(), SubtitleHelper::class.java), holder)
            ?: error("${SubtitleHelper::class.java}No value found for type ")
}
