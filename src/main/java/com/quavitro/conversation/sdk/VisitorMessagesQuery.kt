/*
 * Defines a GraphQL query, for the Apollo client, that fetches the visitor's conversation
 * messages, capped at pageCount items, and maps the JSON reply into nested data classes. Reading
 * runs top-down: Data reads conversationsVisitorMessages, which reads messages, whose Fragments
 * hands the rest to the VisitorMessages fragment class. The marshallers write the same fields back
 * in the same order. Each nested class keeps a private RESPONSE_FIELDS array that both its invoke
 * reader and its marshaller index into, so the two must stay in step. The pageCount property
 * reaches the server through the variables object as the document's $pageCount.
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
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * pageCount becomes the required Int variable $pageCount and is passed as the first argument of
 * messages. Because this is a data class, two queries with the same pageCount compare equal.
 */
data class VisitorMessagesQuery(val pageCount: Int) : Query<VisitorMessagesQuery.Data, VisitorMessagesQuery.Data, Operation.Variables> {

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Delegates to OperationRequestBodyComposer. The two flags decide whether OPERATION_ID and the
	 * query text go into the body, while the adapters serialize the variables.
	 */
	override fun composeRequestBody(withOperationId: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, withOperationId, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 * Data serves as both the raw and the wrapped data type, so it is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun variables(): Operation.Variables = variables

	/**
	 * Entry point of the read chain: the reader handed in is positioned at the response's data
	 * object, and Data.invoke reads from it.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { responseReader ->
			Data(responseReader)
		}
	}

	/**
	 * Every other parse overload ends up here. The parser uses responseFieldMapper to build Data,
	 * and it may throw IOException on malformed input.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this@VisitorMessagesQuery, scalarTypeAdapters)

	/**
	 * Mirrors the conversationsVisitorMessages object. messages is nullable because its field is
	 * declared optional.
	 */
	data class ConversationsVisitorMessages(
			val __typename: String = "ConversationsVisitorMessages",
			val messages: Messages?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// When messages is null, null is passed as the marshaller, so the field is written
				// as null.
				writer.writeObject(RESPONSE_FIELDS[1], messages?.marshaller())
			}
		}

