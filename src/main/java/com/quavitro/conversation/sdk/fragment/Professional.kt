package com.quavitro.conversation.sdk.fragment

import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2

data class Professional(
  val __typename: String = "Professional"
) {
  fun marshaller(): n_2 {
    return n_2 { writer ->
      writer.a(RESPONSE_FIELDS[0], __typename)
    }
  }

  companion object {
    /**
     * This fragment selects only __typename, so that is the one field read and written.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment Professional on Professional {\n  __typename\n}"

    operator fun invoke(reader: o_2): Professional {
      // A null __typename throws here rather than using the default.
      val __typename = reader.h(RESPONSE_FIELDS[0])!!
      return Professional(__typename = __typename)
    }

    private val RESPONSE_FIELDS: kotlin.Array<r_2> = kotlin.arrayOf(
        r_2.g.h("__typename", "__typename", null, false, null)
    )

    fun Mapper(): m_2<Professional> {
      return m_2 {
        Professional(it)
      }
    }
  }
}
