/*
 * Reports an XMPP connection change; fromManualAction suppresses the merged status broadcast.
 */
package com.quavitro.conversation.sdk.model.xmpp.connection.events

data class XmppConnectionStateUpdateEvent(val connected: Boolean, val fromManualAction: Boolean)
