package com.quavitro.conversation.sdk.feature.video

import android.os.Parcel
import android.os.Parcelable

/**
 * Public class that encapsulates video credentials.
 *
 * This class implements [Parcelable] interface.
 */
class VideoCredentials : Parcelable {

    /**
     * The video access token.
     */
    private val videoAccessToken: String

    /**
     * The conversation id.
     */
    private val conversationId: String

    /**
     * Constructor of a VideoCredentials.
     *
     * @param videoAccessToken The video access token.
     * @param conversationId The conversation id.
     */
    constructor(videoAccessToken: String, conversationId: String) {
        this.videoAccessToken = videoAccessToken
        this.conversationId = conversationId
    }

    /**
     * Get conversation ID.
     *
     * @return The conversation id.
     */
    fun getConversationId(): String {
        return conversationId
    }

    /**
     * Get video access token.
     *
     * @return The video access token.
     */
    fun getVideoAccessToken(): String {
        return videoAccessToken
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order, token first and then conversation ID, must match the read order in
        // createFromParcel.
        out.writeString(videoAccessToken)
        out.writeString(conversationId)
    }

    /**
     * Specific [Parcelable.Creator] to serialize VideoCredentials object.
     *
     */
    class CredentialsCreator : Parcelable.Creator<VideoCredentials> {
        /**
         * The casts throw if either string was written as null.
         */
        override fun createFromParcel(par: Parcel): VideoCredentials =
            VideoCredentials(par.readString() as String, par.readString() as String)
        override fun newArray(size: Int): Array<VideoCredentials?> = arrayOfNulls(size)
    }

    /**
     * CREATOR must be exposed as a static field through JvmField, because Parcel looks it up by
     * that exact name.
     */
    companion object {

        /**
         * A `Creator` value to comply with [Parcelable] interface.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCredentials> = CredentialsCreator()
    }
}
