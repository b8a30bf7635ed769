/*
 * Returns one of two fixed log messages: the processObjectAttribute error prefix for id 0, built
 * from a Properties, or the foreground-task message otherwise.
 */
package com.moengage.core

public class PropertiesLambda3 private constructor(public val classId: Int) : Function0<Any> {
  /**
   * The no-argument form selects id 1, the foreground message.
   */
  public constructor() : this(1)

  public constructor(properties: Properties) : this(0)

  public override fun invoke(): Any = when (classId) {
    0 -> "Core_Properties processObjectAttribute() : "
    else -> "Core_LifecycleManager onAppForeground() : Executing App foreground task"
  }
}
