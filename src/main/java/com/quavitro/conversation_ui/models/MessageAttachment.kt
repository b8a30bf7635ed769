/*
 * Models every kind of attachment a conversation message can carry as one sealed hierarchy, so a
 * `when` over it can cover all cases. Only `Image` and `File` can be built from JSON here: the
 * companion's `parseFromXMPP` reads a message body and picks between them by the payload's type
 * string. `File`, `Image` and the helper types `CardImage`, `Action` and `Availability` implement
 * `Parcelable` by writing their fields in a fixed order and reading them back in that same order,
 * so each write sequence must stay aligned with its `createFromParcel`. Each message variant
 * except `Unsupported` carries a `TYPE_NAME` string tag.
 */
package com.quavitro.conversation_ui.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

sealed class MessageAttachment {

    class QuickReplyMenu(
        val message: String,
        val choices: Array<String>
    ) : MessageAttachment() {
        companion object {
            const val TYPE_NAME = "QUICK_REPLY_MENU"
        }
    }

    class File(
        val fileName: String,
        val mimeType: String,
        val url: String
    ) : MessageAttachment(), Parcelable {
        /**
         * This is a case-sensitive substring test, so "image/png" gives true, "application/pdf"
         * gives false, and "IMAGE/PNG" also gives false.
         */
        val isImage: Boolean get() = mimeType.contains("image")

        companion object {
            const val TYPE_NAME = "FILE"

            // Reads the keys "name", "type" and "url" from the payload object, and `getString`
            // throws `JSONException` if any of them is missing.
            fun parseFromXMPP(data: JSONObject): File {
                val name = data.getString("name")
                val type = data.getString("type")
                val url = data.getString("url")
                return File(name, type, url)
            }

            // `@JvmField` exposes `CREATOR` as a plain static field, which is where Android looks
            // for a Parcelable's creator.
            @JvmField
            val CREATOR: Parcelable.Creator<File> = object : Parcelable.Creator<File> {
                override fun createFromParcel(parcel: Parcel): File {
                    // The three reads follow the order `writeToParcel` writes: name, then mime
                    // type, then url. The `!!` assertions hold because the constructor fields are
                    // non-null, so a null is never written.
                    return File(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<File?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because the parcel carries only strings and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fileName)
            parcel.writeString(mimeType)
            parcel.writeString(url)
        }

        /**
         * Copies the same three fields into an `Image`, so a `File` whose `isImage` is true can be
         * handled as an `Image` variant.
         */
        fun toImage() = Image(
            fileName = fileName,
            mimeType = mimeType,
            url = url
        )
    }

    class Image(
        val fileName: String,
        val mimeType: String,
        val url: String
    ) : MessageAttachment(), Parcelable {
        companion object {
            const val TYPE_NAME = "IMAGE"

            /**
             * Builds an `Image` from the same three keys as `File.parseFromXMPP`, and throws
             * `JSONException` on a missing key in the same way.
             */
            fun parseFromXMPP(data: JSONObject): Image {
                val name = data.getString("name")
                val type = data.getString("type")
                val url = data.getString("url")
                return Image(name, type, url)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    // The reads must stay in the same order as `writeToParcel` below: name, then
                    // mime type, then url.
                    return Image(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fileName)
            parcel.writeString(mimeType)
            parcel.writeString(url)
        }
    }

    class Link(
        val name: String,
        val url: String
    ) : MessageAttachment() {
        companion object {
            const val TYPE_NAME = "LINK"
        }
    }

    class Offer(
        val description: String,
        val url: String
    ) : MessageAttachment() {
        companion object {
            const val TYPE_NAME = "OFFER"
        }
    }

    class Product(
        val title: String,
        val productUrl: String
    ) : MessageAttachment() {
        companion object {
            const val TYPE_NAME = "PRODUCT"
        }
    }

    /**
     * The escalation variants share `type` and `correlationId` through this base, and each
     * subclass simply passes both to it.
     */
    abstract class EscalationAttachment(val type: String, val correlationId: String) : MessageAttachment()

    class EscalationInvitation(
        type: String,
        correlationId: String
    ) : EscalationAttachment(type, correlationId) {
        companion object {
            const val TYPE_NAME = "ESCALATION_INVITATION_SENT"
        }
    }

    class EscalationAccept(
        type: String,
        correlationId: String
    ) : EscalationAttachment(type, correlationId) {
        companion object {
            const val TYPE_NAME = "ESCALATION_ACCEPTED"
        }
    }

    /**
     * Unlike the other two escalation variants, `EscalationEnded` also carries a `reason`.
     */
    class EscalationEnded(type: String, correlationId: String, val reason: String) : EscalationAttachment(type, correlationId) {
        companion object {
            const val TYPE_NAME = "ESCALATION_ENDED"
        }
    }

    /**
     * `Unsupported` holds no data and has no `TYPE_NAME`.
     */
    class Unsupported : MessageAttachment()

    /**
     * `image`, `title` and `text` are nullable, so any of them may be absent, while `actions` is
     * always present but may be empty.
     */
    class Card(
        val image: CardImage?,
        val title: String?,
        val text: String?,
        val actions: Array<Action>
    ) : MessageAttachment() {
        companion object {
            const val TYPE_NAME = "CARD"
        }
    }

    class CardBundle(
        val cards: List<Card>
    ) : MessageAttachment() {
        companion object {
            const val TYPE_NAME = "CARD_BUNDLE"
        }
    }

    /**
     * Only `image`, `offerPrice`, `availability` and `description` may be null; `name`, `price`
     * and `actions` are required.
     */
    class ProductOffer(
        val image: CardImage?,
        val name: String,
        val price: String,
        val offerPrice: String?,
        val availability: Availability?,
        val description: String?,
        val actions: Array<Action>
    ) : MessageAttachment() {
        companion object {
            const val TYPE_NAME = "PRODUCT_OFFER"
        }

        class Availability(val status: AvailabilityStatus) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Availability> {
                override fun createFromParcel(parcel: Parcel): Availability {
                    // The status travels as its enum name, and `valueOf` throws
                    // `IllegalArgumentException` for any name outside `AVAILABLE` and
                    // `UNAVAILABLE`.
                    return Availability(AvailabilityStatus.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<Availability?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(status.name)
            }
        }

        enum class AvailabilityStatus { AVAILABLE, UNAVAILABLE }
    }

    class ProductOfferBundle(
        val productOffers: List<ProductOffer>
    ) : MessageAttachment() {
        companion object {
            const val TYPE_NAME = "PRODUCT_OFFER_BUNDLE"
        }
    }

    class CardImage(val url: String, val description: String) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CardImage> {
            override fun createFromParcel(parcel: Parcel): CardImage {
                // Reads url and then description, the same order `writeToParcel` uses.
                return CardImage(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CardImage?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(description)
        }
    }

    /**
     * With the defaults, `Action(url = u)` is a `LINK` action with no title.
     */
    class Action(
        val type: ActionType = ActionType.LINK,
        val url: String,
        val title: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                // Reads the enum name, then url, then the possibly-null title, mirroring
                // `writeToParcel`. `valueOf` throws if the stored name is not a current
                // `ActionType`.
                return Action(
                    ActionType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(url)
            parcel.writeString(title)
        }
    }

    enum class ActionType { LINK, UNSUPPORTED }

    companion object {
        // Only "upload" payloads carry an attachment; anything else yields null.
        fun parseFromXMPP(content: String): MessageAttachment? {
            // "data" is fetched before the type check, so a payload lacking "data" throws
            // `JSONException` even when its type is not "upload".
            val attachment = JSONObject(content).getJSONObject("data")
            return if (JSONObject(content).getString("type") == "upload") {
                val type = attachment.getString("type")
                // The nested payload's type decides the variant: "image/jpeg" yields an `Image`,
                // and "application/pdf" yields a `File`.
                if (type.contains("image")) {
                    Image.parseFromXMPP(attachment)
                } else {
                    File.parseFromXMPP(attachment)
                }
            } else {
                null
            }
        }
    }
}
