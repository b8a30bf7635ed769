/*
 * Holds call-time arguments and looks them up by class and qualifier. get throws when nothing
 * matches.
 */
package com.zendevia.di.common

class ParametersHolder(private val values: List<DiParameter> = emptyList()) {

    fun <T> getOrNull(cls: Class<*>, qualifier: String): T? {
        values.forEach {
            // isInstance also accepts subclasses, and the first matching entry in list order wins.
            if (cls.isInstance(it.entry) && it.qualifier == qualifier) {
                @Suppress("UNCHECKED_CAST")
                return it.entry as T
            }
        }
        return null
    }

    inline fun <reified T> get(qualifier: String = ""): T {
        return getOrNull<T>(classOf<T>(), qualifier)
            ?: error("No parameter found for type ${classOf<T>()} and qualifier '$qualifier'")
    }
}
