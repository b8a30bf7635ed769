/*
 * Sends a list of visitor custom data entries to the GraphQL server as an Apollo mutation and
 * turns the reply into typed Kotlin objects. The constructor list is written into the request
 * variables under "datas". composeRequestBody joins those variables with QUERY_DOCUMENT. On the
 * way back, every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.invoke, then SdkVisitorCustomDataSet.invoke, which picks one
 * typed variant per item from its __typename. Each nested class keeps a private RESPONSE_FIELDS
 * array that its reader and its marshaller both index by position, so the two must keep the same
 * order.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.type.VisitorCustomDataInput
import java.io.IOException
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

/**
 * The mutation's only state is datas, so data-class equality and hashCode depend on that list
 * alone. Data serves as both the parsed type and the wrapped type because wrapData hands back its
 * argument unchanged.
 */
data class SetVisitorCustomDataMutation(val datas: List<VisitorCustomDataInput>) : Mutation<SetVisitorCustomDataMutation.Data, SetVisitorCustomDataMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes one object item per input, in list order, using each input's own marshaller. An empty
    // list yields an empty "datas" array.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeList("datas") { listItemWriter ->
        datas.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    // Holds the original list objects rather than their marshalled form.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["datas"] = datas
    }
  }

  /**
   * Always sends the full query text and never asks for an auto-persisted query, whatever adapters
   * are passed.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes both flags through unchanged, so only this overload can leave the query text out of the
   * body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun name() = OPERATION_NAME

  /**
   * All four parse overloads funnel into this one, which reads the JSON and builds Data through
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(
          source = source,
          operation = this,
          scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which are enough for the Int, String, Double and Boolean
   * fields read here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun queryDocument() = QUERY_DOCUMENT

  /**
   * Delegates to the Data companion's invoke operator for each response.
   */
  override fun responseFieldMapper() = ResponseFieldMapper { Data(it) }

  override fun variables() = variables

  override fun operationId() = OPERATION_ID

  override fun wrapData(data: Data?) = data

  /**
   * The list is nullable because its ResponseField is declared optional, so a null
   * sdkVisitorCustomDataSet in the reply parses without error.
   */
  data class Data(
    val sdkVisitorCustomDataSet: List<SdkVisitorCustomDataSet>?
  ) : Operation.Data {
    /**
     * A null list passes through as null because of the safe call. Otherwise each item is written
     * with its own marshaller, in order.
     */
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeList(
              RESPONSE_FIELDS[0],
              sdkVisitorCustomDataSet
      ) { items, listItemWriter ->
                items?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }



    companion object {
      /**
       * Binds the field's "data" argument to the "datas" variable, matching "data: $datas" in
       * QUERY_DOCUMENT. The true marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("sdkVisitorCustomDataSet", "sdkVisitorCustomDataSet",
            mapOf<String, Any?>(
              "data" to mapOf<String, Any?>(
                    "kind" to "Variable", 
                    "variableName" to "datas"
                  )
            ), true, null)
      )

      /**
       * The list as a whole may be null, but map { it!! } throws NullPointerException if any
       * single element is null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        sdkVisitorCustomDataSet = reader.readList<SdkVisitorCustomDataSet>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<SdkVisitorCustomDataSet> { reader ->
            SdkVisitorCustomDataSet(reader)
          }
        }?.map { it!! }
      )
    }
  }

  /**
   * One instance per returned item. Each fragment field is filled only when __typename satisfies
   * its type condition. For example, "VisitorCustomDataString" sets asVisitorCustomDataString and
   * leaves the other three null. Any other typename leaves all four null.
   */
  data class SdkVisitorCustomDataSet(
    val __typename: String = "VisitorCustomData",
    val asVisitorCustomDataInt: AsVisitorCustomDataInt?,
    val asVisitorCustomDataString: AsVisitorCustomDataString?,
    val asVisitorCustomDataFloat: AsVisitorCustomDataFloat?,
    val asVisitorCustomDataBoolean: AsVisitorCustomDataBoolean?
  ) {

    /**
     * Writes __typename first. Each absent variant then passes a null marshaller to writeFragment.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asVisitorCustomDataInt?.marshaller())
      writer.writeFragment(asVisitorCustomDataString?.marshaller())
      writer.writeFragment(asVisitorCustomDataFloat?.marshaller())
      writer.writeFragment(asVisitorCustomDataBoolean?.marshaller())
    }


    companion object {
      /**
       * Index 0 is the plain __typename field. Indices 1 to 4 are fragments guarded by a type
       * condition, in the order Int, String, Float, Boolean, which invoke relies on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("VisitorCustomDataInt"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("VisitorCustomDataString"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("VisitorCustomDataFloat"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("VisitorCustomDataBoolean"))
        ))
      )

      /**
       * The type name is required, so a missing __typename throws NullPointerException before any
       * fragment is read.
       */
      operator fun invoke(reader: ResponseReader): SdkVisitorCustomDataSet {val __typename = reader.readString(RESPONSE_FIELDS[0])
        val tmp__typename = __typename!!

        // run makes readFragment resolve against this reader, and each fragment lambda builds its
        // variant from the nested reader it receives.
        return reader.run {
          SdkVisitorCustomDataSet(
          __typename = tmp__typename,
          asVisitorCustomDataInt = readFragment<AsVisitorCustomDataInt>(RESPONSE_FIELDS[1]) { reader ->
            AsVisitorCustomDataInt(reader)
          },
          asVisitorCustomDataString = readFragment<AsVisitorCustomDataString>(RESPONSE_FIELDS[2]) { reader ->
            AsVisitorCustomDataString(reader)
          },
          asVisitorCustomDataFloat = readFragment<AsVisitorCustomDataFloat>(RESPONSE_FIELDS[3]) { reader ->
            AsVisitorCustomDataFloat(reader)
          },
          asVisitorCustomDataBoolean = readFragment<AsVisitorCustomDataBoolean>(RESPONSE_FIELDS[4]) { reader ->
            AsVisitorCustomDataBoolean(reader)
          }
        )
        }
      }
    }
  }

  /**
   * Gives the four variant classes a shared marshaller signature. SdkVisitorCustomDataSet still
   * holds each variant in its own field rather than through this type.
   */
  interface SdkVisitorCustomDataSetVisitorCustomDatum {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Variant for a boolean entry. key and booleanValue are both required.
   */
  data class AsVisitorCustomDataBoolean(
    val __typename: String = "VisitorCustomDataBoolean",
    /**
     * Key of custom data
     */
    val key: String,
    /**
     * Boolean value of custom data
     */
    val booleanValue: Boolean
  ) : SdkVisitorCustomDataSetVisitorCustomDatum {
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], key)
      writer.writeBoolean(RESPONSE_FIELDS[2], booleanValue)
    }



    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("key", "key", null, false, null),
        ResponseField.forBoolean("booleanValue", "booleanValue", null, false, null)
      )

      /**
       * Reads typename, key and value in RESPONSE_FIELDS order. Each uses !!, so a null or missing
       * field throws NullPointerException instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): AsVisitorCustomDataBoolean {val __typename = reader.readString(RESPONSE_FIELDS[0])
        val tmp__typename = __typename!!
      val key = reader.readString(RESPONSE_FIELDS[1])
        val tmpkey = key!!
      val booleanValue = reader.readBoolean(RESPONSE_FIELDS[2])
        val tmpbooleanValue = booleanValue!!

        return AsVisitorCustomDataBoolean(
          __typename = tmp__typename,
          key = tmpkey,
          booleanValue = tmpbooleanValue
        )
      }
    }
  }

  /**
   * The GraphQL Float is held as a Kotlin Double, read with readDouble and written with
   * writeDouble, so a value such as 2.5 round-trips unchanged.
   */
  data class AsVisitorCustomDataFloat(
    val __typename: String = "VisitorCustomDataFloat",
    /**
     * Key of custom data
     */
    val key: String,
    /**
     * Float value of custom data
     */
    val floatValue: Double
  ) : SdkVisitorCustomDataSetVisitorCustomDatum {
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], key)
      writer.writeDouble(RESPONSE_FIELDS[2], floatValue)
    }



    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("key", "key", null, false, null),
        ResponseField.forDouble("floatValue", "floatValue", null, false, null)
      )

      /**
       * Same required-field checks as the other variants. A reply with floatValue null fails here
       * rather than defaulting to 0.0.
       */
      operator fun invoke(reader: ResponseReader): AsVisitorCustomDataFloat {val __typename = reader.readString(RESPONSE_FIELDS[0])
        val tmp__typename = __typename!!
      val key = reader.readString(RESPONSE_FIELDS[1])
        val tmpkey = key!!
      val floatValue = reader.readDouble(RESPONSE_FIELDS[2])
        val tmpfloatValue = floatValue!!

        return AsVisitorCustomDataFloat(
          __typename = tmp__typename,
          key = tmpkey,
          floatValue = tmpfloatValue
        )
      }
    }
  }

  /**
   * Variant for a string entry. An empty stringValue is accepted, since only null is rejected.
   */
  data class AsVisitorCustomDataString(
    val __typename: String = "VisitorCustomDataString",
    /**
     * Key of custom data
     */
    val key: String,
    /**
     * String value of custom data
     */
    val stringValue: String
  ) : SdkVisitorCustomDataSetVisitorCustomDatum {
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], key)
      writer.writeString(RESPONSE_FIELDS[2], stringValue)
    }



    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("key", "key", null, false, null),
        ResponseField.forString("stringValue", "stringValue", null, false, null)
      )

      /**
       * Reads the three required strings in index order, and a null in any one throws.
       */
      operator fun invoke(reader: ResponseReader): AsVisitorCustomDataString {val __typename = reader.readString(RESPONSE_FIELDS[0])
        val tmp__typename = __typename!!
      val key = reader.readString(RESPONSE_FIELDS[1])
        val tmpkey = key!!
      val stringValue = reader.readString(RESPONSE_FIELDS[2])
        val tmpstringValue = stringValue!!

        return AsVisitorCustomDataString(
          __typename = tmp__typename,
          key = tmpkey,
          stringValue = tmpstringValue
        )
      }
    }
  }

  /**
   * Variant for an integer entry, read with readInt into a non-null Int.
   */
  data class AsVisitorCustomDataInt(
    val __typename: String = "VisitorCustomDataInt",
    /**
     * Key of custom data
     */
    val key: String,
    /**
     * Integer value of custom data
     */
    val intValue: Int
  ) : SdkVisitorCustomDataSetVisitorCustomDatum {
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], key)
      writer.writeInt(RESPONSE_FIELDS[2], intValue)
    }



    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("key", "key", null, false, null),
        ResponseField.forInt("intValue", "intValue", null, false, null)
      )

      /**
       * A missing intValue throws NullPointerException instead of becoming 0.
       */
      operator fun invoke(reader: ResponseReader): AsVisitorCustomDataInt {val __typename = reader.readString(RESPONSE_FIELDS[0])
        val tmp__typename = __typename!!
      val key = reader.readString(RESPONSE_FIELDS[1])
        val tmpkey = key!!
      val intValue = reader.readInt(RESPONSE_FIELDS[2])
        val tmpintValue = intValue!!

        return AsVisitorCustomDataInt(
          __typename = tmp__typename,
          key = tmpkey,
          intValue = tmpintValue
        )
      }
    }
  }

  /**
   * OPERATION_ID is what operationId() returns, and OPERATION_NAME is what name() returns.
   */
  companion object {
    const val OPERATION_ID: String =
        "e6347a0ea72abffeb2d19db0f80c52b90b0c3f855cf94a42c85665c00c938a6f"

    /**
     * ${'$'} inserts a literal dollar sign, since a bare $ would start a Kotlin string template.
     * trimMargin strips each leading "|" before minifying. The aliases in the selections must
     * match the RESPONSE_FIELDS names above, or the readers find no values.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation setVisitorCustomData(${'$'}datas: [VisitorCustomDataInput!]!) {
          |  sdkVisitorCustomDataSet(data: ${'$'}datas) {
          |    __typename
          |    ... on VisitorCustomDataInt {
          |      key
          |      intValue
          |    }
          |    ... on VisitorCustomDataString {
          |      key
          |      stringValue
          |    }
          |    ... on VisitorCustomDataFloat {
          |      key
          |      floatValue
          |    }
          |    ... on VisitorCustomDataBoolean {
          |      key
          |      booleanValue
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The returned name matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "setVisitorCustomData"
    }
  }
}
