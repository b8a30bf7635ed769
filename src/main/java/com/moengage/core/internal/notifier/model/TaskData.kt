/*
 * Sealed payload type for tasks; its only variant here, EmptyTaskData, carries no data.
 */
package com.moengage.core.internal.notifier.model

internal sealed class TaskData {
  object EmptyTaskData : TaskData()
}
