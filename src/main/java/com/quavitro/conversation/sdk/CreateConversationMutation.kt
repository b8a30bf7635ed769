/*
 * Defines a GraphQL mutation for the Apollo client that sends a targeting rule id and a language
 * and reads back the id of the conversation that was created. The composer methods hand this
 * object to OperationRequestBodyComposer, which builds the request body from the query document,
 * variables and operation id. Parsing goes through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, then ConversationCreate, then Conversation, each through its
 * companion invoke. Each nested class reads and writes its fields by index into its own
 * RESPONSE_FIELDS array, so the order of that array, invoke and marshaller must stay aligned.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.type.CustomType
import com.quavitro.conversation.sdk.type.Language
import java.util.UUID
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
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

data class CreateConversationMutation(
    val targetingRuleId: UUID,
    val language: Language
) : Mutation<CreateConversationMutation.Data, CreateConversationMutation.Data, Operation.Variables> {
  // Built once per instance and left out of serialization.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the dollar-prefixed variable names in QUERY_DOCUMENT. This map holds the
    // Language value itself, while the marshaller below writes its rawValue string.
    override fun valueMap(): Map<String, Any> = mapOf(
        "targetingRuleId" to targetingRuleId,
        "language" to language
    )

    // The UUID goes through CustomType.UUID, so the scalar adapter registered for that type
    // decides its wire form.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("targetingRuleId", CustomType.UUID, targetingRuleId)
        writer.writeString("language", language.rawValue)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Data(responseReader) resolves to the companion's invoke operator, not the primary constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are fixed to no automatic persisted queries and the full query document included,
   * which matches the no-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val conversationCreate: ConversationCreate?
  ) : Operation.Data {
    // A null conversationCreate is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], conversationCreate?.marshaller())
      }

    companion object {
      /**
       * Each argument is a Variable reference by name rather than a literal, so it is resolved
       * from variables() at request time. This mirrors the input object in QUERY_DOCUMENT. The
       * true flag marks the field nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "conversationCreate",
              "conversationCreate",
              mapOf(
                  "input" to mapOf(
                      "targetingRuleId" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "targetingRuleId"
                      ),
                      "language" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "language"
                      )
                  )
              ),
              true,
              null
          )
      )

      fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper { responseReader -> invoke(responseReader) }

      /**
       * readObject yields null when the field is null and only then skips
       * ConversationCreate.invoke, which leaves conversationCreate null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          Data(
              conversationCreate = readObject(RESPONSE_FIELDS[0]) { reader ->
                  ConversationCreate.invoke(reader)
                }
          )
        }
    }
  }

  data class ConversationCreate(
    val __typename: String = "ConversationCreatePayload",
    val conversation: Conversation?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], conversation?.marshaller())
      }

    companion object {
      /**
       * Index 0 is __typename and index 1 is conversation in both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("conversation", "conversation", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<ConversationCreate> =
          ResponseFieldMapper { responseReader -> invoke(responseReader) }

      operator fun invoke(reader: ResponseReader): ConversationCreate = reader.run {
          ConversationCreate(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              conversation = readObject(RESPONSE_FIELDS[1]) { reader -> Conversation.invoke(reader) }
          )
        }
    }
  }

  data class Conversation(
    val __typename: String = "Conversation",
    val id: UUID
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds because index 1 was built with forCustomType, and writeCustom needs a
        // CustomTypeField.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }

    companion object {
      /**
       * The id field is non-nullable and bound to CustomType.UUID. Both reading and writing depend
       * on that pairing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.UUID, null)
      )

      fun Mapper(): ResponseFieldMapper<Conversation> =
          ResponseFieldMapper { responseReader -> invoke(responseReader) }

      operator fun invoke(reader: ResponseReader): Conversation = reader.run {
          Conversation(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              // The id is a custom scalar read through the UUID type adapter.
              id = readCustomType<UUID>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          )
        }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed string, and the request body composer receives it with the
     * rest of the operation.
     */
    const val OPERATION_ID: String = "41f9aaac20564629e4893ec744cec914d995c8a6df9745e0fb526406b54e1f8b"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin raw string, so the document declares
     * $targetingRuleId and $language. The minifier then compacts the whitespace left after
     * trimIndent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
          mutation createConversation(${'$'}targetingRuleId: UUID!, ${'$'}language: Language!) {
            conversationCreate(input: {targetingRuleId: ${'$'}targetingRuleId, language: ${'$'}language}) {
              __typename
              conversation {
                __typename
                id
              }
            }
          }
          """.trimIndent()
    )

    /**
     * The returned name equals the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "createConversation"
      }
  }
}
