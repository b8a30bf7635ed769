/*
 * Returns a fixed value chosen by classId: a log message for ids 0 and 2, a new
 * RippleConfiguration for 1, and another message for any other id.
 */
package com.moengage.core

import androidx.compose.material.RippleConfiguration

public class PropertiesLambda0(public val classId: Int) : Function0<Any> {
  /**
   * The owner argument is discarded; only classId selects the result.
   */
  public constructor(owner: Any?, classId: Int) : this(classId)

  public override fun invoke(): Any = when (classId) {
    0 -> "Core_Properties addAttribute() : "
    1 -> RippleConfiguration()
    2 -> "Core_LifecycleManager addProcessLifecycleObserver() : adding observer"
    else -> "PushBase_9.7.0_MemoryCache removeImageFromCache(): Image Url is Blank"
  }
}
