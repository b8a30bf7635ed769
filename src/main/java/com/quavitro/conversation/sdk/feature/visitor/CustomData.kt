package com.quavitro.conversation.sdk.feature.visitor

import graphql.CustomDataInput
import com.apollographql.apollo3.api.Optional

/**
 * Define a custom data that can be used to describe some user properties.
 * The value can be a [String], an [Int], a [Double] or a [Boolean].
 *
 * @property key the key of the custom data.
 * @property value a value which must be one of [String], [Int], [Double] or [Boolean].
 *
 * @see VisitorController.registerCustomData
 */
class CustomData private constructor(
    internal val key: String,
    internal val value: Any
) {

    /**
     * Converts the CustomData to the input type sent to the SDK API,
     * or null if the value type is not supported.
     */
    internal fun toInput(): CustomDataInput? {
        // The private constructor is reached only through the four factories below, so value is
        // always a String, Boolean, Int or Double and the null branch cannot be reached through
        // them. Each branch fills only the value field that matches the runtime type.
        return when (value) {
            is String -> CustomDataInput(
                key = key,
                stringValue = Optional.presentIfNotNull(value)
            )
            is Boolean -> CustomDataInput(
                key = key,
                boolValue = Optional.presentIfNotNull(value)
            )
            is Int -> CustomDataInput(
                key = key,
                intValue = Optional.presentIfNotNull(value)
            )
            is Double -> CustomDataInput(
                key = key,
                doubleValue = Optional.presentIfNotNull(value)
            )
            else -> return null
        }
    }

    /**
     * These factories are the only way to build a CustomData, which keeps value limited to the
     * types toInput can convert. The key is not checked, so an empty or duplicate key passes
     * through unchanged.
     */
    companion object {

        /**
         * Initializes a [CustomData] object with the given [key] and [value].
         *
         * @param key the key of the [CustomData]
         * @param value the value of the [CustomData]
         * @return a [CustomData] object
         *
         * @see VisitorController.registerCustomData
         */
        fun fromBoolean(key: String, value: Boolean): CustomData =
            CustomData(key = key, value = value)

        /**
         * Initializes a [CustomData] object with the given [key] and [value].
         *
         * @param key the key of the [CustomData]
         * @param value the value of the [CustomData]
         * @return a [CustomData] object
         *
         * @see VisitorController.registerCustomData
         */
        fun fromDouble(key: String, value: Double): CustomData =
            CustomData(key = key, value = value)

        /**
         * Initializes a [CustomData] object with the given [key] and [value].
         *
         * @param key the key of the [CustomData]
         * @param value the value of the [CustomData]
         * @return a [CustomData] object
         *
         * @see VisitorController.registerCustomData
         */
        fun fromInt(key: String, value: Int): CustomData =
            CustomData(key = key, value = value)

        /**
         * Initializes a [CustomData] object with the given [key] and [value].
         *
         * @param key the key of the [CustomData]
         * @param value the value of the [CustomData]
         * @return a [CustomData] object
         *
         * @see VisitorController.registerCustomData
         */
        fun fromString(key: String, value: String): CustomData =
            CustomData(key = key, value = value)
    }
}
