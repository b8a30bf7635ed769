/*
 * Converts a GraphQL card attachment fragment between Apollo's response reader and writer and
 * Kotlin data classes, and carries the fragment's query text. Reading starts at a companion
 * invoke. It reads fields by their position in RESPONSE_FIELDS and hands the nested image, video
 * and action objects to their own invoke. Each of those passes the same reader on to a Fragments
 * class that reads a named fragment. Writing mirrors this: each marshaller writes the same fields
 * in the same order. The indices in every RESPONSE_FIELDS array are therefore coupled to both the
 * read code and the write code.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Image, video and the text fields may be null, but actions is a non-null list, matching the
 * nullability flags declared in RESPONSE_FIELDS.
 */
data class CardAttachment(
    val __typename: String = "CardAttachment",
    val image: Image?,
    val optionalTitle: String?,
    val optionalText: String?,
    val style: String?,
    val video: Video?,
    val actions: List<Action>
) {
    /**
     * The indices used here must stay aligned with RESPONSE_FIELDS. A null image or video is
     * written as a null object rather than skipped.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], image?.marshaller())
        writer.writeString(RESPONSE_FIELDS[2], optionalTitle)
        writer.writeString(RESPONSE_FIELDS[3], optionalText)
        writer.writeString(RESPONSE_FIELDS[4], style)
        writer.writeObject(RESPONSE_FIELDS[5], video?.marshaller())
        // Each action is written as a nested object through its own marshaller, in list order.
        writer.writeList(RESPONSE_FIELDS[6], actions) { list, listItemWriter ->
            list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
        }
    }

    companion object {
        /**
         * The first argument is the response key and the second the schema field, so optionalTitle
         * is read from the key "optionalTitle" even though the schema field is "title". The fourth
         * argument marks nullability: only __typename and actions are non-null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("image", "image", null, true, null),
            ResponseField.forString("optionalTitle", "title", null, true, null),
            ResponseField.forString("optionalText", "text", null, true, null),
            ResponseField.forString("style", "style", null, true, null),
            ResponseField.forObject("video", "video", null, true, null),
            ResponseField.forList("actions", "actions", null, false, null)
        )

        /**
         * trimMargin strips everything up to each '|', giving the indented query text. The three
         * spreads refer by name to other fragments, whose definitions must be sent alongside this
         * one for the query to be valid.
         */
        val FRAGMENT_DEFINITION: String = """fragment CardAttachment on CardAttachment {
                |  __typename
                |  image {
                |    __typename
                |    ...ConversationMessageAttachmentImageLink
                |  }
                |  optionalTitle :title
                |  optionalText :text
                |  style
                |  video {
                |    __typename
                |    ...VideoAttachment
                |  }
                |  actions {
                |    __typename
                |    ...ConversationMessageAttachmentLinkAction
                |  }
                |}""".trimMargin()

        /**
         * Wraps invoke so Apollo can call it wherever a ResponseFieldMapper is expected.
         */
        fun Mapper() = ResponseFieldMapper { invoke(it) }

        /**
         * The arguments are positional and must follow the constructor order. A missing __typename
         * or actions list throws a NullPointerException, and so does any null element inside
         * actions, because of the it!! in the map.
         */
        operator fun invoke(reader: ResponseReader): CardAttachment {
            return CardAttachment(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { Image.invoke(it) },
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readObject(RESPONSE_FIELDS[5]) { Video.invoke(it) },
                reader.readList(RESPONSE_FIELDS[6]) { reader ->
                    reader.readObject { Action.invoke(it) }
                }!!.map { it!! }
            )
        }
    }

    /**
     * Holds only the typename and the image fragment. The image's own fields live inside the
     * fragment.
     */
    data class Image(
        val __typename: String = "ConversationMessageAttachmentImageLink",
        val fragments: Fragments
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes into the same writer, so its fields land at the same object
            // level as __typename.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper() = ResponseFieldMapper { invoke(it) }

            /**
             * The same reader is passed to Fragments, so the fragment's fields are read from this
             * image object rather than from a child object.
             */
            operator fun invoke(reader: ResponseReader): Image {
                return Image(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }
        }

        data class Fragments(val conversationMessageAttachmentImageLink: ConversationMessageAttachmentImageLink) {
            fun marshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(conversationMessageAttachmentImageLink.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper() = ResponseFieldMapper { invoke(it) }

                /**
                 * The fragment field has no conditions and is forced non-null, so any image object
                 * must carry the fragment data or reading throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            ConversationMessageAttachmentImageLink.invoke(
                                reader
                            )
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Has the same structure as Image, but wraps the video fragment.
     */
    data class Video(
        val __typename: String = "VideoAttachment",
        val fragments: Fragments
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper() = ResponseFieldMapper { invoke(it) }

            /**
             * Reads the typename first, then reads the video fragment from the same object.
             */
            operator fun invoke(reader: ResponseReader): Video {
                return Video(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }
        }

        data class Fragments(val videoAttachment: VideoAttachment) {
            fun marshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(videoAttachment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper() = ResponseFieldMapper { invoke(it) }

                /**
                 * The fragment is unconditional and forced non-null, just as for images.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            VideoAttachment.invoke(
                                reader
                            )
                        }!!
                    )
                }
            }
        }
    }

    /**
     * The fragment is nullable here, because only some action types carry the link-action
     * fragment.
     */
    data class Action(
        val __typename: String = "ConversationMessageAttachmentAction",
        val fragments: Fragments
    ) {
        /**
         * Writes the typename before the optional fragment, in the same order the reader uses.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper() = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: ResponseReader): Action {
                return Action(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }
        }

        /**
         * The value is null when the action's __typename did not match the fragment's type
         * condition.
         */
        data class Fragments(val conversationMessageAttachmentLinkAction: ConversationMessageAttachmentLinkAction?) {
            /**
             * Passes a null marshaller when no link-action fragment was read.
             */
            fun marshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(conversationMessageAttachmentLinkAction?.marshaller())
            }

            companion object {
                /**
                 * The type condition means the fragment is read only when __typename is
                 * ConversationMessageAttachmentLinkAction. An action of any other type yields
                 * Fragments(null).
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf("ConversationMessageAttachmentLinkAction")
                            )
                        )
                    )
                )

                fun Mapper() = ResponseFieldMapper { invoke(it) }

                /**
                 * There is no !! here, so an action that fails the type condition produces null
                 * instead of an exception.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            ConversationMessageAttachmentLinkAction.invoke(
                                reader
                            )
                        }
                    )
                }
            }
        }
    }
}
