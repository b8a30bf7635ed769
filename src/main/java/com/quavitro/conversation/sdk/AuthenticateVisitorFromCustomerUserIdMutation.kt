/*
 * Defines a GraphQL mutation that sends a project id and a customer user id and gets back a
 * visitor session access token. Apollo's request composer reads the operation id, the minified
 * query document and the variables from the mutation object. SimpleOperationResponseParser parses
 * the response and calls responseFieldMapper to build Data, which reads the nested payload and
 * then the token through each companion's invoke(reader). Each marshaller runs the same path in
 * reverse. Readers and marshallers find fields by position in RESPONSE_FIELDS, so every index must
 * match its array.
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
import com.quavitro.conversation.sdk.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equals, hashCode and copy use only projectId and userId, so two mutations with
 * the same inputs compare equal.
 */
data class AuthenticateVisitorFromCustomerUserIdMutation(
    val projectId: Int, val userId: String
) : Mutation<AuthenticateVisitorFromCustomerUserIdMutation.Data,
    AuthenticateVisitorFromCustomerUserIdMutation.Data, Operation.Variables> {

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The raw and wrapped data types are both Data, so the parsed value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data(responseReader)
      }
    }
  }

  /**
   * The parser reads the JSON body, builds Data through responseFieldMapper and uses
   * scalarTypeAdapters to decode custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Writing the bytes into a new okio Buffer turns them into a BufferedSource, so one overload
    // does all the parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The false and true are autoPersistQueries and withQueryDocument, so this body carries the
    // full query text rather than relying on a persisted id.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
          // The keys must match the $projectId and $userId names declared in QUERY_DOCUMENT.
          return mapOf<String, Any?>("projectId" to (projectId), "userId" to (userId))
        }

        override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller {
            // projectId is written through the LegacyId custom type, so the adapter registered for
            // that scalar converts the Int; userId is a plain string.
            it.writeCustom("projectId", CustomType.LEGACYID, projectId)
            it.writeString("userId", userId)
          }
        }
      }

  /**
   * Holds the mutation's payload; the __typename default only applies when the class is built by
   * hand, since invoke always passes the value read from the response.
   */
  data class VisitorAuthenticateFromCustomerUserId(
      val __typename: String = "VisitorAuthenticateFromCustomerUserIdPayload",

      val visitorSessionToken: VisitorSessionToken
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // Index 1 is visitorSessionToken, so the nested object is written through its own
        // marshaller.
        it.writeObject(RESPONSE_FIELDS[1], visitorSessionToken.marshaller())
      }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<VisitorAuthenticateFromCustomerUserId> {
        return object : ResponseFieldMapper<VisitorAuthenticateFromCustomerUserId> {
          override fun map(responseReader: ResponseReader): VisitorAuthenticateFromCustomerUserId {
            return VisitorAuthenticateFromCustomerUserId(responseReader)
          }
        }
      }

      /**
       * The fourth argument, false, marks both fields as non-optional, which is why invoke asserts
       * them non-null.
       */
      private val RESPONSE_FIELDS =
          arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject(
                  "visitorSessionToken",
                  "visitorSessionToken",
                  null,
                  false,
                  null))

      operator fun invoke(reader: ResponseReader): VisitorAuthenticateFromCustomerUserId {
        // If the server returns null for either field, the !! throws a NullPointerException and
        // parsing fails.
        return VisitorAuthenticateFromCustomerUserId(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<VisitorSessionToken>(RESPONSE_FIELDS[1]) {
              VisitorSessionToken(it)
            }!!
        )
      }
    }
  }

  data class VisitorSessionToken(
      val __typename: String = "VisitorSessionToken",

      val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], accessToken)
      }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<VisitorSessionToken> {
        return object : ResponseFieldMapper<VisitorSessionToken> {
          override fun map(responseReader: ResponseReader): VisitorSessionToken {
            return VisitorSessionToken(responseReader)
          }
        }
      }

      private val RESPONSE_FIELDS =
          arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("accessToken", "accessToken", null, false, null))

      operator fun invoke(reader: ResponseReader): VisitorSessionToken {
        // Both strings are asserted non-null, so a missing accessToken fails the whole parse
        // instead of producing an empty token.
        return VisitorSessionToken(
            reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * The top-level field is nullable, so a null payload gives Data(null) rather than an error.
   */
  data class Data(
      val visitorAuthenticateFromCustomerUserId: VisitorAuthenticateFromCustomerUserId?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(
            RESPONSE_FIELDS[0], visitorAuthenticateFromCustomerUserId?.marshaller())
      }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
          }
        }
      }

      /**
       * The arguments map says that input.projectId and input.userId are the operation variables,
       * not literal values, which mirrors the argument in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS =
          arrayOf(
              ResponseField.forObject(
                  "visitorAuthenticateFromCustomerUserId",
                  "visitorAuthenticateFromCustomerUserId",
                  mapOf<String, Any?>(
                      "input" to
                          (mapOf<String, Any?>(
                              "projectId" to
                                  (mapOf<String, Any?>("kind" to "Variable", "variableName" to "projectId")),
                              "userId" to
                                  (mapOf<String, Any?>("kind" to "Variable", "variableName" to "userId"))))),
                  true,
                  null))

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            reader.readObject<VisitorAuthenticateFromCustomerUserId>(RESPONSE_FIELDS[0]) {
              VisitorAuthenticateFromCustomerUserId(it)
            }
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this operation; it is set apart from QUERY_DOCUMENT,
     * so editing the document does not update it.
     */
    const val OPERATION_ID: String =
        "1e9ea936787bf45095bfdbb71f5e3edc5e8fda2053ce2d59c90aa9dff20937cb"

    /**
     * trimMargin strips the leading bars, ${'$'} gives a literal dollar sign inside the raw
     * string, and minify collapses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation authenticateVisitorFromCustomerUserId(${'$'}projectId: LegacyId!, ${'$'}userId: String!) {
        |  visitorAuthenticateFromCustomerUserId(input: {projectId: ${'$'}projectId, userId: ${'$'}userId}) {
        |    __typename
        |    visitorSessionToken {
        |      __typename
        |      accessToken
        |    }
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName =
        object : OperationName {
          override fun name(): String {
            // This name matches the one declared after the mutation keyword in QUERY_DOCUMENT.
            return "authenticateVisitorFromCustomerUserId"
          }
        }
  }
}
