/*
 * Pairs a user state with the async flag and data map held by BaseData; UserStateNotifier casts
 * incoming data to this type.
 */
package com.moengage.core.internal.notifier.userstate

import com.moengage.core.internal.collection.impl.DataMapImpl
import com.moengage.core.internal.notifier.BaseData

internal class UserStateData(
  val state: UserState,
  shouldHandleAsync: Boolean,
  data: DataMapImpl
) : BaseData(shouldHandleAsync, data) {

  override fun toString(): String {
    return "UserStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
  }
}
