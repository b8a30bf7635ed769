/*
 * Builds the processing log message from the captured key and value; the Properties argument is
 * never stored.
 */
package com.moengage.core

public class PropertiesLambda1(
  properties: Properties,
  public val key: String,
  public val value: Any,
) : Function0<Any> {
  public override fun invoke(): Any =
    "Core_Properties processObjectAttribute() : Will process: $key : $value"
}
