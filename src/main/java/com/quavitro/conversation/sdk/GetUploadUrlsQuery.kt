/*
 * Defines a GraphQL query that sends one required contentType string and reads back an optional
 * object holding a write URL and a read URL. The variables object writes contentType into both its
 * value map and its marshaller. The composeRequestBody overloads pass the operation to
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * builds the result through responseFieldMapper, Data.invoke and SdkUploadUrls.invoke. Field lists
 * are held in companion objects and shared by each class's reader and writer.
 */
package com.quavitro.conversation.sdk

import java.io.IOException

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetUploadUrlsQuery(
  val contentType: String
) : Query<GetUploadUrlsQuery.Data, GetUploadUrlsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("contentType", contentType)
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("contentType", contentType)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used for both the raw and wrapped types, so the result is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { 
    Data(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The first two overloads always include the query document and turn off automatic persisted
   * queries. They differ only in which scalar adapters are used. The third overload lets the
   * caller set all three options.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this, 
      autoPersistQueries = autoPersistQueries, 
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The parse overloads chain together. A ByteString is copied into an okio Buffer, and
   * ScalarTypeAdapters.DEFAULT is filled in when no adapters are given, so every call reaches the
   * last overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  data class Data(
    val sdkUploadUrls: SdkUploadUrls?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], sdkUploadUrls?.marshaller())
    }

    companion object {
      /**
       * The argument map marks contentType as a reference to the operation variable of that name
       * rather than a literal, matching the query document. The true flag makes the field
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "sdkUploadUrls",
            "sdkUploadUrls",
            mapOf<String, Any?>(
              "contentType" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "contentType")),
            true,
            null
          )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // sdkUploadUrls may be null in the response, so Data can hold null and callers must check
        // it before reading the URLs.
        val sdkUploadUrls = reader.readObject<SdkUploadUrls>(RESPONSE_FIELDS[0]) { reader ->
            SdkUploadUrls.invoke(reader)
          }

        return Data(sdkUploadUrls = sdkUploadUrls)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  data class SdkUploadUrls(
    val __typename: String = "SDKUploadUrls",
    val writeUrl: String,
    val readUrl: String
  ) {
    /**
     * Each write uses the same index as the matching read, so RESPONSE_FIELDS order must stay
     * fixed.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], writeUrl)
      writer.writeString(RESPONSE_FIELDS[2], readUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("writeUrl", "writeUrl", null, false, null),
        ResponseField.forString("readUrl", "readUrl", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SdkUploadUrls {
        // All three fields are declared non-null, and !! throws a NullPointerException if the
        // response leaves any of them null or missing.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val writeUrl = reader.readString(RESPONSE_FIELDS[1])!!
        val readUrl = reader.readString(RESPONSE_FIELDS[2])!!

        return SdkUploadUrls(__typename = __typename, writeUrl = writeUrl, readUrl = readUrl)
      }

      fun Mapper(): ResponseFieldMapper<SdkUploadUrls> = ResponseFieldMapper.invoke { reader ->
        SdkUploadUrls.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d97d4093eb9e0395e9683309315e8c9c4d7b61ed6ccba0a7d245d3245ea632a1"

    /**
     * ${"$"} puts a literal dollar sign into the raw string, so $contentType reaches GraphQL
     * instead of becoming a Kotlin template. trimMargin removes the | prefixes before the text is
     * minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """query getUploadUrls(${"$"}contentType: String!) {
          |  sdkUploadUrls(contentType: ${"$"}contentType) {
          |    __typename
          |    writeUrl
          |    readUrl
          |  }
          |}""".trimMargin()
        )

    /**
     * The name returned must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getUploadUrls"
    }
  }
}
