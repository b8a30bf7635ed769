/*
 * Converts the ThirdPartyAccount fragment, which selects only __typename, between an Apollo
 * response reader or writer and a one-field data class. invoke reads that field, and marshaller
 * writes it back using the same RESPONSE_FIELDS entry.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ThirdPartyAccount(
    val __typename: String = "ThirdPartyAccount"
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION: String = "fragment ThirdPartyAccount on ThirdPartyAccount {\n" +
                "  __typename\n" +
                "}"

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * The !! throws if the response has no __typename, which matches the field being declared
         * non-optional in RESPONSE_FIELDS.
         */
        operator fun invoke(reader: ResponseReader): ThirdPartyAccount {
            return ThirdPartyAccount(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!
            )
        }

        fun Mapper(): ResponseFieldMapper<ThirdPartyAccount> {
            return ResponseFieldMapper { invoke(it) }
        }
    }
}