		companion object {
			/**
			 * Index 0 is the required __typename (false = not optional). Index 1 is the optional
			 * messages object, whose argument first is bound to the variable pageCount rather than
			 * to a literal.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forObject(
							"messages", "messages",
							mapOf(
									"first" to
											mapOf("kind" to "Variable", "variableName" to "pageCount")
							),
							true, null
					)
			)

			/**
			 * Fields are read in RESPONSE_FIELDS order. The !! throws NullPointerException if the
			 * reply has no __typename. messages is read only when the object is present; otherwise
			 * it stays null.
			 */
			operator fun invoke(reader: ResponseReader): ConversationsVisitorMessages {
				return ConversationsVisitorMessages(
						reader.readString(RESPONSE_FIELDS[0])!!,
						reader.readObject(RESPONSE_FIELDS[1]) { Messages.invoke(it) }
				)
			}

			fun Mapper() = ResponseFieldMapper { responseReader ->
				ConversationsVisitorMessages.invoke(responseReader)
			}
		}
	}

	/**
	 * Holds the connection's __typename plus its fragment data. The fragment's fields sit on this
	 * same JSON object, not in a nested one.
	 */
	data class Messages(
			val __typename: String = "ConversationMessageConnection",
			val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The fragment writes into the same writer, so its fields land beside __typename,
				// matching the spread ... VisitorMessages in the document.
				fragments.marshaller().marshal(writer)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * Fragments.invoke receives this same reader, so the fragment reads its fields from
			 * the messages object itself.
			 */
			operator fun invoke(reader: ResponseReader): Messages {
				return Messages(
						reader.readString(RESPONSE_FIELDS[0])!!,
						Fragments.invoke(reader)
				)
			}

			fun Mapper() = ResponseFieldMapper { responseReader ->
				Messages.invoke(responseReader)
			}
		}

		/**
		 * Wraps the spread VisitorMessages fragment. The field is non-null, so a reply without it
		 * cannot be built.
		 */
		data class Fragments(val visitorMessages: VisitorMessages) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(this.visitorMessages.marshaller()) }

			companion object {
				/**
				 * Keyed on __typename, the field readFragment uses to pick the fragment.
				 */
				private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

				fun Mapper() = ResponseFieldMapper { responseReader -> Fragments.invoke(responseReader) }

				operator fun invoke(reader: ResponseReader): Fragments {
					// The reader is passed on to VisitorMessages.invoke. The !! throws if
					// readFragment returns null.
					return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { VisitorMessages.invoke(it) }!!)
				}
			}
		}
	}

	/**
	 * Root of the reply. A missing or null conversationsVisitorMessages yields Data with a null
	 * field instead of an error.
	 */
	data class Data(val conversationsVisitorMessages: ConversationsVisitorMessages?) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], conversationsVisitorMessages?.marshaller())
			}
		}

		companion object {
			/**
			 * The true marks the root field as optional, which is why the property is nullable.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forObject("conversationsVisitorMessages", "conversationsVisitorMessages", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Data {
				return Data(
						reader.readObject(RESPONSE_FIELDS[0]) { ConversationsVisitorMessages.invoke(it) }
				)
			}

			fun Mapper() = ResponseFieldMapper { responseReader ->
				Data.invoke(responseReader)
			}
		}
	}

	/**
	 * Default request body: the query text is included, the operation id is not, and the default
	 * scalar adapters are used.
	 */
	override fun composeRequestBody(): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

	/**
	 * Uses the default adapters, so custom scalar types are not mapped here.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	/**
	 * Copies the bytes into an okio Buffer so they go through the BufferedSource parse path.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	/**
	 * Same as the no-argument form (query text, no id) but with caller-supplied adapters.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this@VisitorMessagesQuery, false, true, scalarTypeAdapters)
	}

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a new map on each call. The key must match $pageCount in QUERY_DOCUMENT; with
		// pageCount = 20 the map is {pageCount=20}.
		override fun valueMap(): Map<String, Any> {
			val result = mutableMapOf<String, Any>()
			result["pageCount"] = this@VisitorMessagesQuery.pageCount

			return result
		}

		// Writes the same value as valueMap under the same name, as an Int, matching the declared
		// Int! type.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller.invoke { writer ->
				writer.writeInt("pageCount", pageCount)
			}
		}
	}

	companion object {
		/**
		 * Constant returned by operationId() and sent when composeRequestBody is called with
		 * withOperationId true.
		 */
		const val OPERATION_ID = "57d8e54a805ef4f07c9631129fd60e6637d88d802c965e83c93b755b4448e3bd"

		/**
		 * Inside the raw string, ${"$"} yields a literal dollar sign, because a bare $pageCount
		 * would be read as a Kotlin string template. The text holds the operation plus every
		 * fragment it spreads, and minify compacts it before sending. Aliases such as
		 * optionalTitle :title rename fields in the reply, so the fragment classes must read the
		 * alias names.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
        query visitorMessages(${"$"}pageCount: Int!) {
          conversationsVisitorMessages {
            __typename
            messages(first: ${"$"}pageCount) {
              __typename
              ... VisitorMessages
            }
          }
        }
        fragment VisitorMessages on ConversationMessageConnection {
          __typename
          edges {
            __typename
            node {
              __typename
              ... ParticipantConversationMessage
            }
          }
        }
        fragment ParticipantConversationMessage on ParticipantConversationMessage {
          __typename
          messageId
          text
          createdAt
          author {
            __typename
            ...ConversationParticipant
          }
          sentAs {
            __typename
            ...ConversationParticipant
          }
          attachments {
            __typename
            ...ParticipantConversationMessageAttachment
          }
        }
        fragment ConversationParticipant on ConversationParticipant {
          __typename
          ...Bot
          ...Expert
          ...IbbuManager
          ...Professional
          ...ThirdPartyAccount
          ...Visitor
        }
        fragment Bot on Bot {
          __typename
        }
        fragment Expert on Expert {
          __typename
        }
        fragment IbbuManager on IbbuManager {
          __typename
        }
        fragment Professional on Professional {
          __typename
        }
        fragment ThirdPartyAccount on ThirdPartyAccount {
          __typename
        }
        fragment Visitor on Visitor {
          __typename
        }
        fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment {
          __typename
          ...CardAttachment
          ...CardBundleAttachment
          ...FileAttachment
          ...FileBundleAttachment
          ...ImageAttachment
          ...LinkAttachment
          ...OfferAttachment
          ...ProductAttachment
          ...ProductOfferAttachment
          ...ProductOfferBundleAttachment
          ...QuickReplyMenuAttachment
          ...UnsupportedAttachment
        }
        fragment CardAttachment on CardAttachment {
          __typename
          image {
            __typename
            ...ConversationMessageAttachmentImageLink
          }
          optionalTitle :title
          optionalText :text
          style
          video {
            __typename
            ...VideoAttachment
          }
          actions {
            __typename
            ...ConversationMessageAttachmentLinkAction
          }
        }
        fragment CardBundleAttachment on CardBundleAttachment {
          __typename
          cards {
            __typename
            ...CardAttachment
          }
        }
        fragment FileAttachment on FileAttachment {
          __typename
          fileName
          mimeType
          url
        }
        fragment FileBundleAttachment on FileBundleAttachment {
          __typename
          attachments {
            __typename
            ...FileAttachment
          }
        }
        fragment ImageAttachment on ImageAttachment {
          __typename
          fileName
          mimeType
          url
        }
        fragment LinkAttachment on LinkAttachment {
          __typename
          url
          title
        }
        fragment OfferAttachment on OfferAttachment {
          __typename
          title
          imageUrl
          url
          description
        }
        fragment ProductAttachment on ProductAttachment {
          __typename
          title
          productUrl
          isAvailable
          imageUrl
          priceText
          promotionPriceText
        }
        fragment ProductOfferAttachment on ProductOfferAttachment {
          __typename
          image {
            __typename
            ...ConversationMessageAttachmentImageLink
          }
          title
          priceText
          offerPriceText
          optionalDescription :description
          isAvailable
          actions {
            __typename
            ...ConversationMessageAttachmentLinkAction
          }
        }
        fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment {
          __typename
          productOffers {
            __typename
            ...ProductOfferAttachment
          }
        }
        fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment {
          __typename
          message
          choices
        }
        fragment UnsupportedAttachment on UnsupportedAttachment {
          __typename
          _unusedField
        }
        fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink {
          __typename
          url
          description
        }
        fragment VideoAttachment on VideoAttachment {
          __typename
          url
          description
        }
        fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction {
          __typename
          url
          title
        }
        """.trimIndent())

		/**
		 * Returns "visitorMessages", the operation name declared at the top of QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "visitorMessages"
		}
	}
}
