/*
 * Carries a file attachment's filename, MIME type and URL as a custom XMPP extension element. It
 * serializes these to XML, passes them between Android components as a Parcelable, and turns them
 * into the UI layer's image or file message kind.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import android.os.Parcel
import android.os.Parcelable
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProtocolExtension
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class FileExtension(
    private val filename: String = "",
    private val mimeType: String = "",
    internal val url: String = ""
) : ProtocolExtension(), Parcelable {

    override fun getNamespace(): String = XEP

    override fun getElementName(): String = ELEMENT


    /**
     * Writes the three values as child elements inside the element. rightAngleBracket ends the
     * opening tag, since no attributes are added.
     */
    override fun toXML(contextEnclosingElement: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, contextEnclosingElement)
        xml.rightAngleBracket()
        xml.openElement("filename").text(filename).closeElement("filename")
        xml.openElement("mime-type").text(mimeType).closeElement("mime-type")
        xml.openElement("url").text(url).closeElement("url")
        xml.closeElement(this)
        return xml
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filename)
        out.writeString(mimeType)
        out.writeString(url)
    }

    /**
     * Only MIME types starting with lowercase "image/" give an image message. For example,
     * "image/png" gives ImageMessage, while "application/pdf" or "IMAGE/PNG" gives FileMessage.
     */
    fun toMessageKind(): MessageKind = if(mimeType.startsWith("image/")) {
        MessageKind.ImageMessage(MessageAttachment.Image(this.filename, this.mimeType, this.url))
    } else {
        MessageKind.FileMessage(MessageAttachment.File(this.filename, this.mimeType, this.url))
    }

    fun getUrl(): String {
        return this.url
    }

    companion object CREATOR : Parcelable.Creator<FileExtension> {

        override fun createFromParcel(parcel: Parcel): FileExtension {
            // Reads the strings in the order writeToParcel wrote them. The !! throws if a null
            // string is read.
            return FileExtension(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FileExtension?> {
            return arrayOfNulls(size)
        }

        const val XEP = "http://quavitro.com/protocol/file"

        const val ELEMENT = "file"
    }

}
