package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.type.CustomType
import java.io.IOException
import k1.m_2
import k1.n_2
import k1.o_2
import k1.q_2
import k1.r_2
import k1.t_2
import m1.f_2
import m1.h_2
import m1.k_2
import okio.Buffer
import okio.ByteString

data class AuthenticateVisitorAnonymouslyMutation(
    val projectId: Int,
    val vuid: k1.k_2<String> = k1.k_2.c.a()
) : m_2<AuthenticateVisitorAnonymouslyMutation.Data, AuthenticateVisitorAnonymouslyMutation.Data, n_2.c_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): o_2 = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m1.m_2<Data> = m1.m_2 { reader ->
    Data(reader)
  }

  override fun variables(): n_2.c_2 = variables

  /**
   * Always passes includeQueryDocument false and autoPersistQueries true; use the three-argument
   * overload to choose otherwise.
   */
  fun composeRequestBody(scalarTypeAdapters: t_2): ByteString =
      h_2.a(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): ByteString =
      h_2.a(this, false, true, t_2.d_5)

  override fun composeRequestBody(
    includeQueryDocument: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: t_2
  ): ByteString = h_2.a(this, includeQueryDocument, autoPersistQueries, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: okio.h_2, scalarTypeAdapters: t_2): q_2<Data> =
      m1.q_2.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: okio.h_2): q_2<Data> = parse(source, t_2.d_5)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: t_2): q_2<Data> {
    // Wraps the bytes in a fresh Buffer so the source overload can read them.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  fun parse(byteString: ByteString): q_2<Data> = parse(byteString, t_2.d_5)

  /**
   * Excluded from Java serialization; the map and marshaller are rebuilt from projectId and vuid.
   */
  @Transient
  private val variables: n_2.c_2 = object : n_2.c_2 {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["projectId"] = projectId
      // vuid is only sent when it was explicitly defined
      if (vuid.b) {
        result["vuid"] = vuid.a
      }
      return result
    }

    override fun marshaller(): f_2 = f_2 { writer ->
      writer.b("projectId", CustomType.LEGACYID, projectId)
      // Keep this check identical to the one in valueMap so both views of the variables agree.
      if (vuid.b) {
        writer.a("vuid", vuid.a)
      }
    }
  }

  data class VisitorAuthenticateAnonymously(
    val __typename: String = "VisitorAuthenticateAnonymouslyPayload",
    val visitorSessionToken: VisitorSessionToken
  ) {
    fun marshaller(): m1.n_2 = m1.n_2 { writer ->
      writer.a(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], visitorSessionToken.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller use these by index, so reordering the array changes both reads and
       * writes.
       */
      private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
          r_2.g.h("__typename", "__typename", null, false, null),
          r_2.g.g("visitorSessionToken", "visitorSessionToken", null, false,
              null)
      )

      operator fun invoke(reader: m1.o_2): VisitorAuthenticateAnonymously {
        // A missing value makes !! throw NullPointerException, failing the whole parse.
        val __typename = reader.h(RESPONSE_FIELDS[0])!!
        val visitorSessionToken = reader.k(RESPONSE_FIELDS[1]) { reader ->
          VisitorSessionToken(reader)
        }!!
        return VisitorAuthenticateAnonymously(__typename, visitorSessionToken)
      }

      fun Mapper(): m1.m_2<VisitorAuthenticateAnonymously> =
          m1.m_2 { reader ->
            VisitorAuthenticateAnonymously(reader)
          }
    }
  }

  data class VisitorSessionToken(
    val __typename: String = "VisitorSessionToken",
    val accessToken: String
  ) {
    fun marshaller(): m1.n_2 = m1.n_2 { writer ->
      writer.a(RESPONSE_FIELDS[0], __typename)
      writer.a(RESPONSE_FIELDS[1], accessToken)
    }

    companion object {
      /**
       * invoke and marshaller use these by index, so the order must stay fixed.
       */
      private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
          r_2.g.h("__typename", "__typename", null, false, null),
          r_2.g.h("accessToken", "accessToken", null, false, null)
      )

      operator fun invoke(reader: m1.o_2): VisitorSessionToken {
        // Both fields are asserted non-null, so a missing one throws NullPointerException.
        val __typename = reader.h(RESPONSE_FIELDS[0])!!
        val accessToken = reader.h(RESPONSE_FIELDS[1])!!
        return VisitorSessionToken(__typename, accessToken)
      }

      fun Mapper(): m1.m_2<VisitorSessionToken> = m1.m_2 { reader ->
        VisitorSessionToken(reader)
      }
    }
  }

  data class Data(
    val visitorAuthenticateAnonymously: VisitorAuthenticateAnonymously?
  ) : n_2.b_2 {
    override fun marshaller(): m1.n_2 = m1.n_2 { writer ->
      writer.f(RESPONSE_FIELDS[0],
          visitorAuthenticateAnonymously?.marshaller())
    }

    companion object {
      /**
       * These variable names must match the valueMap keys and the $ variables in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
          r_2.g.g(
              "visitorAuthenticateAnonymously",
              "visitorAuthenticateAnonymously",
              mapOf(
                  "input" to mapOf(
                      "projectId" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "projectId"),
                      "vuid" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "vuid")
                  )
              ), true, null)
      )

      operator fun invoke(reader: m1.o_2): Data {
        // No non-null assertion here, so a null payload yields Data with a null field instead of
        // failing the parse.
        val visitorAuthenticateAnonymously = reader.k(RESPONSE_FIELDS[0]) { reader ->
          VisitorAuthenticateAnonymously(reader)
        }
        return Data(visitorAuthenticateAnonymously)
      }

      fun Mapper(): m1.m_2<Data> = m1.m_2 { reader ->
        Data(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "32c0d5b116ea81f403876fd2ccfa47ac41645fe2f0ed00916e36bb4409452314"

    /**
     * ${'$'} puts a literal dollar sign into the raw string; trimMargin strips the | margins.
     */
    val QUERY_DOCUMENT: String = k_2.a(
        """
        |mutation authenticateVisitorAnonymously(${'$'}projectId: LegacyId!, ${'$'}vuid: String) {
        |  visitorAuthenticateAnonymously(input: {projectId: ${'$'}projectId, vuid: ${'$'}vuid}) {
        |    __typename
        |    visitorSessionToken {
        |      __typename
        |      accessToken
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: o_2 = object : o_2 {
      override fun name(): String = "authenticateVisitorAnonymously"
    }
  }
}
