package com.quavitro.conversation.sdk.type

import k1.TypeDescriptor

enum class CustomType : TypeDescriptor {
    DATETIME,
    ID,
    LEGACYID,
    URL,
    UUID;

    /**
     * Class each scalar maps to; ID and URL both become String.
     */
    override fun className(): String = when (this) {
      ID -> "kotlin.String"
      LEGACYID -> "kotlin.Int"
      DATETIME -> "java.util.Date"
      URL -> "kotlin.String"
      UUID -> "java.util.UUID"
    }

    /**
     * Schema names of the scalars, which differ in spelling from the constant names.
     */
    override fun typeName(): String = when (this) {
      ID -> "ID"
      LEGACYID -> "LegacyId"
      DATETIME -> "DateTime"
      URL -> "URL"
      UUID -> "UUID"
    }
}
