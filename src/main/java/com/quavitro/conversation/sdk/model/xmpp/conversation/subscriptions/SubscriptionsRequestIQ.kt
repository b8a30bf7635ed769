/*
 * Builds a get IQ that sends an empty subscriptions element to the conference service to ask for
 * subscriptions.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

import org.jxmpp.jid.impl.JidCreate
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.pubsub.PubSubElementType

class SubscriptionsRequestIQ : IQ(PubSubElementType.SUBSCRIPTIONS.elementName, Subscription.MUCSUB_NAMESPACE) {
    init {
        // The target is the system property when it is set, otherwise a fixed conference address.
        to = JidCreate.from(System.getProperty("quavitro.xmpp.conference") ?: "conference.xmpp1.vendor.example")
        type = Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder) = xml.apply { rightAngleBracket() }
}
