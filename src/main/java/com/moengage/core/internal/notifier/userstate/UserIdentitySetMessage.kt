/*
 * Function that, when invoked, returns the notifier tag and the identity map for
 * onUserIdentitySet; a null map prints as null.
 */
package com.moengage.core.internal.notifier.userstate

import java.util.LinkedHashMap

import kotlin.jvm.functions.Function0

internal class UserIdentitySetMessage(
  private val notifier: UserStateNotifier,
  private val identity: LinkedHashMap<String, String>?
) : Function0<String> {

  override fun invoke(): String {
    return "${notifier.tag} onUserIdentitySet() : $identity"
  }
}
