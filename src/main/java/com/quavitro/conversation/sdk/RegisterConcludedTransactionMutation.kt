/*
 * Builds a GraphQL mutation that sends one transaction input and reads back the concluded
 * transaction's external ID. The variables object feeds the input into composeRequestBody, which
 * pairs it with the minified query document, operation name and ID. Every parse overload ends in
 * SimpleOperationResponseParser, which reads the response through responseFieldMapper into Data
 * and then into the nested SdkTransactionConcludedRegister. The marshallers on Data and
 * SdkTransactionConcludedRegister write those same fields back out, reusing each class's
 * RESPONSE_FIELDS array.
 */
package com.quavitro.conversation.sdk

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
import com.quavitro.conversation.sdk.type.SDKTransactionInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RegisterConcludedTransactionMutation(
  val input: SDKTransactionInput
) : Mutation<RegisterConcludedTransactionMutation.Data, RegisterConcludedTransactionMutation.Data, Operation.Variables> {
  /**
   * Each parsed response enters through this mapper, which hands the reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { RegisterConcludedTransactionMutation.Data.invoke(it) }

  /**
   * The variables object is built once per instance from input, and the transient field keeps it
   * out of Java serialization of this data class.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "input" key matches the $input variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mapOf("input" to input)

    // The input is written as a nested object using SDKTransactionInput's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeObject("input", this@RegisterConcludedTransactionMutation.input.marshaller())
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged because the operation's data type and wrapped type are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other parse overloads all end here: ByteString inputs are copied into a new Buffer, and
   * calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms pass autoPersistQuery false and withQueryDocument true, so the full document
   * is always included; only the three-argument form lets a caller change these flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)

  /**
   * A null result field yields a Data holding null rather than a parse failure.
   */
  data class Data(
    val sdkTransactionConcludedRegister: SdkTransactionConcludedRegister?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.sdkTransactionConcludedRegister?.marshaller())
    }

    companion object {
        /**
         * The argument map binds the field's "input" argument to the operation variable named
         * "input", and the true flag marks the field as nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("sdkTransactionConcludedRegister",
                "sdkTransactionConcludedRegister", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null))

        operator fun invoke(reader: ResponseReader): Data =
                reader.run {
                    // The nested lambda runs only when the response holds an object for this
                    // field.
                    val sdkTransactionConcludedRegister = readObject<SdkTransactionConcludedRegister>(RESPONSE_FIELDS[0])  { reader ->
                        SdkTransactionConcludedRegister.invoke(reader)
                    }

                    Data(sdkTransactionConcludedRegister)
                }

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { RegisterConcludedTransactionMutation.Data.invoke(it) }
    }
  }

  /**
   * The default __typename applies only to direct construction, because invoke always passes the
   * value it read.
   */
  data class SdkTransactionConcludedRegister(
    val __typename: String = "SDKRegisterTransactionConcluded",
    val externalTransactionId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SdkTransactionConcludedRegister.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@SdkTransactionConcludedRegister.externalTransactionId)
    }

    companion object {
        /**
         * Both fields are declared non-nullable, which matches the non-null assertions used when
         * reading them.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("externalTransactionId", "externalTransactionId", null, false, null))

        operator fun invoke(reader: ResponseReader): SdkTransactionConcludedRegister =
                reader.run {
                    // A missing or null value here throws NullPointerException and fails the whole
                    // parse.
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    val externalTransactionId = readString(RESPONSE_FIELDS[1])!!

                    SdkTransactionConcludedRegister(__typename, externalTransactionId)
                }

        fun Mapper(): ResponseFieldMapper<SdkTransactionConcludedRegister> = ResponseFieldMapper.invoke { RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister.invoke(it) }
    }
  }

  companion object {
    /**
     * The raw GraphQL document, as specified by the GraphQL spec.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """
      |mutation registerConcludedTransaction(${"$"}input: SDKTransactionInput!) {
      |  sdkTransactionConcludedRegister(input: ${"$"}input) {
      |    __typename
      |    externalTransactionId
      |  }
      |}
      """.trimMargin())

    const val OPERATION_ID: String = "2afd0ad1418fb4af8af2c582d20266bf1fed281f07e410abb51bc75575b9ac51"

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name has to match the mutation name declared in QUERY_DOCUMENT.
      override fun name(): String = "registerConcludedTransaction"
    }
  }
}
