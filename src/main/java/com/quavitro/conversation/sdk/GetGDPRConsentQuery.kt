package com.quavitro.conversation.sdk

import java.io.IOException
import k1.n_2
import k1.o_2
import k1.p_2
import k1.q_2
import k1.r_2
import k1.t_2
import m1.h_2
import m1.k_2
import m1.m_2
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetGDPRConsentQuery : p_2<GetGDPRConsentQuery.Data, GetGDPRConsentQuery.Data,
    n_2.c_2> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): o_2 = OPERATION_NAME
    /**
     * The query declares no arguments.
     */
    override fun variables(): n_2.c_2 = n_2.a
    override fun wrapData(data: Data): Data = data
    override fun responseFieldMapper(): m_2<Data> {
        return m_2 { responseReader -> Data.invoke(responseReader) }
    }

    /**
     * Same as composeRequestBody(false, true, scalarTypeAdapters): auto-persist off, query
     * document included.
     */
    fun composeRequestBody(scalarTypeAdapters: t_2): ByteString {
        return h_2.a(
            this, false, true,
            scalarTypeAdapters
        )
    }

    fun composeRequestBody(): ByteString {
        return h_2.a(
            this, false, true,
            t_2.d_5
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: t_2
    ): ByteString {
        return h_2.a(
            this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters
        )
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: t_2): q_2<Data> {
        return m1.q_2.b(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource): q_2<Data> {
        return parse(source, t_2.d_5)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): q_2<Data> {
        return parse(byteString, t_2.d_5)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: t_2): q_2<Data> {
        // The bytes are copied into a new Buffer so that one BufferedSource overload does all the
        // parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    data class Data(val sdkVisitorConsent: SdkVisitorConsent?) :
        n_2.b_2 {
        override fun marshaller(): m1.n_2 {
            return m1.n_2 { writer ->
                writer.f(
                    RESPONSE_FIELDS[0],
                    if (sdkVisitorConsent != null) sdkVisitorConsent!!.marshaller() else null
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<r_2>(
                r_2.g.g("sdkVisitorConsent", "sdkVisitorConsent", null, true, null)
            )

            fun Mapper(): m_2<Data> {
                return m_2 { reader -> Data.invoke(reader) }
            }

            operator fun invoke(reader: m1.o_2): Data {
                // The field is declared optional, so Data may hold null when the response has no
                // consent entry.
                val sdkVisitorConsent = reader.k(RESPONSE_FIELDS[0]) { reader ->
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
        fun marshaller(): m1.n_2 {
            return m1.n_2 { writer ->
                writer.a(RESPONSE_FIELDS[0], __typename)
                writer.h(RESPONSE_FIELDS[1], consent)
            }
        }

        companion object {
            /**
             * Index order must match the reads in invoke and the writes in marshaller: 0 is
             * __typename, 1 is consent.
             */
            private val RESPONSE_FIELDS = arrayOf<r_2>(
                r_2.g.h("__typename", "__typename", null, false, null),
                r_2.g.a("consent", "consent", null, false, null)
            )

            fun Mapper(): m_2<SdkVisitorConsent> {
                return m_2 { reader -> SdkVisitorConsent.invoke(reader) }
            }

            operator fun invoke(reader: m1.o_2): SdkVisitorConsent {
                // Both fields are declared non-optional, so a null from the reader fails here with
                // a NullPointerException rather than producing a partial object.
                return SdkVisitorConsent(
                    reader.h(RESPONSE_FIELDS[0])!!,
                    reader.c(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        val OPERATION_NAME: o_2 = object : o_2 {
            override fun name(): String = "getGDPRConsent"
        }
        const val OPERATION_ID = "7ed6f921cd6354a7f4674260e8655b5da8173ee2cbb0bce9e6e5f85f5a89a33f"
        val QUERY_DOCUMENT: String = k_2.a(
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
