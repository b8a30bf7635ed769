/*
 * Models a fragment whose attachments list holds nested FileAttachment fragments. Parsing starts
 * in FileBundleAttachment.invoke, which reads the list and builds each item as an Attachment. Each
 * Attachment reads its __typename and then passes the same object reader to Fragments, which
 * builds the FileAttachment. Marshalling runs the same path in reverse: each Attachment writes its
 * typename and then delegates to its Fragments, which writes the FileAttachment fields into that
 * same object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FileBundleAttachment(
  val __typename: String = "FileBundleAttachment",
  val attachments: List<Attachment>
) {
  companion object {
    /**
     * This text spreads ...FileAttachment, so a query that uses it must also include
     * FileAttachment.FRAGMENT_DEFINITION.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment FileBundleAttachment on FileBundleAttachment {
    |  __typename
    |  attachments {
    |    __typename
    |    ...FileAttachment
    |  }
    |}""".trimMargin()

    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
        false, null), ResponseField.forList("attachments", "attachments", null, false, null))

    operator fun invoke(reader: ResponseReader): FileBundleAttachment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The first !! throws if the list is null, and the map with !! throws on any null element;
      // an empty list gives an empty attachments list.
      val attachments = reader.readList<Attachment>(RESPONSE_FIELDS[1]) { itemReader ->
        itemReader.readObject<Attachment> { Attachment(it) }
      }!!.map { it!! }
      return FileBundleAttachment(
          __typename = __typename,
          attachments = attachments
      )
    }

    fun Mapper(): ResponseFieldMapper<FileBundleAttachment> = ResponseFieldMapper.invoke {
      FileBundleAttachment(it)
    }
  }

  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Each element is written as its own object through that element's marshaller, which keeps the
    // items in their list order.
    writer.writeList(RESPONSE_FIELDS[1], attachments) { value, listItemWriter -> value?.forEach{ value -> listItemWriter.writeObject(value.marshaller()) } }
  }

  /**
   * Wraps a single list element, holding its typename plus the fragment data read from the same
   * JSON object.
   */
  data class Attachment(
    val __typename: String = "FileAttachment",
    val fragments: Fragments
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The typename is read before Fragments is built, and both use the one reader, so the
       * fragment sees the same object's fields.
       */
      operator fun invoke(reader: ResponseReader): Attachment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Attachment(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Attachment> = ResponseFieldMapper.invoke {
        Attachment(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields go into the same writer, so they sit next to __typename in one object and
      // are not nested.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fileAttachment: FileAttachment
    ) {
      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Runs FileAttachment.invoke on the current object; the !! throws if the reader returns
          // null for the fragment.
          val fileAttachment = reader.readFragment<FileAttachment>(RESPONSE_FIELDS[0]) {
            FileAttachment(it)
          }!!
          return Fragments(
              fileAttachment = fileAttachment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }

      /**
       * writeFragment merges the FileAttachment fields into the enclosing object rather than
       * writing them under a key of their own.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(fileAttachment.marshaller())
      }
    }
  }
}
