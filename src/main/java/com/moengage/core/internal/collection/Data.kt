package com.moengage.core.internal.collection

/**
 *
 * Interface to hold miscellaneous information.
 *
 */
interface Data {

    /**
     * The value comes first and the key second.
     */
    fun put(key: String, value: Any)

    fun getAll(): LinkedHashMap<String, Any>
}
