/*
 * Holds one recorded crash: an integer id, the trace text, a time and a crash id string. Equals
 * and hashCode compare all four fields, so records that differ only in id are distinct.
 */
package com.moengage.core.internal.model.crashtracker

class CrashData(
  val id: Int,
  val trace: String,
  val time: Long,
  val crashId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CrashData) return false

    if (id != other.id) return false
    if (trace != other.trace) return false
    if (time != other.time) return false
    if (crashId != other.crashId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + trace.hashCode()
    // Long.hashCode folds the high and low 32 bits together with xor.
    result = 31 * result + time.hashCode()
    result = 31 * result + crashId.hashCode()
    return result
  }

  override fun toString(): String {
    return "CrashData(id=$id, trace=$trace, time=$time, crashId=$crashId)"
  }
}
