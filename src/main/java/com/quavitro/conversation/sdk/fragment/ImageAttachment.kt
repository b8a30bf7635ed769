/*
 * Converts the ImageAttachment GraphQL fragment between a response and a data object of four
 * required fields. RESPONSE_FIELDS fixes one index per field; invoke reads them in that order,
 * Mapper hands invoke to callers wanting a ResponseFieldMapper, and marshaller writes the same
 * indices back. When a field is added, the index order, the constructor's argument order and the
 * fields in FRAGMENT_DEFINITION must stay aligned.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class ImageAttachment(
    val __typename: String = "ImageAttachment",
    val fileName: String,
    val mimeType: String,
    val url: String
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], fileName)
            writer.writeString(RESPONSE_FIELDS[2], mimeType)
            // The array holds plain ResponseField entries, so the url entry is cast to reach the
            // custom-scalar write; the cast holds only while index 3 is built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION = """
            fragment ImageAttachment on ImageAttachment {
              __typename
              fileName
              mimeType
              url
            }
            """.trimIndent()

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("fileName", "fileName", null, false, null),
            ResponseField.forString("mimeType", "mimeType", null, false, null),
            ResponseField.forCustomType("url", "url", null, false, CustomType.URL, null)
        )

        fun Mapper() = ResponseFieldMapper { ImageAttachment.invoke(it) }

        operator fun invoke(reader: ResponseReader): ImageAttachment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val fileName = reader.readString(RESPONSE_FIELDS[1])!!
            val mimeType = reader.readString(RESPONSE_FIELDS[2])!!
            // Each !! turns a null required field into a NullPointerException.
            val url = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
            return ImageAttachment(
                __typename,
                fileName,
                mimeType,
                url
            )
        }
    }
}
