/*
 * Defines the sealed set of message payload variants, each of which can flatten itself into an
 * Android Parcel and be rebuilt from one. In every variant, writeToParcel writes fields in a fixed
 * order and the CREATOR reads them back in exactly that order, so the two must always be changed
 * together. A nullable nested object is preceded by an int flag (0 means absent), and an array or
 * list is preceded by its element count. Composite variants delegate to the nested type's own
 * writeToParcel and CREATOR with no type tag, so their layout also depends on those nested types
 * reading what they write.
 */
package com.quavitro.conversation_ui.models

import android.os.Parcel
import android.os.Parcelable
import com.quavitro.conversation_ui.models.MessageAttachment.Action
import com.quavitro.conversation_ui.models.MessageAttachment.CardImage
import com.quavitro.conversation_ui.models.MessageAttachment.ProductOffer.Availability

/**
 * Because the class is sealed, every subclass is declared here, so a `when` over MessageKind can
 * be exhaustive without an else branch.
 */
sealed class MessageKind : Parcelable {
    class Text(val content : String) : MessageKind() {

        /**
         * Returning 0 declares that the parcel holds no special objects such as file descriptors;
         * every variant below does the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(content)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Text> {
                // content is non-null and is written as a non-null string, so readString is not
                // expected to return null here; if it did, the !! would throw
                // NullPointerException.
                override fun createFromParcel(source: Parcel): Text = Text(source.readString()!!)

                override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
            }
        }
    }

    class LinkSent(val text: String, val link: String) : MessageKind() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
            out.writeString(link)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LinkSent> {
                // Kotlin evaluates arguments left to right, so text is read before link, matching
                // the write order; swapping either side would silently exchange the two strings
                // because both are plain strings.
                override fun createFromParcel(source: Parcel): LinkSent = LinkSent(source.readString()!!, source.readString()!!)

                override fun newArray(size: Int): Array<LinkSent?> = arrayOfNulls(size)
            }
        }
    }

    class ImageMessage(val image: MessageAttachment.Image) : MessageKind() {

        /**
         * Accepts a file attachment by converting it with toImage(), so the stored and parcelled
         * form of this variant is always an Image.
         */
        constructor(file: MessageAttachment.File) : this(file.toImage())
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the image's own fields are written, with no wrapper or marker, so the reader
            // must call Image.CREATOR directly, as createFromParcel does.
            image.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageMessage> {
                override fun createFromParcel(source: Parcel): ImageMessage = ImageMessage(MessageAttachment.Image.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<ImageMessage?> = arrayOfNulls(size)
            }
        }
    }

