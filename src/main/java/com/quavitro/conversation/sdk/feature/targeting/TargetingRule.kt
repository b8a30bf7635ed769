/*
 * Identifies a targeting rule by UUID and conversation channel, and makes it Parcelable: the UUID
 * is written first, then the channel name, and the creator reads them back in that same order.
 */
package com.quavitro.conversation.sdk.feature.targeting

import android.os.Parcel
import android.os.Parcelable
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import java.util.UUID

/**
 * A valid targeting rule id should look like "a89853c5-acdc-4e54-ad60-473e2e9d1a31"
 */
data class TargetingRule(
    val uuid: UUID,
    val conversationChannel: ConversationChannel = ConversationChannel.CHAT
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetingRule> = TargetingRuleCreator()
    }

    /**
     * Format uuid as String
     */
    val id: String = uuid.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeSerializable(uuid)
            // The channel is stored by enum name, and valueOf on read throws if that name matches
            // no ConversationChannel constant.
            writeString(conversationChannel.name)
        }
    }

    override fun describeContents() = 0

    internal class TargetingRuleCreator : Parcelable.Creator<TargetingRule> {
        override fun createFromParcel(parcel: Parcel) =
            TargetingRule(
                parcel.readSerializable() as UUID,
                ConversationChannel.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<TargetingRule?> = arrayOfNulls(size)
    }
}
