package com.moengage.core.internal.utils

import com.moengage.core.internal.logger.Logger

@Suppress("MemberVisibilityCanBePrivate", "unused")
class CoreUtility {

    /**
     * Verifies that all class names given as [classNames]
     * are on the classpath.
     *
     * @param[classNames] to check for existence.
     * @return true, if all [classNames] are on classpath.
     * false, if any/some of [classNames] not found.
     */
    fun verifyClassOnPath(classNames: Array<String>): Boolean {
        return try {
            for (className in classNames) {
                // Passing false skips static initializers. The first missing class throws, so the
                // remaining names are not checked. An empty array returns true.
                Class.forName(
                    className, false,
                    CoreUtility::class.java.classLoader
                )
            }

            true
        } catch (t: Throwable) {
            Logger.print(1) {
                "Core_" + "CoreUtility verifyClassOnPath() : " +
                        "One of the ${classNames.contentToString()} not found."
            }

            false
        }
    }
}
