/*
 * Apollo GraphQL mutation that disables a push token for a device platform. The outer data class
 * holds the pushToken and platform inputs and exposes them through a transient Variables object.
 * Its companion holds the minified query document, operation id and name that Apollo asks for.
 * Request bodies are built by OperationRequestBodyComposer from this object. Responses are parsed
 * by SimpleOperationResponseParser, which calls Data.Mapper to read the top-level field and
 * SdkMobilePushTokenDisable.invoke to read its __typename and appId. Each RESPONSE_FIELDS array
 * fixes the field order that the readers and marshallers index into, so the indices and array
 * entries must change together.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.type.MobileDevicePlatform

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

/**
 * GraphQL mutation that disables a push token for the given device platform.
 */
data class DisablePushTokenMutation(val pushToken : String, val platform : MobileDevicePlatform): Mutation<DisablePushTokenMutation.Data, DisablePushTokenMutation.Data, Operation.Variables> {

    override fun operationId() : String {
        return OPERATION_ID
    }

    override fun queryDocument() : String {
        return QUERY_DOCUMENT
    }

    /**
     * Data and the wrapped type are the same class here, so the parsed data is returned unchanged.
     */
    override fun wrapData(data : DisablePushTokenMutation.Data?) : DisablePushTokenMutation.Data? {
        return data
    }

    override fun variables() : Operation.Variables {
        return variables
    }

    override fun responseFieldMapper() : ResponseFieldMapper<DisablePushTokenMutation.Data> {
        return DisablePushTokenMutation.Data.Mapper()
    }

    override fun name() : OperationName {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun parse(source : BufferedSource, scalarTypeAdapters : ScalarTypeAdapters) : Response<DisablePushTokenMutation.Data> {
        // Every parse overload ends here: ByteString variants first wrap the bytes in an okio
        // Buffer, and variants without adapters pass ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString : ByteString, scalarTypeAdapters : ScalarTypeAdapters) : Response<DisablePushTokenMutation.Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source : BufferedSource) : Response<DisablePushTokenMutation.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString : ByteString) : Response<DisablePushTokenMutation.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters : ScalarTypeAdapters) : ByteString {
        // The flags false and true mean no automatic persisted query and include the full query
        // document; only the three-argument overload lets a caller choose otherwise.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody() : ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries : Boolean, withQueryDocument : Boolean, scalarTypeAdapters : ScalarTypeAdapters) : ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * __typename defaults to "MobilePushToken", so only appId is needed when built by hand; invoke
     * always passes both values read from the response.
     */
    data class SdkMobilePushTokenDisable (val __typename : String = "MobilePushToken", val appId: String) {
        fun marshaller() : ResponseFieldMarshaller {
            return object: ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Indices 0 and 1 must follow RESPONSE_FIELDS order, __typename then appId.
                    writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                    writer.writeString(RESPONSE_FIELDS.get(1), appId)
                }
            }
        }

        companion object {
            /**
             * Both fields are declared non-optional (fourth argument false), which matches the
             * non-null properties that invoke fills.
             */
            private val RESPONSE_FIELDS : Array<out ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("appId", "appId", null, false, null))

            fun Mapper() : ResponseFieldMapper<DisablePushTokenMutation.SdkMobilePushTokenDisable> {
                return object: ResponseFieldMapper<DisablePushTokenMutation.SdkMobilePushTokenDisable> {
                    override fun map(responseReader: ResponseReader): DisablePushTokenMutation.SdkMobilePushTokenDisable {
                        return DisablePushTokenMutation.SdkMobilePushTokenDisable.Companion.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): DisablePushTokenMutation.SdkMobilePushTokenDisable {
                // If the response holds null for either field, !! throws NullPointerException and
                // the whole parse fails instead of yielding a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
                val appId = reader.readString(RESPONSE_FIELDS.get(1))!!
                return DisablePushTokenMutation.SdkMobilePushTokenDisable(__typename, appId)
            }
        }
    }

    data class Data (val sdkMobilePushTokenDisable: SdkMobilePushTokenDisable?): Operation.Data {

        override fun marshaller() : ResponseFieldMarshaller {
            return object: ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The field is nullable, so a null sdkMobilePushTokenDisable passes a null
                    // marshaller and the object is written as null.
                    writer.writeObject(RESPONSE_FIELDS.get(0), sdkMobilePushTokenDisable?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The arguments map ties server argument names to operation variables: the server's
             * devicePlatform argument takes the variable named platform. Optional true lets the
             * field be null, matching the nullable property of Data.
             */
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "sdkMobilePushTokenDisable",
                            "sdkMobilePushTokenDisable",
                            mapOf<String, Any>(
                                    "pushToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "pushToken"),
                                    "devicePlatform" to mapOf<String, Any>("kind" to "Variable", "variableName" to "platform")),
                            true,
                            null))

            fun Mapper() : ResponseFieldMapper<DisablePushTokenMutation.Data> {
                return object: ResponseFieldMapper<DisablePushTokenMutation.Data> {
                    override fun map(responseReader: ResponseReader): DisablePushTokenMutation.Data {
                        return DisablePushTokenMutation.Data.Companion.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): DisablePushTokenMutation.Data {
                // The lambda receives a reader for the nested object and builds it through
                // SdkMobilePushTokenDisable.invoke.
                return Data(reader.readObject<DisablePushTokenMutation.SdkMobilePushTokenDisable>(RESPONSE_FIELDS.get(0)) {
                    DisablePushTokenMutation.SdkMobilePushTokenDisable.invoke(it)
                })
            }
        }
    }

    @Transient
    private val variables : Operation.Variables = object: Operation.Variables() {
        override fun valueMap() : MutableMap<String, Any?> {
            // LinkedHashMap keeps insertion order, so pushToken comes before platform in the map.
            val valueMap = java.util.LinkedHashMap<String, Any?>()
            valueMap.put("pushToken", pushToken)
            // valueMap stores the enum value itself, while the marshaller below writes its
            // rawValue string.
            valueMap.put("platform", platform)
            return valueMap
        }

        override fun marshaller() : InputFieldMarshaller {
            return object: InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("pushToken", pushToken)
                    // The enum is sent as its rawValue string, the form the MobileDevicePlatform!
                    // variable in the query document receives.
                    writer.writeString("platform", platform.rawValue)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "8e8903b8477ba1ce541c7cb5bfe3bc0e04351e5d6b97c8d9606257c9f08e2ecf"

        val OPERATION_NAME : OperationName = object: OperationName {
            override fun name() : String {
                // This name matches the operation name declared in QUERY_DOCUMENT.
                return "disablePushToken"
            }
        }

        /**
         * The escaped \$ stops Kotlin from treating the GraphQL variables as string templates. The
         * minifier removes the newlines and indentation once, when the companion is initialised.
         */
        val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify("mutation disablePushToken(\$pushToken: String!, \$platform: MobileDevicePlatform!) {\n  sdkMobilePushTokenDisable(pushToken : \$pushToken, devicePlatform : \$platform) {\n    __typename\n    appId\n  }\n}")
    }
}
