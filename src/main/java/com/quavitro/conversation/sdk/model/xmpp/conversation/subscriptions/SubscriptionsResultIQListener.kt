/*
 * Filters for SubscriptionsResultIQ stanzas and passes each one to the callback; the cast in
 * processStanza relies on this same object also serving as the filter.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

class SubscriptionsResultIQListener(private val listener: SubscriptionsReceivedListener) : StanzaFilter,
    StanzaListener {
    override fun accept(stanza: Stanza?) = stanza is SubscriptionsResultIQ

    override fun processStanza(stanza: Stanza) = listener.onVisitorSubscriptionsRetrieved(stanza as SubscriptionsResultIQ)

    /**
     * Called once for each accepted result IQ.
     */
    fun interface SubscriptionsReceivedListener {
        fun onVisitorSubscriptionsRetrieved(iq: SubscriptionsResultIQ)
    }
}
