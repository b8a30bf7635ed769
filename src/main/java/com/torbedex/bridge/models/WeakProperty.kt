package com.torbedex.bridge.models

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A delegated property that holds its value weakly, so a kept activity or channel can be
 * collected; it reads null once the value is gone.
 */
class WeakProperty<T>(value: T?) : ReadWriteProperty<Any?, T?> {
  private var reference = WeakReference(value)

  override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
    reference = WeakReference(value)
  }
}
