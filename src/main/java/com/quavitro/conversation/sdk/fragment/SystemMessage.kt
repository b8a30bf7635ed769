/*
 * Converts the SystemMessage GraphQL fragment between Apollo response readers and writers and
 * Kotlin data classes. The companion's invoke reads the typename, the UUID and date custom scalars
 * and the attachment list, and builds each Attachment through its own invoke. Attachment reads its
 * typename and then passes the same reader to Fragments, which fills the nested
 * SystemConversationMessageAttachment. Each marshaller writes the same tree back out, and each
 * level looks up fields by position in its own private RESPONSE_FIELDS array.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date
import java.util.UUID

data class SystemMessage(
    val __typename: String = "SystemMessage",
    val systemMessageId: UUID,
    val createdAt: Date,
    val attachments: List<Attachment>
) {
    /**
     * Writes fields in the same index order that invoke reads them. The casts at indexes 1 and 2
     * work because those entries are built with forCustomType.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    systemMessageId)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
                    createdAt)
            // If the list is null, the safe call writes no items. Each present item writes itself
            // through its Attachment marshaller.
            writer.writeList(RESPONSE_FIELDS[3], attachments) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }
    }

    data class Attachment(
        val __typename: String = "SystemConversationMessageAttachment",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment goes into the same writer right after the typename rather than
                // under a key of its own.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val systemConversationMessageAttachment: SystemConversationMessageAttachment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(systemConversationMessageAttachment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * If readFragment returns null, the !! throws, so every attachment must carry the
                 * nested fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            systemConversationMessageAttachment = reader.readFragment(RESPONSE_FIELDS[0]) {
                                SystemConversationMessageAttachment.invoke(it)
                            }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { invoke(it) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads the typename first and then hands the same reader to Fragments, so both parts
             * come from one response object.
             */
            operator fun invoke(reader: ResponseReader): Attachment {
                return Attachment(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Attachment> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * GraphQL source of the fragment. It selects the same fields that RESPONSE_FIELDS
         * describes and invoke reads.
         */
        val FRAGMENT_DEFINITION: String = "fragment SystemMessage on SystemMessage {\n" +
                "  __typename\n" +
                "  systemMessageId\n" +
                "  createdAt\n" +
                "  attachments {\n" +
                "    __typename\n" +
                "    ...SystemConversationMessageAttachment\n" +
                "  }\n" +
                "}"

        /**
         * Index positions are fixed: 0 is the typename, 1 the id, 2 the timestamp and 3 the
         * attachments. All four are declared non-optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("systemMessageId", "systemMessageId", null,
                        false, CustomType.UUID, null),
                ResponseField.forCustomType("createdAt", "createdAt", null, false,
                        CustomType.DATETIME, null),
                ResponseField.forList("attachments", "attachments", null, false, null)
        )

        /**
         * Each !! turns an absent value into a NullPointerException. Attachments are checked
         * twice, once for the list and once for each entry, so a list of three with one null entry
         * fails as a whole instead of yielding two attachments.
         */
        operator fun invoke(reader: ResponseReader): SystemMessage {
            return SystemMessage(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    systemMessageId = reader.readCustomType<UUID>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    createdAt = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    attachments = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject { p1 -> Attachment.invoke(p1) }
                    }!!.map { it!! }
            )
        }

        /**
         * Wraps invoke as a ResponseFieldMapper so the library can call it with a reader.
         */
        fun Mapper(): ResponseFieldMapper<SystemMessage> {
            return ResponseFieldMapper { invoke(it) }
        }
    }
}
