/*
 * Defines a GraphQL query, run through the Apollo client, that fetches the visitor messages and
 * proactive bot messages for one targeting rule in one language, with the regular messages capped
 * at pageCount items. The three constructor values become operation variables: valueMap exposes
 * them as raw objects, and the marshaller writes them as JSON, using the UUID custom scalar for
 * targetingRuleId and the enum's rawValue for language. The parse overloads all funnel into
 * SimpleOperationResponseParser, which hands a ResponseReader to responseFieldMapper. From there
 * the nested Data, ConversationsVisitorMessages, Messages and ProactiveBotMessages companions each
 * read their own RESPONSE_FIELDS by position, ending at the VisitorMessages fragment, and each
 * nested marshaller writes the same fields back in the same order.
 */
package com.quavitro.conversation.sdk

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
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import java.io.IOException
import java.util.UUID
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Query

/**
 * Because this is a data class, two queries with the same rule, language and page count are equal
 * and hash alike; only these three properties count, since variables is declared in the body.
 */
data class VisitorMessagesFromTargetingRuleQuery(
    val targetingRuleId: UUID,
    val language: com.quavitro.conversation.sdk.type.Language,
    val pageCount: Int
  ) : com.apollographql.apollo.api.Query<VisitorMessagesFromTargetingRuleQuery.Data, VisitorMessagesFromTargetingRuleQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the one object built at construction; its methods read the outer properties when
   * called, and because all three are vals they always see the same values.
   */
  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // The map keeps the raw Kotlin values, so language stays the enum object here; only the
      // marshaller below turns it into its wire string.
      val result = mutableMapOf<String, Any>()
      result["targetingRuleId"] = targetingRuleId
      result["language"] = language
      result["pageCount"] = pageCount
      return result
    }

    // Writes the JSON variables object sent with the request; the names must match the $-variables
    // declared in QUERY_DOCUMENT exactly, or the required (!) variables declared there are left
    // unset.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("targetingRuleId", com.quavitro.conversation.sdk.type.CustomType.UUID, this@VisitorMessagesFromTargetingRuleQuery.targetingRuleId)
        // Sends rawValue, the enum's wire name, because the document declares $language as the
        // Language enum and expects that name rather than the Kotlin constant.
        writer.writeString("language", this@VisitorMessagesFromTargetingRuleQuery.language.rawValue)
        // For example, pageCount = 20 is written as "pageCount": 20 and ends up as messages(first:
        // 20); proactiveBotMessages takes no such argument, so this value does not limit it.
        writer.writeInt("pageCount", this@VisitorMessagesFromTargetingRuleQuery.pageCount)
      }
    }
  }

  /**
   * The parser calls this with a reader on the response's data object; it delegates to
   * Data.invoke, the same path Data.Mapper returns.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader -> VisitorMessagesFromTargetingRuleQuery.Data.invoke(responseReader) }
  }

  /**
   * Data is both the operation data type and the wrapped result type, so no conversion is needed
   * and null passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The overloads form a chain: ByteString input is copied into an okio Buffer, and calls without
   * adapters use ScalarTypeAdapters.DEFAULT. Every path ends here in
   * SimpleOperationResponseParser, which reads the JSON data and errors into a Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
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

  /**
   * Both short forms compose with autoPersistQueries = false and withQueryDocument = true, so the
   * body carries the full QUERY_DOCUMENT text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets the caller choose the persisted-query mode: with autoPersistQueries true the composer
   * adds OPERATION_ID as the persisted-query hash, and with withQueryDocument false the document
   * is left out, so the server must already know it.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Root of the response; conversationsVisitorMessages is nullable because its ResponseField is
   * declared optional, so a null field in the JSON yields Data(null) rather than an error.
   */
  data class Data(
    val conversationsVisitorMessages: ConversationsVisitorMessages?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], conversationsVisitorMessages?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map mirrors the query text: both entries of the input object are marked
       * "kind" to "Variable", which tells Apollo to fill them from this operation's variables
       * whenever it needs the field's arguments, such as for cache keys. pageCount is absent
       * because it belongs to the nested messages field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "conversationsVisitorMessages",
          "conversationsVisitorMessages",
          mapOf<String, Any>("conversationsVisitorMessagesInput" to mapOf<String, Any>(
            "targetingRuleId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "targetingRuleId"
            ),
            "language" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "language"
            )
            )),
          true,
          null))

      /**
       * readObject runs the lambda only when the field is present and non-null; otherwise it
       * returns null without calling ConversationsVisitorMessages.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val conversationsVisitorMessages: ConversationsVisitorMessages? = reader.readObject<ConversationsVisitorMessages>(RESPONSE_FIELDS[0]) { reader ->
          ConversationsVisitorMessages.invoke(reader)
        }
        return Data(conversationsVisitorMessages = conversationsVisitorMessages)
      }

      /**
       * Builds a new mapper on each call, but it reads exactly as invoke does.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> VisitorMessagesFromTargetingRuleQuery.Data.invoke(responseReader) }
      }
    }
  }

  /**
   * The __typename default applies only when a caller builds this class by hand; values parsed by
   * invoke always take the server's string.
   */
  data class ConversationsVisitorMessages(
    val __typename: String = "ConversationsVisitorMessages",
    val messages: Messages?,
    val proactiveBotMessages: ProactiveBotMessages?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], messages?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], proactiveBotMessages?.marshaller())
      }
    }

    companion object {
      /**
       * Index 0 is __typename, index 1 is messages with its first argument bound to the pageCount
       * variable, and index 2 is proactiveBotMessages with no arguments; marshaller and invoke
       * both rely on these positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("messages", "messages", mapOf<String, Any>("first" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "pageCount"
          )), true, null), ResponseField.forObject("proactiveBotMessages", "proactiveBotMessages",
          null,
          true,
          null))

      operator fun invoke(reader: ResponseReader): ConversationsVisitorMessages {
        // __typename is declared non-optional, so the !! turns a missing value into a
        // NullPointerException that aborts parsing of the whole response.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each connection is read through its own nested reader, so a null messages or
        // proactiveBotMessages in the JSON gives null here while the other still parses.
        val messages: Messages? = reader.readObject<Messages>(RESPONSE_FIELDS[1]) { reader ->
          Messages.invoke(reader)
        }
        val proactiveBotMessages: ProactiveBotMessages? = reader.readObject<ProactiveBotMessages>(RESPONSE_FIELDS[2]) { reader ->
          ProactiveBotMessages.invoke(reader)
        }
        return ConversationsVisitorMessages(__typename = __typename, messages = messages, proactiveBotMessages = proactiveBotMessages)
      }

      fun Mapper(): ResponseFieldMapper<ConversationsVisitorMessages> {
        return ResponseFieldMapper.invoke { responseReader -> VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages.invoke(responseReader) }
      }
    }
  }

  /**
   * Messages and ProactiveBotMessages have the same shape and parallel code paths, and both end at
   * the VisitorMessages fragment.
   */
  data class Messages(
    val __typename: String = "ConversationMessageConnection",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment marshaller write its fields into this same JSON
     * object rather than a nested one, matching how the fragment is spread in the query.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Messages {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = VisitorMessagesFromTargetingRuleQuery.Messages.Fragments.invoke(reader)
        return Messages(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Messages> {
        return ResponseFieldMapper.invoke { responseReader -> VisitorMessagesFromTargetingRuleQuery.Messages.invoke(responseReader) }
      }
    }

    /**
     * Wraps the single spread fragment; visitorMessages is non-null, so every Messages value
     * carries the parsed fragment.
     */
    data class Fragments(
      val visitorMessages: VisitorMessages
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(visitorMessages.marshaller())
        }
      }

      companion object {
        // The fragment is read from the same object as its parent
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a null fragment result fail with a NullPointerException instead of
          // producing a Messages without its message edges.
          val visitorMessages = reader.readFragment<VisitorMessages>(RESPONSE_FIELDS[0]) { reader ->
            VisitorMessages.invoke(reader)
          }!!
          return Fragments(visitorMessages = visitorMessages)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { responseReader -> VisitorMessagesFromTargetingRuleQuery.Messages.Fragments.invoke(responseReader) }
        }
      }
    }
  }

  /**
   * Same shape and parsing path as Messages, but selected from proactiveBotMessages, which the
   * query requests without a first argument, so no page limit applies.
   */
  data class ProactiveBotMessages(
    val __typename: String = "ConversationMessageConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Same steps as Messages.invoke: the required __typename first, then the fragment read from
       * the same reader.
       */
      operator fun invoke(reader: ResponseReader): ProactiveBotMessages {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages.Fragments.invoke(reader)
        return ProactiveBotMessages(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<ProactiveBotMessages> {
        return ResponseFieldMapper.invoke { responseReader -> VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages.invoke(responseReader) }
      }
    }

    data class Fragments(
      val visitorMessages: VisitorMessages
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(visitorMessages.marshaller())
        }
      }

      companion object {
        // The fragment is read from the same object as its parent
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * As in Messages.Fragments, a missing fragment ends parsing with a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val visitorMessages = reader.readFragment<VisitorMessages>(RESPONSE_FIELDS[0]) { reader ->
            VisitorMessages.invoke(reader)
          }!!
          return Fragments(visitorMessages = visitorMessages)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { responseReader -> VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages.Fragments.invoke(responseReader) }
        }
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value, and the composer uses it as the persisted-query hash when
     * a body is built with autoPersistQueries set.
     */
    const val OPERATION_ID: String = "53aaeed79159d268674e79267f548192813d22161df17c055c93702f340ce13a"

    /**
     * Minified once when the companion loads, which collapses the newlines and indentation. The \$
     * escapes keep $targetingRuleId, $language and $pageCount as literal GraphQL variables instead
     * of Kotlin string templates. Every fragment reached from VisitorMessages is defined here
     * because GraphQL requires each spread fragment to be defined in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    "query visitorMessagesFromTargetingRule(\$targetingRuleId: UUID!, \$language: Language!, \$pageCount: Int!) {\n" +
    "  conversationsVisitorMessages(conversationsVisitorMessagesInput: {targetingRuleId: \$targetingRuleId, language: \$language}) {\n" +
    "    __typename\n" +
    "    messages(first: \$pageCount) {\n" +
    "      __typename\n" +
    "      ... VisitorMessages\n" +
    "    }\n" +
    "    proactiveBotMessages {\n" +
    "      __typename\n" +
    "      ... VisitorMessages\n" +
    "    }\n" +
    "  }\n" +
    "}\n" +
    "fragment VisitorMessages on ConversationMessageConnection {\n" +
    "  __typename\n" +
    "  edges {\n" +
    "    __typename\n" +
    "    node {\n" +
    "      __typename\n" +
    "      ... ParticipantConversationMessage\n" +
    "    }\n" +
    "  }\n" +
    "}\n" +
    "fragment ParticipantConversationMessage on ParticipantConversationMessage {\n" +
    "  __typename\n" +
    "  messageId\n" +
    "  text\n" +
    "  createdAt\n" +
    "  author {\n" +
    "    __typename\n" +
    "    ...ConversationParticipant\n" +
    "  }\n" +
    "  sentAs {\n" +
    "    __typename\n" +
    "    ...ConversationParticipant\n" +
    "  }\n" +
    "  attachments {\n" +
    "    __typename\n" +
    "    ...ParticipantConversationMessageAttachment\n" +
    "  }\n" +
    "}\n" +
    "fragment ConversationParticipant on ConversationParticipant {\n" +
    "  __typename\n" +
    "  ...Bot\n" +
    "  ...Expert\n" +
    "  ...IbbuManager\n" +
    "  ...Professional\n" +
    "  ...ThirdPartyAccount\n" +
    "  ...Visitor\n" +
    "}\n" +
    "fragment Bot on Bot {\n" +
    "  __typename\n" +
    "}\n" +
    "fragment Expert on Expert {\n" +
    "  __typename\n" +
    "}\n" +
    "fragment IbbuManager on IbbuManager {\n" +
    "  __typename\n" +
    "}\n" +
    "fragment Professional on Professional {\n" +
    "  __typename\n" +
    "}\n" +
    "fragment ThirdPartyAccount on ThirdPartyAccount {\n" +
    "  __typename\n" +
    "}\n" +
    "fragment Visitor on Visitor {\n" +
    "  __typename\n" +
    "}\n" +
    "fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment {\n" +
    "  __typename\n" +
    "  ...CardAttachment\n" +
    "  ...CardBundleAttachment\n" +
    "  ...FileAttachment\n" +
    "  ...FileBundleAttachment\n" +
    "  ...ImageAttachment\n" +
    "  ...LinkAttachment\n" +
    "  ...OfferAttachment\n" +
    "  ...ProductAttachment\n" +
    "  ...ProductOfferAttachment\n" +
    "  ...ProductOfferBundleAttachment\n" +
    "  ...QuickReplyMenuAttachment\n" +
    "  ...UnsupportedAttachment\n" +
    "}\n" +
    "fragment CardAttachment on CardAttachment {\n" +
    "  __typename\n" +
    "  image {\n" +
    "    __typename\n" +
    "    ...ConversationMessageAttachmentImageLink\n" +
    "  }\n" +
    "  optionalTitle :title\n" +
    "  optionalText :text\n" +
    "  style\n" +
    "  video {\n" +
    "    __typename\n" +
    "    ...VideoAttachment\n" +
    "  }\n" +
    "  actions {\n" +
    "    __typename\n" +
    "    ...ConversationMessageAttachmentLinkAction\n" +
    "  }\n" +
    "}\n" +
    "fragment CardBundleAttachment on CardBundleAttachment {\n" +
    "  __typename\n" +
    "  cards {\n" +
    "    __typename\n" +
    "    ...CardAttachment\n" +
    "  }\n" +
    "}\n" +
    "fragment FileAttachment on FileAttachment {\n" +
    "  __typename\n" +
    "  fileName\n" +
    "  mimeType\n" +
    "  url\n" +
    "}\n" +
    "fragment FileBundleAttachment on FileBundleAttachment {\n" +
    "  __typename\n" +
    "  attachments {\n" +
    "    __typename\n" +
    "    ...FileAttachment\n" +
    "  }\n" +
    "}\n" +
    "fragment ImageAttachment on ImageAttachment {\n" +
    "  __typename\n" +
    "  fileName\n" +
    "  mimeType\n" +
    "  url\n" +
    "}\n" +
    "fragment LinkAttachment on LinkAttachment {\n" +
    "  __typename\n" +
    "  url\n" +
    "  title\n" +
    "}\n" +
    "fragment OfferAttachment on OfferAttachment {\n" +
    "  __typename\n" +
    "  title\n" +
    "  imageUrl\n" +
    "  url\n" +
    "  description\n" +
    "}\n" +
    "fragment ProductAttachment on ProductAttachment {\n" +
    "  __typename\n" +
    "  title\n" +
    "  productUrl\n" +
    "  isAvailable\n" +
    "  imageUrl\n" +
    "  priceText\n" +
    "  promotionPriceText\n" +
    "}\n" +
    "fragment ProductOfferAttachment on ProductOfferAttachment {\n" +
    "  __typename\n" +
    "  image {\n" +
    "    __typename\n" +
    "    ...ConversationMessageAttachmentImageLink\n" +
    "  }\n" +
    "  title\n" +
    "  priceText\n" +
    "  offerPriceText\n" +
    "  optionalDescription :description\n" +
    "  isAvailable\n" +
    "  actions {\n" +
    "    __typename\n" +
    "    ...ConversationMessageAttachmentLinkAction\n" +
    "  }\n" +
    "}\n" +
    "fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment {\n" +
    "  __typename\n" +
    "  productOffers {\n" +
    "    __typename\n" +
    "    ...ProductOfferAttachment\n" +
    "  }\n" +
    "}\n" +
    "fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment {\n" +
    "  __typename\n" +
    "  message\n" +
    "  choices\n" +
    "}\n" +
    "fragment UnsupportedAttachment on UnsupportedAttachment {\n" +
    "  __typename\n" +
    "  _unusedField\n" +
    "}\n" +
    "fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink {\n" +
    "  __typename\n" +
    "  url\n" +
    "  description\n" +
    "}\n" +
    "fragment VideoAttachment on VideoAttachment {\n" +
    "  __typename\n" +
    "  url\n" +
    "  description\n" +
    "}\n" +
    "fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction {\n" +
    "  __typename\n" +
    "  url\n" +
    "  title\n" +
    "}")

    /**
     * Must equal the name after "query" in QUERY_DOCUMENT, since both are sent and GraphQL servers
     * use the operation name to pick that operation from the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "visitorMessagesFromTargetingRule"
    }
  }
}
