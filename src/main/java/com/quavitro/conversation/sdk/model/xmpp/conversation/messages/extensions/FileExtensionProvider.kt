/*
 * Smack parser for a file element, registered under FileExtension's element and XEP namespace.
 * parse collects the texts of the filename, mime-type and url children into a FileExtension.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class FileExtensionProvider : ExtensionElementProvider<FileExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(FileExtension.ELEMENT, FileExtension.XEP, FileExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(FileExtension.ELEMENT, FileExtension.XEP)
        }
    }

    /**
     * Children may come in any order; a missing one stays empty and unknown ones are skipped.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): FileExtension {
        // With these defaults a missing child yields an empty string, never null; e.g. children
        // url and filename give both values and leave the mime type empty.
        var filename = ""
        var mimeType = ""
        var url = ""
        while (true) {
            if (parser.next() == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "filename" -> filename = parser.nextText()
                    "mime-type" -> mimeType = parser.nextText()
                    "url" -> url = parser.nextText()
                }
            }
            // A later duplicate child overwrites the earlier value; the loop stops only at the
            // file element's own end tag.
            if (parser.eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }
        return FileExtension(filename, mimeType, url)
    }
}
