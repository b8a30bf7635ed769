/*
 * Carries the merged status posted on the event bus after connection flag updates.
 */
package com.quavitro.conversation.sdk.model.xmpp.connection.events

import com.quavitro.conversation.sdk.model.xmpp.connection.ConnectionStatusObserver

data class ConnectionStatusUpdateEvent(val status: ConnectionStatusObserver.Status)
