/*
 * Defines a GraphQL query with no variables that asks the server for the visitor's consent flag,
 * builds its request body and turns the JSON reply into typed objects. To send the query,
 * OperationRequestBodyComposer packs this operation's id, document and empty variables. To read a
 * reply, bytes go into a Buffer, then to SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.invoke, then SdkVisitorConsent.invoke for the nested object. The
 * marshallers write the same fields back out in the same RESPONSE_FIELDS order the readers use.
 */
package com.quavitro.conversation.sdk

import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

class GetGDPRConsentQuery : Query<GetGDPRConsentQuery.Data, GetGDPRConsentQuery.Data,
    Operation.Variables> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    /**
     * Returns the data unchanged, so the wrapped and raw data types are both Data.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    /**
     * Passes false for auto-persisting and true for including the query document, so the full
     * query text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this, false, true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this, false, true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Lets the caller set both flags that the other two overloads hard-code.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters
        )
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
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Every parse overload ends here: the byte string is written into an okio Buffer so it can be
     * read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    data class Data(val sdkVisitorConsent: SdkVisitorConsent?) :
        Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    if (sdkVisitorConsent != null) sdkVisitorConsent!!.marshaller() else null
                )
            }
        }

        companion object {
            /**
             * The field is declared optional (the true argument), which is why sdkVisitorConsent
             * is nullable; index 0 must line up with the read and the write.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("sdkVisitorConsent", "sdkVisitorConsent", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> Data.invoke(reader) }
            }

            operator fun invoke(reader: ResponseReader): Data {
                // The nested reader positioned on the sdkVisitorConsent object is handed to
                // SdkVisitorConsent.invoke.
                val sdkVisitorConsent = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    SdkVisitorConsent.invoke(reader)
                }
                return Data(sdkVisitorConsent)
            }
        }
    }

    data class SdkVisitorConsent(
        val __typename: String = "SDKVisitorConsent",
        val consent: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], consent)
            }
        }

        companion object {
            /**
             * Both fields are declared non-optional (false), and invoke relies on that with !!: a
             * missing or null value throws instead of building a partial object.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("consent", "consent", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<SdkVisitorConsent> {
                return ResponseFieldMapper { reader -> SdkVisitorConsent.invoke(reader) }
            }

            operator fun invoke(reader: ResponseReader): SdkVisitorConsent {
                // Arguments follow the constructor order: typename first, then consent.
                return SdkVisitorConsent(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getGDPRConsent"
        }
        /**
         * Returned by operationId and handed to the request composer along with the document.
         */
        const val OPERATION_ID = "7ed6f921cd6354a7f4674260e8655b5da8173ee2cbb0bce9e6e5f85f5a89a33f"
        /**
         * Minified once when the companion object is initialised, so the indentation in the
         * literal never reaches the request body.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
    query getGDPRConsent {
      sdkVisitorConsent {
        __typename
        consent
      }
    }
    """.trimIndent()
        )
    }
}
