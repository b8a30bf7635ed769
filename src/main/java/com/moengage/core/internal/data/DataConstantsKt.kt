@file:JvmName("DataConstantsKt")

package com.moengage.core.internal.data

/**
 * Maps commonly used attribute keys to their shorter backend names.
 */
internal val BACKEND_NAME_MAPPER = mapOf(
    "USER_ATTRIBUTE_UNIQUE_ID" to "uid",
    "USER_ATTRIBUTE_USER_EMAIL" to "u_em",
    "USER_ATTRIBUTE_USER_GENDER" to "u_gd",
    "USER_ATTRIBUTE_USER_NAME" to "u_n",
    "USER_ATTRIBUTE_USER_FIRST_NAME" to "u_fn",
    "USER_ATTRIBUTE_USER_LAST_NAME" to "u_ln",
    "USER_ATTRIBUTE_USER_MOBILE" to "u_mb",
    "USER_ATTRIBUTE_USER_BDAY" to "u_bd",
    "last_known_location" to "geo"
)