    class FileMessage(val file: MessageAttachment.File) : MessageKind() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The layout is the same as File's own, so the reader delegates to File.CREATOR.
            file.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FileMessage> {
                override fun createFromParcel(source: Parcel): FileMessage = FileMessage(MessageAttachment.File.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<FileMessage?> = arrayOfNulls(size)
            }
        }
    }

    class SystemMessage(val content : String) : MessageKind() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(content)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SystemMessage> {
                override fun createFromParcel(source: Parcel): SystemMessage = SystemMessage(source.readString()!!)

                override fun newArray(size: Int): Array<SystemMessage?> = arrayOfNulls(size)
            }
        }
    }

    class LoadPastConversation : MessageKind() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This variant has no fields, but it writes a placeholder int that createFromParcel
            // reads and discards; the two sides must stay balanced so that any data following in
            // the parcel is read from the right position.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LoadPastConversation> {
                override fun createFromParcel(source: Parcel): LoadPastConversation {
                    source.readInt()//Just to read something
                    return LoadPastConversation()
                }

                override fun newArray(size: Int): Array<LoadPastConversation?> = arrayOfNulls(size)
            }
        }
    }

    class TypingIndicatorMessage(val content : String?, val isComposing: Boolean) : MessageKind() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // content may be null; writeString records a null marker and readString returns null
            // for it, which the nullable constructor parameter accepts.
            out.writeString(content)
            // The Boolean is stored as an int. The reader treats any nonzero value as true, so 1
            // gives true and 0 gives false.
            out.writeInt(if (isComposing) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TypingIndicatorMessage> {
                override fun createFromParcel(source: Parcel): TypingIndicatorMessage = TypingIndicatorMessage(source.readString(), source.readInt() != 0)

                override fun newArray(size: Int): Array<TypingIndicatorMessage?> = arrayOfNulls(size)
            }
        }
    }

    class QuickReplyMessage(val message: String, val choices: Array<String>) : MessageKind() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            // writeStringArray writes the length followed by each string. createStringArray
            // returns null only for a null array, which a non-null choices never produces, so the
            // !! on read holds.
            out.writeStringArray(choices)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QuickReplyMessage> {
                override fun createFromParcel(source: Parcel): QuickReplyMessage =
                    QuickReplyMessage(source.readString()!!, source.createStringArray()!!)

                override fun newArray(size: Int): Array<QuickReplyMessage?> = arrayOfNulls(size)
            }
        }
    }

    class Card(val image: MessageAttachment.CardImage?, val title: String?, val text: String?, val actions: Array<Action>) : MessageKind() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Presence flag: 0 means no image follows. The reader tests == 0, so any other value
            // makes it read a CardImage next.
            if (image == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                image.writeToParcel(out, flags)
            }
            out.writeString(title)
            out.writeString(text)
            // The count goes before the actions so the reader knows how many to rebuild. For
            // example, two actions write 2 followed by two action blocks, and the reader builds
            // Array(2) by calling Action.CREATOR twice.
            out.writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Card> {
                override fun createFromParcel(source: Parcel): Card {
                    // Arguments are evaluated in order: flag and image, then title, then text,
                    // then count and actions. This order matches writeToParcel, so reordering the
                    // constructor parameters without changing the writer would misread the parcel.
                    return Card(
                        if (source.readInt() == 0) null else CardImage.CREATOR.createFromParcel(source),
                        source.readString(),
                        source.readString(),
                        Array(source.readInt()) { Action.CREATOR.createFromParcel(source)}
                    )
                }


                override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
            }
        }
    }

    class CardBundle(val cards: List<Card>) : MessageKind() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each card is written inline using Card's own layout, with no per-item tag, after a
            // size prefix. An empty list writes only 0.
            out.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CardBundle> {
                override fun createFromParcel(source: Parcel): CardBundle {
                    val size = source.readInt()
                    // The capacity is preallocated from the stored size. A size of 0 yields an
                    // empty list and the loop does not run, while a negative size would make the
                    // ArrayList constructor throw IllegalArgumentException.
                    val cardList : MutableList<Card> = ArrayList(size)
                    for (i in 0 until size) {
                        cardList.add(Card.CREATOR.createFromParcel(source))
                    }
                    return CardBundle(
                        cardList
                    )
                }

                override fun newArray(size: Int): Array<CardBundle?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The parcel layout is: image flag and optional image, name, price, offerPrice, availability
     * flag and optional availability, description, action count, then the actions.
     */
    class ProductOffer(
        val image: MessageAttachment.CardImage?,
        val name: String,
        val price: String,
        val offerPrice: String?,
        val availability: Availability?,
        val description: String?,
        val actions: Array<Action>
    ) : MessageKind() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (image == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                image.writeToParcel(out, flags)
            }
            out.writeString(name)
            out.writeString(price)
            out.writeString(offerPrice)
            // The same 0/1 presence-flag scheme as the image, so the reader only calls
            // Availability.CREATOR when the flag is nonzero.
            if (availability == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                availability.writeToParcel(out, flags)
            }
            out.writeString(description)
            out.writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductOffer> {
                override fun createFromParcel(source: Parcel): ProductOffer {
                    // name and price are non-null and read with !!, so a parcel holding null at
                    // either position throws. offerPrice and description may come back null.
                    return ProductOffer(
                        if (source.readInt() == 0) null else CardImage.CREATOR.createFromParcel(source),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        if (source.readInt() == 0) null else Availability.CREATOR.createFromParcel(source),
                        source.readString(),
                        Array(source.readInt()) { Action.CREATOR.createFromParcel(source)}
                    )
                }

                override fun newArray(size: Int): Array<ProductOffer?> = arrayOfNulls(size)
            }
        }
    }

    class ProductOfferBundle(val productOffers: List<ProductOffer>) : MessageKind() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This is the same count-then-items scheme as CardBundle, with each offer written in
            // ProductOffer's own layout.
            out.writeInt(productOffers.size)
            for (productOffer in productOffers) {
                productOffer.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductOfferBundle> {
                override fun createFromParcel(source: Parcel): ProductOfferBundle {
                    val size = source.readInt()
                    // Offers are read one after another in stored order, so the rebuilt list keeps
                    // the original ordering.
                    val productOfferList : MutableList<ProductOffer> = ArrayList(size)
                    for (i in 0 until size) {
                        productOfferList.add(ProductOffer.CREATOR.createFromParcel(source))
                    }
                    return ProductOfferBundle(
                        productOfferList
                    )
                }

                override fun newArray(size: Int): Array<ProductOfferBundle?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * reason defaults to null and is written as is; readString restores the null.
     */
    class TransferMessage(val fromName: String, val reason: String? = null) : MessageKind() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(fromName)
            out.writeString(reason)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TransferMessage> {
                // fromName must be non-null, enforced by !!, while reason is read as nullable in
                // the same order it was written.
                override fun createFromParcel(source: Parcel): TransferMessage = TransferMessage(source.readString()!!, source.readString())

                override fun newArray(size: Int): Array<TransferMessage?> = arrayOfNulls(size)
            }
        }
    }

    class SnoozeMessage(val fromName: String) : MessageKind() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The single string is the whole layout; createFromParcel reads it back with !!
            // because fromName is non-null.
            out.writeString(fromName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SnoozeMessage> {
                override fun createFromParcel(source: Parcel): SnoozeMessage = SnoozeMessage(source.readString()!!)

                override fun newArray(size: Int): Array<SnoozeMessage?> = arrayOfNulls(size)
            }
        }
    }

    class TranslatedMessage(val translation: Translation) : MessageKind() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The translation's own fields are written directly, so the reader must use
            // Translation.CREATOR, as createFromParcel does.
            translation.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TranslatedMessage> {
                override fun createFromParcel(source: Parcel): TranslatedMessage {
                    return TranslatedMessage(Translation.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<TranslatedMessage?> = arrayOfNulls(size)
            }
        }
    }
}
