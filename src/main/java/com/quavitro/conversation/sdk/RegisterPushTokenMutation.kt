/*
 * Defines a GraphQL mutation, run through the Apollo client, that registers a device push token
 * and reads back the stored token record. The constructor values become the operation variables.
 * OperationRequestBodyComposer sends them together with QUERY_DOCUMENT and OPERATION_ID. The
 * response text goes through SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data. Data then builds the nested SdkMobilePushTokenRegister from the same ResponseReader.
 * Variable names, the argument maps in RESPONSE_FIELDS and the query text must all agree for a
 * request to line up with its response.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.type.ApplicationMode
import com.quavitro.conversation.sdk.type.MobileDevicePlatform
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

/**
 * The mode default of Input.absent() leaves mode out of the request entirely. An Input that is
 * defined but holds null is sent as an explicit null instead.
 */
data class RegisterPushTokenMutation(
  val pushToken: String,
  val platform: MobileDevicePlatform,
  val mode: Input<ApplicationMode?> = Input.absent()
) : Mutation<RegisterPushTokenMutation.Data, RegisterPushTokenMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The variables object is built once for each instance and reads the constructor values. Because
   * it is declared in the body, it takes no part in the data class equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
        // "mode" is only sent when it was explicitly defined
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          this["pushToken"] = pushToken
          this["platform"] = platform
          if (mode.defined) {
            this["mode"] = mode.value
          }
        }

        // The marshaller writes both enums as their rawValue strings, while valueMap above keeps
        // the enum objects themselves.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          writer ->
          writer.writeString("pushToken",
              pushToken)
          writer.writeString("platform",
              platform.rawValue)
          if (mode.defined) {
            // A defined mode with a null value still writes the key, with null as its value.
            writer.writeString("mode", mode.value?.rawValue)
          }
        }
      }

  override fun variables(): Operation.Variables = variables

  /**
   * Data(responseReader) resolves to the companion invoke operator, not the constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader ->
    Data(responseReader)
  }

  /**
   * The response data type and the wrapped data type are both Data, so the value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into a Buffer and reuse the BufferedSource path. The
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT, so every parse ends in
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true flags map to autoPersistQueries and withQueryDocument in the last overload.
   * So composeRequestBody() equals composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT) and
   * always includes the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The field is nullable to match the optional flag (true) in its ResponseField.
   */
  data class Data(
    val sdkMobilePushTokenRegister: SdkMobilePushTokenRegister?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeObject(RESPONSE_FIELDS[0], sdkMobilePushTokenRegister?.marshaller())
    }

    companion object {
      /**
       * Each argument points to a variable by name, and the names need not match. The server
       * argument devicePlatform takes the variable platform.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject
          ("sdkMobilePushTokenRegister", "sdkMobilePushTokenRegister",
              mapOf<String, Any>(
                  "pushToken" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "pushToken"
                  ),
                  "devicePlatform" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "platform"
                  ),
                  "mode" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "mode"
                  )
              ), true, null))

      /**
       * readObject hands the lambda a reader scoped to the nested object and yields null when the
       * field is null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          sdkMobilePushTokenRegister =
              reader.readObject<SdkMobilePushTokenRegister>(RESPONSE_FIELDS[0]
          ) {
            reader -> SdkMobilePushTokenRegister(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to MobilePushToken only for direct construction; parsing always takes the
   * value from the response.
   */
  data class SdkMobilePushTokenRegister(
    val __typename: String = "MobilePushToken",
    val appId: String,
    val externalId: String?,
    val pushToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          __typename)
      writer.writeString(RESPONSE_FIELDS[1],
          appId)
      writer.writeString(RESPONSE_FIELDS[2],
          externalId)
      writer.writeString(RESPONSE_FIELDS[3],
          pushToken)
    }

    companion object {
      /**
       * Only externalId is marked optional (true). invoke applies !! to the other three fields, so
       * a null there throws NullPointerException while parsing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null,
          false, null), ResponseField.forString("appId", "appId", null,
          false, null), ResponseField.forString("externalId", "externalId", null,
          true, null), ResponseField.forString("pushToken", "pushToken", null, false, null))

      operator fun invoke(reader: ResponseReader): SdkMobilePushTokenRegister =
          SdkMobilePushTokenRegister(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          appId = reader.readString(RESPONSE_FIELDS[1])!!,
          externalId = reader.readString(RESPONSE_FIELDS[2]),
          pushToken = reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<SdkMobilePushTokenRegister> = ResponseFieldMapper {
          responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * This fixed identifier is returned by operationId() and sent alongside the query document.
     */
    const val OPERATION_ID: String =
        "19c99d65316f41b1ea7f7ca4f6f6effcca222b189e69d6e95e855c3d1933f2bb"

    /**
     * The document is minified once, when the companion initializes. Its $pushToken, $platform and
     * $mode must match the variable keys written above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation registerPushToken(\$pushToken: String!, \$platform: MobileDevicePlatform!, \$mode: ApplicationMode) {\n"
        + "  sdkMobilePushTokenRegister(pushToken : \$pushToken, devicePlatform : \$platform, mode: \$mode) {\n"
        + "    __typename\n"
        + "    appId\n"
        + "    externalId\n"
        + "    pushToken\n"
        + "  }\n"
        + "}")

    /**
     * This name must match the mutation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "registerPushToken"
    }
  }
}
