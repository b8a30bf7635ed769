/*
 * Sends a GraphQL mutation that carries one boolean consent flag and reads back the server's
 * echoed consent object, using the Apollo runtime. The `variables` object supplies the flag both
 * as a map and through a field writer, and `OperationRequestBodyComposer` turns it into the
 * request body together with the query text. Every `parse` overload ends in
 * `SimpleOperationResponseParser`, which builds `Data` through `Data.Mapper`, and `Data` in turn
 * reads the nested `SdkVisitorConsentSet`. The `marshaller` methods walk the same field tables in
 * reverse and write a parsed result back out.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SendGDRPConsentMutation(
    val consent: Boolean
) : Mutation<SendGDRPConsentMutation.Data, SendGDRPConsentMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns its input unchanged, which is why the mutation's data type and its wrapped result
     * type are both `Data`.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Defaults to sending the full query text, without the auto-persisted-query form, so a server
     * that does not recognise the operation id can still run the mutation.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(
            autoPersistQueries =
            false,
            withQueryDocument =
            true, scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source,
                this, scalarTypeAdapters
            )

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio `Buffer` so that byte input and stream input both go
     * through the single `BufferedSource` parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    data class Data(
        val sdkVisitorConsentSet: SdkVisitorConsentSet?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When `sdkVisitorConsentSet` is null, a null is passed in place of a marshaller,
                // so the field is written as null rather than skipped.
                writer.writeObject(RESPONSE_FIELDS[0],
                        sdkVisitorConsentSet?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map tells Apollo that the field's `consent` argument is bound to the
             * operation variable named "consent", not to a literal. The `true` flag marks the
             * field as nullable, which matches the nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("sdkVisitorConsentSet", "sdkVisitorConsentSet", mapOf<String, Any>("consent" to mapOf<String, Any>("kind" to "Variable",
                                    "variableName" to "consent")), true, null)
            )

            /**
             * Builds `Data` straight from a reader; `Mapper` wraps this function so that the
             * response parser can call it.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                        sdkVisitorConsentSet = readObject<SdkVisitorConsentSet>(RESPONSE_FIELDS[0]) { sdkVisitorConsentSetReaderKt ->
                            SdkVisitorConsentSet(sdkVisitorConsentSetReaderKt)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    data class SdkVisitorConsentSet(
        val __typename: String = "SDKVisitorConsent",
        val consent: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0],
                        __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1],
                        consent)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("consent", "consent", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): SdkVisitorConsentSet = reader.run {
                SdkVisitorConsentSet(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        consent = readBoolean(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<SdkVisitorConsentSet> =
                    ResponseFieldMapper {
                        invoke(it)
                    }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "f828ce64d93d5082b5beddc05cf6c6c75311344375ce41bcc701d8a35364ff62"
        /**
         * The `$consent` placeholder in this text is the key that `valueMap` and the input
         * marshaller fill. If the name is changed here, the variables block and the argument map
         * in `Data` must be changed to match.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation sendGDRPConsent(\$consent: Boolean!) {\n" +
                "  sdkVisitorConsentSet(consent: \$consent) {\n" +
                "    __typename\n" +
                "    consent\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "sendGDRPConsent"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on every call, so it always holds the current value of `consent`
        // under the key "consent".
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String,
                Any?>().apply { this["consent"] = this@SendGDRPConsentMutation.consent }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // Here `consent` resolves to the enclosing mutation's constructor property, since
                // the anonymous `Variables` object declares no member of that name.
                writer.writeBoolean("consent", consent)
            }
        }
    }
}
