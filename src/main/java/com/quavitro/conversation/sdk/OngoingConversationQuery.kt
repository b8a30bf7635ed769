/*
 * Defines a parameterless GraphQL query for the visitor's ongoing conversation and turns its
 * response into typed Kotlin objects through the Apollo runtime. The parse overloads wrap a
 * ByteString in a Buffer and fill in the default scalar adapters, then hand off to
 * SimpleOperationResponseParser. That parser uses responseFieldMapper to read Data, then
 * ConversationsVisitorMessages, then OngoingConversation, each from its own RESPONSE_FIELDS table.
 * Each marshaller writes the same fields back by the same indexes, so one table serves both
 * reading and writing. Request bodies are built from the static query document with no variables.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.quavitro.conversation.sdk.type.CustomType
import java.io.IOException
import java.util.UUID
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Retrieve ongoing conversation
 */
class OngoingConversationQuery : Query<OngoingConversationQuery.Data, OngoingConversationQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * QUERY_DOCUMENT declares no variables, so the shared empty variable set is sent.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data is both the raw and the wrapped type, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Parsing starts here at the root Data reader, and nested objects are then read
        // recursively by each type's invoke.
        return ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into an in-memory okio Buffer so the BufferedSource overload can
        // read them.
        val source = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(): ByteString {
        // With autoPersistQueries false and withQueryDocument true, the composed body carries the
        // full minified document.
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Retrieve ongoing conversation
     */
    data class ConversationsVisitorMessages(
        val __typename: String = "ConversationsVisitorMessages",
        /**
         * Ongoing conversation
         */
        val ongoingConversation: OngoingConversation?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Fields are written by their RESPONSE_FIELDS index; a null ongoingConversation writes
            // a null object, which matches that field being declared optional.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], ongoingConversation?.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is the non-optional __typename and index 1 the optional ongoingConversation;
             * marshaller and invoke both address fields by these indexes, so reordering this array
             * means updating both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "ongoingConversation",
                    "ongoingConversation",
                    null,
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<ConversationsVisitorMessages> {
                return ResponseFieldMapper.invoke { responseReader -> invoke(responseReader) }
            }

            /**
             * __typename is declared non-optional, so !! throws a NullPointerException if the
             * reader yields null, while a null ongoingConversation simply stays null.
             */
            operator fun invoke(reader: ResponseReader): ConversationsVisitorMessages {
                return ConversationsVisitorMessages(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    ongoingConversation = reader.readObject<OngoingConversation>(RESPONSE_FIELDS[1]) { reader2 -> OngoingConversation(reader2) }
                )
            }
        }
    }

    data class Data(
        /**
         * Retrieve ongoing conversation
         */
        val conversationsVisitorMessages: ConversationsVisitorMessages?
    ) : Operation.Data {
        /**
         * A null conversationsVisitorMessages is written as a null object, mirroring the optional
         * root field.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], conversationsVisitorMessages?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "conversationsVisitorMessages",
                    "conversationsVisitorMessages",
                    null,
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { responseReader -> invoke(responseReader) }
            }

            /**
             * This is the root of the object tree; a null top-level field in the response produces
             * Data with a null conversationsVisitorMessages.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    conversationsVisitorMessages = reader.readObject<ConversationsVisitorMessages>(RESPONSE_FIELDS[0]
                    ) { reader2 -> ConversationsVisitorMessages(reader2) }
                )
            }
        }
    }

    /**
     * Ongoing conversation
     */
    data class OngoingConversation(
        val __typename: String = "Conversation",
        /**
         * Conversation unique identifier
         */
        val id: UUID
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id goes through the writer's custom-type path for CustomType.UUID, not through
                // writeString.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            /**
             * The id entry is built with forCustomType, so the casts to
             * ResponseField.CustomTypeField at index 1 in marshaller and invoke hold only while
             * that index stays a custom-type field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.UUID,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<OngoingConversation> {
                return ResponseFieldMapper.invoke { responseReader -> invoke(responseReader) }
            }

            /**
             * Both fields are non-optional, so a missing __typename or id makes !! throw, and
             * reading id relies on the scalar adapters handling CustomType.UUID.
             */
            operator fun invoke(reader: ResponseReader): OngoingConversation {
                return OngoingConversation(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<UUID>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    companion object {
        /**
         * Returned as-is by operationId() and kept as an opaque string.
         */
        const val OPERATION_ID = "218487216b4f45d952c2c3fac0f0acd38723ee75a1f78a53fa27b70367260556"

        /**
         * The multi-line text is minified once, when the companion is initialised, so
         * queryDocument() and composed bodies use the compact form. __typename is requested at
         * each level so the readers can fill their non-optional __typename fields.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ongoingConversation {\n" + "  conversationsVisitorMessages {\n" + "    __typename\n" + "    ongoingConversation {\n" + "      __typename\n" + "      id\n" + "    }\n" + "  }\n" + "}")

        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ongoingConversation"
            }
        }
    }
}
