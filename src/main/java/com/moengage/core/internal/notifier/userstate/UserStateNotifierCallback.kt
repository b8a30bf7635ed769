/*
 * Function that, when invoked, returns the notifier tag followed by the onLogoutStarted log label.
 */
package com.moengage.core.internal.notifier.userstate

import kotlin.jvm.functions.Function0

internal class UserStateNotifierCallback(
  private val notifier: UserStateNotifier
) : Function0<String> {

  override fun invoke(): String {
    return "${notifier.tag} onLogoutStarted() : "
  }
}
