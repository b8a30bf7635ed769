/*
 * Wraps a target in a no-argument function object whose behavior depends on classId. With classId
 * 0 the target is invoked as a function and Unit is returned. Any other id casts the target to
 * MoEPushWorker and returns the result of a static method on that class.
 */
package com.samsung.shared_vto

import com.moengage.pushbase.internal.MoEPushWorker

class ExtentionsLambda0 : () -> Any? {
    private val target: Any?
    private val classId: Int

    constructor(target: Any?, classId: Int) : super() {
        this.target = target
        this.classId = classId
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // If target does not match the kind that classId selects, the cast in that branch throws
        // ClassCastException.
        return when (this.classId) {
            0 -> {
                (this.target as () -> Any?).invoke()
                Unit
            }
            else -> {
                MoEPushWorker.`$r8$lambda$Pnoyn3zwg9MqH3IIMbusky4DlE0`(this.target as MoEPushWorker)
            }
        }
    }
}
