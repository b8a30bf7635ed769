package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement

/**
 * Base of the chat protocol's XMPP extension elements; each one names its element and namespace
 * and writes itself.
 */
abstract class ProtocolExtension : ExtensionElement
