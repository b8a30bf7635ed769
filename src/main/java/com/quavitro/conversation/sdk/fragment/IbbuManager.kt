package com.quavitro.conversation.sdk.fragment

import k1.ResponseField
import m1.Marshaller
import m1.ResponseFieldMapper
import m1.ResponseReader

data class IbbuManager(val __typename: String = "IbbuManager") {
    /**
     * Writes only __typename, matching the single field selected by FRAGMENT_DEFINITION.
     */
    fun marshaller(): Marshaller {
        return Marshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION = """
            fragment IbbuManager on IbbuManager {
              __typename
            }
            """.trimIndent()

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        fun Mapper() = ResponseFieldMapper { IbbuManager.invoke(it) }

        operator fun invoke(reader: ResponseReader): IbbuManager {
            // A missing or null __typename throws NullPointerException here rather than falling
            // back to the constructor default.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            return IbbuManager(
                __typename
            )
        }
    }
}
