/*
 * Holds a callback taking a T; it is null until assigned.
 */
package com.samsung.trust_arc_flutter

internal class Completer<T> {
    @JvmField
    var completion: ((T) -> Unit)? = null
}
