/*
 * Defines a GraphQL mutation for the Apollo client that sends a targeting rule id, a screen
 * identifier and a language, and reads back the id of the triggered targeting rule. On the way
 * out, the variables object serializes the constructor values, and the composeRequestBody
 * overloads combine them with the minified query document. On the way back, every parse overload
 * ends in SimpleOperationResponseParser. That parser uses responseFieldMapper to build Data, which
 * in turn builds TargetingRuleTrigger and then TargetingRule from nested readers. The marshallers
 * reverse this path, writing each object's fields in the same RESPONSE_FIELDS order used for
 * reading.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.quavitro.conversation.sdk.type.CustomType
import com.quavitro.conversation.sdk.type.Language
import java.io.IOException
import java.util.LinkedHashMap
import java.util.UUID
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * All three inputs are non-null, matching the UUID! and Language! declarations in QUERY_DOCUMENT.
 * Because variables is declared in the body, data-class equality, hashCode and copy cover only
 * these three constructor values.
 */
data class TriggerTargetingRuleMutation(
    val targetingRuleId: UUID,
    val screenIdentifier: UUID,
    val language: Language
) : Mutation<TriggerTargetingRuleMutation.Data, TriggerTargetingRuleMutation.Data, Operation.Variables> {

    // Variables sent with the mutation, written as custom UUID scalars and the language's raw value.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // UUIDs are written as the custom UUID scalar, so the ScalarTypeAdapters used to compose
        // the body must be able to encode CustomType.UUID. The language is sent as its rawValue
        // string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("targetingRuleId", CustomType.UUID, targetingRuleId)
                writer.writeCustom("screenIdentifier", CustomType.UUID, screenIdentifier)
                writer.writeString("language", language.rawValue)
            }
        }

        // The LinkedHashMap keeps the declaration order. Unlike the marshaller, this map holds the
        // Language enum itself rather than its rawValue.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["targetingRuleId"] = targetingRuleId
            map["screenIdentifier"] = screenIdentifier
            map["language"] = language
            return map
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The wrapped data type is Data itself, so the parsed value is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // This is the root of the read chain: the parser hands it the top-level reader, and
        // Data.invoke descends from there.
        return ResponseFieldMapper.invoke { TriggerTargetingRuleMutation.Data.Companion.invoke(it) }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT; callers with custom UUID adapters need the two-argument
     * overloads.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh Buffer so that both input forms share the single
        // BufferedSource parsing path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Passes false for autoPersistQueries and true for withQueryDocument, so the full query
        // text goes in the body.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Payload of the mutation field. Its targetingRule may be null even when the payload itself is
     * present.
     */
    data class TargetingRuleTrigger(
        val __typename: String = "TargetingRuleTriggerPayload",
        val targetingRule: TargetingRule?
    ) {

        /**
         * Writes the fields by index, in RESPONSE_FIELDS order. A null targetingRule produces a
         * null object rather than an omitted field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(TriggerTargetingRuleMutation.TargetingRuleTrigger.RESPONSE_FIELDS[0], __typename)
                writer.writeObject(TriggerTargetingRuleMutation.TargetingRuleTrigger.RESPONSE_FIELDS[1], targetingRule?.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is required and index 1 is optional, as set by the fourth argument. Both
             * invoke and marshaller address these entries by position, so reordering the array
             * breaks both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("targetingRule", "targetingRule", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<TargetingRuleTrigger> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }

            /**
             * The !! throws if __typename is absent. readObject returns null for a null
             * targetingRule and otherwise hands a nested reader to TargetingRule.invoke.
             */
            operator fun invoke(reader: ResponseReader): TargetingRuleTrigger {
                return TriggerTargetingRuleMutation.TargetingRuleTrigger(reader.readString(
                    TriggerTargetingRuleMutation.TargetingRuleTrigger.RESPONSE_FIELDS[0])!!,
                    reader.readObject(TriggerTargetingRuleMutation.TargetingRuleTrigger.RESPONSE_FIELDS[1], {
                        TriggerTargetingRuleMutation.TargetingRule.invoke(
                            it
                        )
                    })
                )
            }
        }
    }

    /**
     * Leaf of the response tree, holding only the rule's id.
     */
    data class TargetingRule(
        val __typename: String = "TargetingRule",
        val id: UUID
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(TriggerTargetingRuleMutation.TargetingRule.RESPONSE_FIELDS[0], __typename)
                // The array is typed as ResponseField, so the cast to CustomTypeField is needed
                // before writing the custom scalar.
                writer.writeCustom(TriggerTargetingRuleMutation.TargetingRule.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.UUID, null)
            )

            fun Mapper(): ResponseFieldMapper<TargetingRule> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }

            /**
             * Both fields are non-optional. A missing __typename or id makes the !! throw instead
             * of producing a partial object. The id is decoded through whatever adapter is
             * registered for CustomType.UUID.
             */
            operator fun invoke(reader: ResponseReader): TargetingRule {
                return TriggerTargetingRuleMutation.TargetingRule(reader.readString(
                    TriggerTargetingRuleMutation.TargetingRule.RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<UUID>(TriggerTargetingRuleMutation.TargetingRule.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    /**
     * Top-level result. targetingRuleTrigger is null when the server returns null for the mutation
     * field.
     */
    data class Data(
        val targetingRuleTrigger: TargetingRuleTrigger?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(TriggerTargetingRuleMutation.Data.RESPONSE_FIELDS[0], targetingRuleTrigger?.marshaller())
            }
        }

        companion object {
            // Field arguments reference the operation's variables by name.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("targetingRuleTrigger", "targetingRuleTrigger", mapOf(
                "input" to mapOf(
                    "targetingRuleId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "targetingRuleId"),
                    "visitorContext" to mapOf(
                        "screenIdentifier" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "screenIdentifier"),
                        "language" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "language")))), true, null))

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }

            /**
             * Reads the single root field. A null there yields Data(null) rather than an error.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(TriggerTargetingRuleMutation.Data.RESPONSE_FIELDS[0], { TriggerTargetingRuleMutation.TargetingRuleTrigger.invoke(it) }))
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "48c1e3a15114b0ea655c37c92d106e15be140e064b29cc672f6578bd0ea80fe0"

        /**
         * Minified once, when the companion is initialized. The ${'$'} escapes emit a literal
         * dollar sign, so the variable names appear as GraphQL variables.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation triggerTargetingRule(${'$'}targetingRuleId: UUID!, ${'$'}screenIdentifier: UUID!, ${'$'}language: Language!) {
  targetingRuleTrigger(input: {targetingRuleId: ${'$'}targetingRuleId, visitorContext: {screenIdentifier: ${'$'}screenIdentifier, language: ${'$'}language}}) {
    __typename
    targetingRule {
      __typename
      id
    }
  }
}"""
        )

        /**
         * Returns the same name as the one declared in QUERY_DOCUMENT's mutation header.
         */
        val OPERATION_NAME: OperationName = object : OperationName {

            override fun name(): String {
                return "triggerTargetingRule"
            }
        }
    }
}
