/*
 * Supplies a SocialLinkClickHandler from the component's scope on demand, exposed as a Function0
 * so it can be passed wherever a zero-argument provider is expected.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.social.SocialLinkClickHandler

/** Resolves a [SocialLinkClickHandler] from the component's scope, failing if none is bound. */
public class ScopeLookupSocialLinkClickHandler(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : Function0<Any?> {
  override fun invoke(): Any {
    val key = createKey(qualifier, SocialLinkClickHandler::class.java)
    // The holder is passed unchanged to the scope lookup, and a null result throws
    // IllegalStateException.
    return component.scope.provideOrNull(key, holder)
        ?: error("${SocialLinkClickHandler::class.java}No value found for type ")
  }
}
