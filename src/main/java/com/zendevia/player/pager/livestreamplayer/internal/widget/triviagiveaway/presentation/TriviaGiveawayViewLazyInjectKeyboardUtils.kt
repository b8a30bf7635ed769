/*
 * Resolves a KeyboardUtils from the component's scope, keyed by the qualifier and the
 * KeyboardUtils class and built with the given parameters. When the scope yields null, error
 * throws IllegalStateException instead of returning null.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.uikit.util.KeyboardUtils

//ktlint-disable
private fun ScopeComponent.lazyInjectKeyboardUtils(qualifier: String, parameters: ParametersHolder): KeyboardUtils {
    return scope.provideOrNull(
        createKey(qualifier, KeyboardUtils::class.java),
        parameters
    ) ?: error(KeyboardUtils::class.java.toString() + "No value found for type ")
}
