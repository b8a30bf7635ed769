/*
 * Defines a GraphQL query that fetches one conversation by UUID and maps the reply into a tree of
 * immutable data classes. The query object supplies variables, document, name and operation id,
 * and builds request bodies through OperationRequestBodyComposer. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Reading descends
 * Data, Conversation, Messages, Edge, Node and Fragments, each invoke operator pulling fields in
 * RESPONSE_FIELDS order. Each marshaller walks the same tree back out against the same
 * descriptors, so a reader and its writer must change together.
 */
package com.quavitro.conversation.sdk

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
import com.quavitro.conversation.sdk.fragment.ConversationMessage
import com.quavitro.conversation.sdk.type.CustomType
import okio.BufferedSource
import okio.Buffer
import okio.ByteString
import java.io.IOException
import java.util.UUID

/**
 * As a data class, equality, hashCode and copy depend only on id, because variables is a body
 * property rather than a constructor parameter.
 */
data class GetConversationQuery(
  val id: UUID
) : Query<GetConversationQuery.Data, GetConversationQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a new map on each call with the single key id, matching the $id variable declared
      // in QUERY_DOCUMENT.
      override fun valueMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["id"] = this@GetConversationQuery.id
        return result
      }

      // Writes id through the UUID custom scalar, so the adapter for CustomType.UUID in the
      // ScalarTypeAdapters used to compose the body decides how the value appears in JSON.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
         writer -> writer.writeCustom("id", CustomType.UUID, this@GetConversationQuery.id)
      }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parse overloads reach this mapper through SimpleOperationResponseParser; it ends in Data's
   * invoke operator, the same as Data.Mapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetConversationQuery.Data> =
     ResponseFieldMapper<GetConversationQuery.Data> {
         responseReader -> GetConversationQuery.Data(responseReader)
     }

  /**
   * Going by the parameter names of the three-argument overload below, false turns off automatic
   * query persistence and true includes deferred fragments.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
     OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
      shouldAutoPersistQuery: Boolean,
      shouldIncludeDeferredFragment: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, shouldAutoPersistQuery,
      shouldIncludeDeferredFragment, scalarTypeAdapters)

  /**
   * Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT instead of a
   * caller-supplied adapter set for the UUID variable.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          ScalarTypeAdapters.DEFAULT
  )

  /**
   * Every other parse overload funnels into this one, and IOException comes from reading the
   * source.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
          Response<GetConversationQuery.Data> = SimpleOperationResponseParser.parse(
                  source,
                  this,
                  scalarTypeAdapters
          )

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters):
          Response<GetConversationQuery.Data> = parse(
                  okio.Buffer().write(byteString),
                  scalarTypeAdapters
          )

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars in the response are read without
   * caller-supplied adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<GetConversationQuery.Data> = parse(
          source,
          ScalarTypeAdapters.DEFAULT
  )

  /**
   * Default adapters again, reached through the ByteString-to-Buffer path above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: okio.ByteString): Response<GetConversationQuery.Data> = parse(
          byteString,
          ScalarTypeAdapters.DEFAULT
  )

  /**
   * Returns the constant OPERATION_ID, which is the same for every instance whatever id it holds.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data and wrapped data share one type, so the parsed value is returned unchanged, null
   * included.
   */
  override fun wrapData(data: GetConversationQuery.Data?): GetConversationQuery.Data? = data

  /**
   * conversation is null when the server returns null for it, which the optional flag (true) on
   * its descriptor allows.
   */
  data class Data(
      val conversation: GetConversationQuery.Conversation?
  ) : Operation.Data {
     /**
      * A null conversation gives a null nested marshaller, written as a null object under the
      * conversation key.
      */
     override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
         writer ->
         writer.writeObject(RESPONSE_FIELDS[0], this@Data.conversation?.marshaller())
     }

     companion object {
        /**
         * The arguments map ties the field's id argument to the operation variable named id,
         * mirroring conversation(id: $id) in the document.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
           ResponseField.forObject("conversation", "conversation", mapOf(
                     "id" to mapOf(
                     "kind" to "Variable",
                     "variableName" to "id"
                    )
                     ), true, null)
        )

        /**
         * Equivalent to the query's responseFieldMapper, and both end in the invoke operator
         * below.
         */
        fun Mapper(): ResponseFieldMapper<GetConversationQuery.Data> =
                ResponseFieldMapper<GetConversationQuery.Data> {
                responseReader -> GetConversationQuery.Data(responseReader)
        }

        /**
         * The lambda builds a Conversation only when the object is present, and a null object
         * leaves conversation null.
         */
        operator fun invoke (reader: ResponseReader): GetConversationQuery.Data = reader.run {
            GetConversationQuery.Data(
                reader.readObject<GetConversationQuery.Conversation>(RESPONSE_FIELDS[0]) { reader ->
                 GetConversationQuery.Conversation(reader)
                }
            )
        }
     }
  }

  /**
   * The __typename default is never used by invoke, which passes the string the server sent.
   */
  data class Conversation(
      val __typename: String = "Conversation",
      val messages: GetConversationQuery.Messages?
  ) {
     /**
      * Writes fields in the same order and against the same descriptors the reader uses.
      */
     fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
         writer ->
         writer.writeString(RESPONSE_FIELDS[0], this@Conversation.__typename)
         writer.writeObject(RESPONSE_FIELDS[1], this@Conversation.messages?.marshaller())
     }

     companion object {
        /**
         * __typename is marked non-optional (false) and messages optional (true), matching the
         * Kotlin nullability of the properties.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
           ResponseField.forString("__typename", "__typename", null, false, null),
           ResponseField.forObject("messages", "messages", null, true, null)
        )

        fun Mapper(): ResponseFieldMapper<GetConversationQuery.Conversation> =
                ResponseFieldMapper<GetConversationQuery.Conversation> {
                responseReader -> GetConversationQuery.Conversation(responseReader)
        }

        /**
         * The !! on __typename means a response without it throws NullPointerException instead of
         * yielding a partial Conversation.
         */
        operator fun invoke (reader: ResponseReader):
                GetConversationQuery.Conversation = reader.run {
            GetConversationQuery.Conversation(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject<GetConversationQuery.Messages>(RESPONSE_FIELDS[1]) { reader ->
                 GetConversationQuery.Messages(reader)
                }
            )
        }
     }
  }

  /**
   * Both the edges list and each entry in it may be null, matching List<Edge?>?.
   */
  data class Messages(
      val __typename: String = "ConversationMessageConnection",
      val edges: List<GetConversationQuery.Edge?>?
  ) {
     fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
         writer ->
         writer.writeString(RESPONSE_FIELDS[0], this@Messages.__typename)
         // For a null list the lambda's value is null and nothing is iterated. A null edge is
         // written as a null item, so positions are kept: [e1, null, e2] becomes three items with
         // the middle one null.
         writer.writeList(RESPONSE_FIELDS[1], this@Messages.edges) { value, listItemWriter ->
             value?.forEach { edge ->
                 listItemWriter.writeObject(edge?.marshaller())
             }
         }
     }

     companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
           ResponseField.forString("__typename", "__typename", null, false, null),
           ResponseField.forList("edges", "edges", null, true, null)
        )

        fun Mapper(): ResponseFieldMapper<GetConversationQuery.Messages> =
                ResponseFieldMapper<GetConversationQuery.Messages> {
                responseReader -> GetConversationQuery.Messages(responseReader)
        }

        operator fun invoke (reader: ResponseReader):
                GetConversationQuery.Messages = reader.run {
            // Each list element is read as an object, and a null element yields a null entry in
            // edges rather than being dropped.
            GetConversationQuery.Messages(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readList<GetConversationQuery.Edge>(RESPONSE_FIELDS[1]) { reader ->
                 reader.readObject<GetConversationQuery.Edge> { reader ->
                     GetConversationQuery.Edge(reader)
                 }
                }
            )
        }
     }
  }

  /**
   * cursor and node are non-null, and the reader enforces this with !!, so a null cursor or node
   * aborts parsing with NullPointerException.
   */
  data class Edge(
      val __typename: String = "ConversationMessageEdge",
      val cursor: String,
      val node: GetConversationQuery.Node
  ) {
     fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
         writer ->
         writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
         writer.writeString(RESPONSE_FIELDS[1], this@Edge.cursor)
         // node cannot be null here, so its marshaller is called directly, unlike the nullable
         // fields in the classes above.
         writer.writeObject(RESPONSE_FIELDS[2], this@Edge.node.marshaller())
     }

     companion object {
        /**
         * All three descriptors are non-optional (false), in line with the non-null properties.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
           ResponseField.forString("__typename", "__typename", null, false, null),
           ResponseField.forString("cursor", "cursor", null, false, null),
           ResponseField.forObject("node", "node", null, false, null)
        )

        fun Mapper(): ResponseFieldMapper<GetConversationQuery.Edge> =
                ResponseFieldMapper<GetConversationQuery.Edge> {
                responseReader -> GetConversationQuery.Edge(responseReader)
        }

        operator fun invoke (reader: ResponseReader):
                GetConversationQuery.Edge = reader.run {
            GetConversationQuery.Edge(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readObject<GetConversationQuery.Node>(RESPONSE_FIELDS[2]) { reader ->
                 GetConversationQuery.Node(reader)
                }!!
            )
        }
     }
  }

  /**
   * Node holds only __typename and the ConversationMessage fragment, and the message fields
   * themselves are read and written by that fragment class.
   */
  data class Node(
      val __typename: String = "ConversationMessage",
      val fragments: GetConversationQuery.Node.Fragments
  ) {
     fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
         writer ->
         writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
         // The fragment marshaller writes into this same writer, so fragment fields sit beside
         // __typename at the node level rather than under a nested key.
         this@Node.fragments.marshaller().marshal(writer)
     }

     /**
      * Callers reach message data as node.fragments.conversationMessage.
      */
     data class Fragments(
         val conversationMessage: ConversationMessage
     ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                val `$conversationMessage` = this@Fragments.conversationMessage
                // writeFragment hands the current writer to the fragment's own marshaller.
                writer.writeFragment(`$conversationMessage`.marshaller())
        }

        companion object {
           fun Mapper(): ResponseFieldMapper<GetConversationQuery.Node.Fragments> =
                   ResponseFieldMapper<GetConversationQuery.Node.Fragments> {
                   responseReader -> GetConversationQuery.Node.Fragments(responseReader)
           }

           /**
            * The fragment descriptor is keyed on __typename and read from the node-level reader
            * rather than a child object.
            */
           private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
           )

           operator fun invoke (reader: ResponseReader):
                   GetConversationQuery.Node.Fragments = reader.run {
                       // ConversationMessage parses the node's own fields from the current reader.
                       // The !! below makes a null fragment result fail with NullPointerException.
                       val conversationMessage = reader.readFragment<ConversationMessage>(RESPONSE_FIELDS[0]) { reader ->
                               ConversationMessage(reader)
                       }
                       GetConversationQuery.Node.Fragments(
                       conversationMessage!!
                       )
                   }
        }
     }

     companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
           ResponseField.forString("__typename", "__typename", null, false, null),
           ResponseField.forString("__typename", "__typename", null, false, null)
        )

        fun Mapper(): ResponseFieldMapper<GetConversationQuery.Node> =
                ResponseFieldMapper<GetConversationQuery.Node> {
                responseReader -> GetConversationQuery.Node(responseReader)
        }

        operator fun invoke (reader: ResponseReader):
                GetConversationQuery.Node = reader.run {
            // Fragments is built from this same reader, not a nested one, so __typename and the
            // fragment data both come from one JSON object.
            GetConversationQuery.Node(
                reader.readString(RESPONSE_FIELDS[0])!!,
                GetConversationQuery.Node.Fragments(reader)
            )
        }
     }
  }

  companion object {
    /**
     * Constant identifier returned by operationId, fixed for the operation and independent of the
     * id variable.
     */
    const val OPERATION_ID: String =
            "ca28243bd1336a9e16c366d8b6388d137ade2840181ab0567d97b6395f47d794"

    /**
     * The document declares $id: UUID! and inlines every fragment the ConversationMessage
     * selection depends on, down to participants and attachments. minify runs once when the
     * companion is initialized, and queryDocument returns its result.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getConversation(\$id: UUID!) {\n  conversation(id: \$id) {\n    __typename\n    messages {\n      __typename\n      edges {\n        __typename\n        cursor\n        node {\n          __typename\n          ...ConversationMessage\n        }\n      }\n    }\n  }\n}\nfragment ConversationMessage on ConversationMessage {\n  __typename\n  ...ParticipantConversationMessage\n  ...SystemMessage\n}\nfragment ParticipantConversationMessage on ParticipantConversationMessage {\n  __typename\n  messageId\n  text\n  createdAt\n  author {\n    __typename\n    ...ConversationParticipant\n  }\n  sentAs {\n    __typename\n    ...ConversationParticipant\n  }\n  attachments {\n    __typename\n    ...ParticipantConversationMessageAttachment\n  }\n}\nfragment SystemMessage on SystemMessage {\n  __typename\n  systemMessageId\n  createdAt\n  attachments {\n    __typename\n    ...SystemConversationMessageAttachment\n  }\n}\nfragment ConversationParticipant on ConversationParticipant {\n  __typename\n  ...Bot\n  ...Expert\n  ...IbbuManager\n  ...Professional\n  ...ThirdPartyAccount\n  ...Visitor\n}\nfragment Bot on Bot {\n  __typename\n}\nfragment Expert on Expert {\n  __typename\n}\nfragment IbbuManager on IbbuManager {\n  __typename\n}\nfragment Professional on Professional {\n  __typename\n}\nfragment ThirdPartyAccount on ThirdPartyAccount {\n  __typename\n}\nfragment Visitor on Visitor {\n  __typename\n}\nfragment ParticipantConversationMessageAttachment on ConversationMessageAttachment {\n  __typename\n  ...CardAttachment\n  ...CardBundleAttachment\n  ...FileAttachment\n  ...FileBundleAttachment\n  ...ImageAttachment\n  ...LinkAttachment\n  ...OfferAttachment\n  ...ProductAttachment\n  ...ProductOfferAttachment\n  ...ProductOfferBundleAttachment\n  ...QuickReplyMenuAttachment\n  ...UnsupportedAttachment\n}\nfragment CardAttachment on CardAttachment {\n  __typename\n  image {\n    __typename\n    ...ConversationMessageAttachmentImageLink\n  }\n  optionalTitle :title\n  optionalText :text\n  style\n  video {\n    __typename\n    ...VideoAttachment\n  }\n  actions {\n    __typename\n    ...ConversationMessageAttachmentLinkAction\n  }\n}\nfragment CardBundleAttachment on CardBundleAttachment {\n  __typename\n  cards {\n    __typename\n    ...CardAttachment\n  }\n}\nfragment FileAttachment on FileAttachment {\n  __typename\n  fileName\n  mimeType\n  url\n}\nfragment FileBundleAttachment on FileBundleAttachment {\n  __typename\n  attachments {\n    __typename\n    ...FileAttachment\n  }\n}\nfragment ImageAttachment on ImageAttachment {\n  __typename\n  fileName\n  mimeType\n  url\n}\nfragment LinkAttachment on LinkAttachment {\n  __typename\n  url\n  title\n}\nfragment OfferAttachment on OfferAttachment {\n  __typename\n  title\n  imageUrl\n  url\n  description\n}\nfragment ProductAttachment on ProductAttachment {\n  __typename\n  title\n  productUrl\n  isAvailable\n  imageUrl\n  priceText\n  promotionPriceText\n}\nfragment ProductOfferAttachment on ProductOfferAttachment {\n  __typename\n  image {\n    __typename\n    ...ConversationMessageAttachmentImageLink\n  }\n  title\n  priceText\n  offerPriceText\n  optionalDescription :description\n  isAvailable\n  actions {\n    __typename\n    ...ConversationMessageAttachmentLinkAction\n  }\n}\nfragment ProductOfferBundleAttachment on ProductOfferBundleAttachment {\n  __typename\n  productOffers {\n    __typename\n    ...ProductOfferAttachment\n  }\n}\nfragment QuickReplyMenuAttachment on QuickReplyMenuAttachment {\n  __typename\n  message\n  choices\n}\nfragment UnsupportedAttachment on UnsupportedAttachment {\n  __typename\n  _unusedField\n}\nfragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink {\n  __typename\n  url\n  description\n}\nfragment VideoAttachment on VideoAttachment {\n  __typename\n  url\n  description\n}\nfragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction {\n  __typename\n  url\n  title\n}\nfragment SystemConversationMessageAttachment on SystemConversationMessageAttachment {\n  __typename\n  ...AutomaticMessageSentSystemAttachment\n  ...UnsupportedSystemMessageAttachment\n}\nfragment AutomaticMessageSentSystemAttachment on AutomaticMessageSentSystemAttachment {\n  __typename\n  text\n  participant {\n    __typename\n    ...ConversationParticipant\n  }\n}\nfragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment {\n  __typename\n  _unusedField\n}"
    )

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT, getConversation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "getConversation"
    }
  }
}
