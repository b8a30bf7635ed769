package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.type.CustomType
import com.quavitro.conversation.sdk.type.Language
import java.util.UUID
import k1.m_2
import k1.n_2
import k1.o_2
import k1.q_2
import k1.r_2
import k1.t_2
import m1.f_2
import m1.h_2
import m1.k_2
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing use only targetingRuleId and language, because the variables property is
 * declared in the body.
 */
data class CreateConversationMutation(
    val targetingRuleId: UUID,
    val language: Language
) : m_2<CreateConversationMutation.Data, CreateConversationMutation.Data, n_2.c_2> {
  // Built once per instance and left out of serialization.
  @Transient
  private val variables: n_2.c_2 = object : n_2.c_2 {
    // These keys must match the variable names in QUERY_DOCUMENT and the "variableName" entries in
    // Data.RESPONSE_FIELDS, or the argument resolves to nothing.
    override fun valueMap(): Map<String, Any> = mapOf(
        "targetingRuleId" to targetingRuleId,
        "language" to language
    )

    override fun marshaller(): f_2 = f_2 { writer ->
        writer.b("targetingRuleId", CustomType.UUID, targetingRuleId)
        // Unlike targetingRuleId, which goes through the UUID scalar adapter, the language enum is
        // sent as its raw string value.
        writer.a("language", language.rawValue)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): o_2 = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m1.m_2<Data> = m1.m_2 { responseReader -> Data(responseReader) }

  override fun variables(): n_2.c_2 = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: t_2): q_2<Data> =
      m1.q_2.b(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into a fresh Buffer so both inputs share the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: t_2): q_2<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): q_2<Data> = parse(source, t_2.d_5)

  override fun parse(byteString: ByteString): q_2<Data> = parse(byteString, t_2.d_5)

  override fun composeRequestBody(scalarTypeAdapters: t_2): ByteString = h_2.a(this, false,
      true, scalarTypeAdapters)

  /**
   * Same as the adapter overload: no auto-persist, query document included, default scalar
   * adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, t_2.d_5)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: t_2
  ): ByteString = h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val conversationCreate: ConversationCreate?
  ) : n_2.b_2 {
    override fun marshaller(): m1.n_2 = m1.n_2 { writer ->
        writer.f(RESPONSE_FIELDS[0], conversationCreate?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
          r_2.g.g(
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

      fun Mapper(): m1.m_2<Data> =
          m1.m_2 { responseReader -> invoke(responseReader) }

      operator fun invoke(reader: m1.o_2): Data = reader.run {
          // conversationCreate stays null when the response leaves that field empty.
          Data(
              conversationCreate = k(RESPONSE_FIELDS[0]) { reader ->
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
    fun marshaller(): m1.n_2 = m1.n_2 { writer ->
        writer.a(RESPONSE_FIELDS[0], __typename)
        writer.f(RESPONSE_FIELDS[1], conversation?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
          r_2.g.h("__typename", "__typename", null, false, null),
          r_2.g.g("conversation", "conversation", null, true, null)
      )

      fun Mapper(): m1.m_2<ConversationCreate> =
          m1.m_2 { responseReader -> invoke(responseReader) }

      operator fun invoke(reader: m1.o_2): ConversationCreate = reader.run {
          ConversationCreate(
              __typename = h(RESPONSE_FIELDS[0])!!,
              conversation = k(RESPONSE_FIELDS[1]) { reader -> Conversation.invoke(reader) }
          )
        }
    }
  }

  data class Conversation(
    val __typename: String = "Conversation",
    val id: UUID
  ) {
    fun marshaller(): m1.n_2 = m1.n_2 { writer ->
        writer.a(RESPONSE_FIELDS[0], __typename)
        // The cast relies on index 1 being the UUID field built with CustomType.UUID, so
        // reordering RESPONSE_FIELDS breaks it with a ClassCastException.
        writer.b(RESPONSE_FIELDS[1] as r_2.d_2, id)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
          r_2.g.h("__typename", "__typename", null, false, null),
          r_2.g.b("id", "id", null, false, CustomType.UUID, null)
      )

      fun Mapper(): m1.m_2<Conversation> =
          m1.m_2 { responseReader -> invoke(responseReader) }

      operator fun invoke(reader: m1.o_2): Conversation = reader.run {
          Conversation(
              __typename = h(RESPONSE_FIELDS[0])!!,
              // The id is a custom scalar read through the UUID type adapter.
              id = e<UUID>(RESPONSE_FIELDS[1] as r_2.d_2)!!
          )
        }
    }
  }

  companion object {
    const val OPERATION_ID: String = "41f9aaac20564629e4893ec744cec914d995c8a6df9745e0fb526406b54e1f8b"

    val QUERY_DOCUMENT: String = k_2.a(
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

    val OPERATION_NAME: o_2 = object : o_2 {
        override fun name(): String = "createConversation"
      }
  }
}
