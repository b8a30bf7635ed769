/*
 * Function that, when invoked, returns the notifier tag with the current and previous identity
 * maps for onUserIdentityUpdated; a null previous map prints as null.
 */
package com.moengage.core.internal.notifier.userstate

import kotlin.jvm.functions.Function0

internal class UserIdentityUpdatedMessage(
  private val notifier: UserStateNotifier,
  private val current: MutableMap<String, String>,
  private val previous: MutableMap<String, String>?
) : Function0<String> {

  override fun invoke(): String {
    return "${notifier.tag} onUserIdentityUpdated() : current: $current, previous:$previous"
  }
}
