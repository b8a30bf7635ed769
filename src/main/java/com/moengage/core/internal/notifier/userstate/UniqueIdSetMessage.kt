/*
 * Function that, when invoked, returns the notifier tag and the unique id for onUserUniqueIdSet; a
 * null id prints as null.
 */
package com.moengage.core.internal.notifier.userstate

import kotlin.jvm.functions.Function0

internal class UniqueIdSetMessage(
  private val notifier: UserStateNotifier,
  private val uniqueId: String?
) : Function0<String> {

  override fun invoke(): String {
    return "${notifier.tag} onUserUniqueIdSet() : $uniqueId"
  }
}
