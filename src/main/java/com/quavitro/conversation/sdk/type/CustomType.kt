package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ScalarType

/**
 * Maps each custom GraphQL scalar to its schema name and to the Kotlin or Java class that holds
 * its values.
 */
enum class CustomType : ScalarType {
    DATETIME,
    ID,
    LEGACYID,
    URL,
    UUID;

    override fun className(): String = when (this) {
      ID -> "kotlin.String"
      // LegacyId values are held as Int, not as String like ID.
      LEGACYID -> "kotlin.Int"
      DATETIME -> "java.util.Date"
      URL -> "kotlin.String"
      UUID -> "java.util.UUID"
    }

    override fun typeName(): String = when (this) {
      ID -> "ID"
      LEGACYID -> "LegacyId"
      DATETIME -> "DateTime"
      URL -> "URL"
      UUID -> "UUID"
    }
}
