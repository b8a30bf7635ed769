/*
 * Defines the trackEvent GraphQL mutation for the Apollo Android runtime. It carries one
 * SDKEventInput, exposes it as the "input" variable, and hands the minified query document,
 * operation name and id to Apollo's request body composer. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data; Data then reads the
 * optional sdkEventTrack object into SdkEventTrack. Each companion's RESPONSE_FIELDS array sets
 * the field names, arguments and nullability for both reading and marshalling, so the array
 * indices used by readers and writers must stay in step with the array order.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.type.SDKEventInput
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
import java.io.IOException
import java.util.LinkedHashMap

data class TrackEventMutation(val input: SDKEventInput) : Mutation<TrackEventMutation.Data, TrackEventMutation.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps keys in insertion order, and the key "input" must match the
            // $input variable declared in QUERY_DOCUMENT.
            val result = LinkedHashMap<String, Any?>()
            result["input"] = input

            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // Writes the input as a nested object using SDKEventInput's own marshaller, under
                // the same variable name.
                it.writeObject("input", input.marshaller())
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The raw and wrapped data types are both Data, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            reader ->
            Data(reader)
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource, then
     * delegates to the source overload. The overloads without adapters fall back to
     * ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Going by the three-argument overload's parameter names, false and true mean no automatic
     * persisted queries and full query text included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val sdkEventTrack: SdkEventTrack?) : Operation.Data {

        /**
         * A null safe graphql field marshaller implementation
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], sdkEventTrack?.marshaller())
        }

        companion object {
            /**
             * The single field binds its "input" argument to the "input" variable. The true flag
             * marks it nullable, so a null sdkEventTrack is an accepted response.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("sdkEventTrack", "sdkEventTrack", mapOf(
                    "input" to
                        mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                ), true,
                    null))

            /**
             * Returns a mapper that simply forwards to invoke, giving callers a
             * ResponseFieldMapper form of the same construction.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                reader: ResponseReader ->
                invoke(reader)
            }

            /**
             * readObject passes a nested reader scoped to the sdkEventTrack object, from which
             * SdkEventTrack is built.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                sdkEventTrack = reader.readObject(RESPONSE_FIELDS[0]) {
                    reader1 ->
                    SdkEventTrack(reader1)
                })
        }
    }

    /**
     * The __typename default only applies when the object is built in code; the reader path always
     * supplies the value read from the response.
     */
    data class SdkEventTrack(val __typename: String = "SDKTrackedEvent", val eventId: String) {

        /**
         * A null safe graphql field marshaller implementation
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], eventId)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("eventId", "eventId", null, false, null))

            fun Mapper(): ResponseFieldMapper<SdkEventTrack> = ResponseFieldMapper {
                reader: ResponseReader ->
                invoke(reader)
            }

            /**
             * Both fields are declared non-null (false flag), so the reads are asserted with !!. A
             * missing or null value throws NullPointerException here.
             */
            operator fun invoke(reader: ResponseReader): SdkEventTrack = SdkEventTrack(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                eventId = reader.readString(RESPONSE_FIELDS[1])!!)
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). The query document is not used to compute it
         * at runtime.
         */
        const val OPERATION_ID: String =
            "869b59a50ace8ba922d8bfff8c8a03921808bcfd3e2e0fb363c627d67090f0f3"

        /**
         * ${'$'} emits a literal dollar sign inside the raw string, so the text reads $input.
         * minify then strips the layout whitespace before the document is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            // language=GraphQL
            """
          |mutation trackEvent(${'$'}input: SDKEventInput!) {
          |  sdkEventTrack(input: ${'$'}input) {
          |    __typename
          |    eventId
          |  }
          |}
            """.trimMargin()
        )

        /**
         * The name "trackEvent" matches the mutation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "trackEvent"
            }
        }
    }
}
