/*
 * Converts the Professional fragment, which selects only __typename, to and from Apollo responses.
 * invoke reads that single field, marshaller writes it back, and Mapper adapts invoke for callers
 * that expect a ResponseFieldMapper.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Professional(
  val __typename: String = "Professional"
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String =
        "fragment Professional on Professional {\n  __typename\n}"

    operator fun invoke(reader: ResponseReader): Professional {
      // The field is declared non-nullable, and !! throws NullPointerException if the response
      // lacks it.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      return Professional(__typename = __typename)
    }

    private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
    )

    fun Mapper(): ResponseFieldMapper<Professional> {
      return ResponseFieldMapper {
        Professional(it)
      }
    }
  }
}
