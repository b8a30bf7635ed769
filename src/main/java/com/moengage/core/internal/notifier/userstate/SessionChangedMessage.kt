/*
 * Function that, when invoked, returns a log line for onSessionChanged: the notifier tag followed
 * by the session's string form.
 */
package com.moengage.core.internal.notifier.userstate

import com.moengage.core.internal.model.analytics.UserSession

import kotlin.jvm.functions.Function0

internal class SessionChangedMessage(
  private val notifier: UserStateNotifier,
  private val session: UserSession
) : Function0<String> {

  override fun invoke(): String {
    return "${notifier.tag} onSessionChanged() : session - $session"
  }
}
