/*
 * Sends a GraphQL mutation that authenticates a visitor anonymously for a project, with an
 * optional vuid, and reads back a session access token. Callers build the mutation from projectId
 * and vuid. The Apollo client takes the operation's variables, query document and request body to
 * send it. It then calls parse() or responseFieldMapper() to turn the JSON reply into Data. Data
 * holds a nullable VisitorAuthenticateAnonymously, which in turn holds a required
 * VisitorSessionToken carrying accessToken. Each nested class has a companion invoke that reads
 * its fields through a ResponseReader, and a marshaller() that writes them back in the same
 * RESPONSE_FIELDS order.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * vuid defaults to Input.absent(), so a mutation built from projectId alone leaves vuid out of
 * both the variable map and the marshalled request.
 */
data class AuthenticateVisitorAnonymouslyMutation(
    val projectId: Int,
    val vuid: Input<String> = Input.absent()
) : Mutation<AuthenticateVisitorAnonymouslyMutation.Data, AuthenticateVisitorAnonymouslyMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw and wrapped result types are both Data, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * This passes includeQueryDocument false and autoPersistQueries true, the same flags as the
   * no-argument overload, which differs only in using ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload lets the caller choose both flags; the other two fix them to false and true.
   */
  override fun composeRequestBody(
    includeQueryDocument: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, includeQueryDocument, autoPersistQueries, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are wrapped in an okio Buffer, so every parse overload ends up in the BufferedSource
   * version that takes adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller must agree: both always include projectId and include vuid only when
    // it is defined. For example, projectId 42 with an absent vuid gives {"projectId": 42}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["projectId"] = projectId
      // vuid is only sent when it was explicitly defined
      if (vuid.defined) {
        result["vuid"] = vuid.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("projectId", CustomType.LEGACYID, projectId)
      if (vuid.defined) {
        writer.writeString("vuid", vuid.value)
      }
    }
  }

  /**
   * The __typename default applies only when the object is built directly; invoke always passes
   * the value read from the response.
   */
  data class VisitorAuthenticateAnonymously(
    val __typename: String = "VisitorAuthenticateAnonymouslyPayload",
    val visitorSessionToken: VisitorSessionToken
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // visitorSessionToken is non-null, so its nested object is always written.
      writer.writeObject(RESPONSE_FIELDS[1], visitorSessionToken.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("visitorSessionToken", "visitorSessionToken", null, false,
              null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order. The !! asserts the two non-null fields, so a
       * reply missing either throws NullPointerException instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): VisitorAuthenticateAnonymously {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val visitorSessionToken = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          VisitorSessionToken(reader)
        }!!
        return VisitorAuthenticateAnonymously(__typename, visitorSessionToken)
      }

      fun Mapper(): ResponseFieldMapper<VisitorAuthenticateAnonymously> =
          ResponseFieldMapper { reader ->
            VisitorAuthenticateAnonymously(reader)
          }
    }
  }

  data class VisitorSessionToken(
    val __typename: String = "VisitorSessionToken",
    val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accessToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      /**
       * Both fields are declared non-null (false in RESPONSE_FIELDS), and !! turns a missing
       * accessToken into a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): VisitorSessionToken {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val accessToken = reader.readString(RESPONSE_FIELDS[1])!!
        return VisitorSessionToken(__typename, accessToken)
      }

      fun Mapper(): ResponseFieldMapper<VisitorSessionToken> = ResponseFieldMapper { reader ->
        VisitorSessionToken(reader)
      }
    }
  }

  /**
   * The top-level field is nullable, so a reply whose visitorAuthenticateAnonymously is null still
   * parses, and the caller must check it before reaching the token.
   */
  data class Data(
    val visitorAuthenticateAnonymously: VisitorAuthenticateAnonymously?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          visitorAuthenticateAnonymously?.marshaller())
    }

    companion object {
      /**
       * The arguments map mirrors the input object in QUERY_DOCUMENT, naming the projectId and
       * vuid variables; true marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "visitorAuthenticateAnonymously",
              "visitorAuthenticateAnonymously",
              mapOf(
                  "input" to mapOf(
                      "projectId" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "projectId"),
                      "vuid" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "vuid")
                  )
              ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Unlike the nested readers, this read has no !!, so a null field yields Data(null).
        val visitorAuthenticateAnonymously = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          VisitorAuthenticateAnonymously(reader)
        }
        return Data(visitorAuthenticateAnonymously)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it identifies this operation in composed request bodies, so it
     * stays paired with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "32c0d5b116ea81f403876fd2ccfa47ac41645fe2f0ed00916e36bb4409452314"

    /**
     * ${'$'} puts a literal dollar sign into the raw string. trimMargin strips the | prefixes
     * before the minifier compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation authenticateVisitorAnonymously(${'$'}projectId: LegacyId!, ${'$'}vuid: String) {
        |  visitorAuthenticateAnonymously(input: {projectId: ${'$'}projectId, vuid: ${'$'}vuid}) {
        |    __typename
        |    visitorSessionToken {
        |      __typename
        |      accessToken
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Matches the name after mutation in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "authenticateVisitorAnonymously"
    }
  }
}
