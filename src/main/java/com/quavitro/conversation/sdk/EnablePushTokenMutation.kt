/*
 * Defines a GraphQL mutation that sends a device push token and platform to the server, and reads
 * back the resulting push-token record through the Apollo Android runtime. Each instance carries
 * its two inputs, and variables() exposes them both as a plain map and as a marshaller for the
 * request body. composeRequestBody hands the instance to OperationRequestBodyComposer. Every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper to build Data
 * and the nested SdkMobilePushTokenEnable. Both types read their fields by index from
 * RESPONSE_FIELDS.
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
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class EnablePushTokenMutation(
    val pushToken: String,
    val platform: MobileDevicePlatform
): Mutation<EnablePushTokenMutation.Data, EnablePushTokenMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val map = mutableMapOf<String, Any>()

            map["pushToken"] = pushToken
            // The map holds the enum object itself, while the marshaller below writes its raw
            // string, so the two views of the variables differ in type.
            map["platform"] = platform

            return map
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("pushToken", pushToken)
            // The platform is sent as rawValue, so the server receives the enum's raw string
            // rather than the Kotlin constant name.
            it.writeString("platform", platform.rawValue)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to Data.invoke, which reads the single top-level field and then the nested object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data.invoke(it) }

    data class SdkMobilePushTokenEnable(
        val __typename: String = "MobilePushToken",
        val appId: String
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                // Writes use the same indexes as the reads in invoke, so the array order decides
                // which name each value is written under.
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], appId)
            }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("appId", "appId", null, false, null),
                )

            fun Mapper(): ResponseFieldMapper<SdkMobilePushTokenEnable> =
                ResponseFieldMapper<SdkMobilePushTokenEnable> { invoke(it) }

            /**
             * The !! makes a missing __typename or appId fail with NullPointerException, which
             * matches the fields being declared non-optional below.
             */
            operator fun invoke(reader: ResponseReader): SdkMobilePushTokenEnable {

                return SdkMobilePushTokenEnable(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                )
            }
        }
    }

    data class Data(
        val sdkMobilePushTokenEnable: SdkMobilePushTokenEnable?
    ): Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], sdkMobilePushTokenEnable?.marshaller())
            }

        companion object {

            /**
             * The argument map sends the variable platform to the server argument named
             * devicePlatform. The true flag lets this field be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "sdkMobilePushTokenEnable",
                    "sdkMobilePushTokenEnable",
                    mapOf(
                        "pushToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pushToken"
                        ),
                        "devicePlatform" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "platform"
                        )
                    ),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { invoke(it) }

            operator fun invoke(reader: ResponseReader): EnablePushTokenMutation.Data {

                return Data(
                    sdkMobilePushTokenEnable = reader.readObject<SdkMobilePushTokenEnable>(RESPONSE_FIELDS[0]) { SdkMobilePushTokenEnable(it) }
                )
            }
        }

    }

    companion object {
        /**
         * Returned by operationId(); the composer uses it when automatic persisted queries are
         * requested.
         */
        const val OPERATION_ID: String =
            "57a833bcb9c1e77c7badc5dfe8a9b34fb73ae612152ac2097f5be207bf063b7e"

        /**
         * ${'$'} emits a literal dollar sign inside the raw string, and the query text is minified
         * once and cached in this companion value.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              |mutation enablePushToken(${'$'}pushToken: String!, ${'$'}platform: MobileDevicePlatform!) {
              |  sdkMobilePushTokenEnable(pushToken : ${'$'}pushToken, devicePlatform : ${'$'}platform) {
              |    __typename
              |    appId
              |  }
              |}
            """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "enablePushToken"
        }
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
              scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource,
              scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Default request: automatic persisted queries off, query document included.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this,false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Passes the caller's flags through unchanged, so a body can omit the query text and rely
        // on OPERATION_ID instead.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
}
