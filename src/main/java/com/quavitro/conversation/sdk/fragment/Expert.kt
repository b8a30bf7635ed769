/*
 * Reads and writes an Expert fragment, which carries only its __typename, through Apollo's reader
 * and marshaller; invoke and marshaller both use the single RESPONSE_FIELDS entry.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Expert(
  val __typename: String = "Expert"
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
  }

  companion object {
    val FRAGMENT_DEFINITION: String = "fragment Expert on Expert {\n" +
        "  __typename\n" +
        "}"
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): Expert {

      // The !! throws a NullPointerException when __typename is absent, so a parsed Expert never
      // has a null type name.
      return Expert(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!
      )
    }

    fun Mapper(): ResponseFieldMapper<Expert> = ResponseFieldMapper.invoke { reader ->
      Expert.invoke(reader)
    }
  }
}
