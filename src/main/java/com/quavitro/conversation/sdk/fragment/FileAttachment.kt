/*
 * Holds a GraphQL file attachment fragment as an immutable value, with the fragment text to send,
 * a reader that builds the value from a response and a marshaller that writes it back out. Reading
 * and writing both pick fields by position in the shared RESPONSE_FIELDS array, so its order has
 * to stay in step with both methods.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FileAttachment(
  val __typename: String = "FileAttachment",
  val fileName: String,
  val mimeType: String,
  val url: String
) {
  companion object {
    val FRAGMENT_DEFINITION: String = """
    |fragment FileAttachment on FileAttachment {
    |  __typename
    |  fileName
    |  mimeType
    |  url
    |}""".trimMargin()

    /**
     * All four fields are declared non-null, and url is handled through the CustomType.URL adapter
     * rather than as a plain string, so its Kotlin type depends on that adapter.
     */
    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
        false, null), ResponseField.forString("fileName", "fileName", null, false, null),
        ResponseField.forString("mimeType", "mimeType", null, false, null),
        ResponseField.forCustomType("url", "url", null, false, CustomType.URL, null))

    /**
     * Each !! makes a null field throw a NullPointerException, so no partly filled object is ever
     * returned.
     */
    operator fun invoke(reader: ResponseReader): FileAttachment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val fileName = reader.readString(RESPONSE_FIELDS[1])!!
      val mimeType = reader.readString(RESPONSE_FIELDS[2])!!
      // The cast is needed because readCustomType accepts only a CustomTypeField, while the array
      // is typed as plain ResponseField.
      val url = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      return FileAttachment(
          __typename = __typename,
          fileName = fileName,
          mimeType = mimeType,
          url = url
      )
    }

    /**
     * Wraps invoke in Apollo's mapper interface so other generated types can parse this fragment
     * from a reader.
     */
    fun Mapper(): ResponseFieldMapper<FileAttachment> = ResponseFieldMapper.invoke {
      FileAttachment(it)
    }
  }

  /**
   * Writes the fields in the same positions invoke reads them, which lets a value round-trip
   * through the same field list.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], fileName)
    writer.writeString(RESPONSE_FIELDS[2], mimeType)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
  }
}
