/*
 * A result IQ that holds parsed subscriptions. The provider builds it from server replies and the
 * listener passes it on, and it can also write itself back out as XML.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.pubsub.PubSubElementType

class SubscriptionsResultIQ(val subscriptions: List<Subscription>) : IQ(
    PubSubElementType.SUBSCRIPTIONS.elementName,
    Subscription.MUCSUB_NAMESPACE,
) {
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder) = xml.apply {
        rightAngleBracket()
        // Each subscription becomes a subscription element with nick and jid attributes, holding
        // one empty event element per node.
        for (subscription in subscriptions) {
            halfOpenElement(PubSubElementType.SUBSCRIPTION.elementName)
            attribute(Subscription.NICK_ATTRIBUTE, subscription.nick)
            attribute(Subscription.JID_ATTRIBUTE, subscription.roomJid)

            rightAngleBracket()
            for (event in subscription.events) {
                halfOpenElement("event")
                attribute(Event.NODE_ATTRIBUTE, event.node)
                closeEmptyElement()
            }
            closeElement(PubSubElementType.SUBSCRIPTION.elementName)
        }
    }
}
