/*
 * Parses a subscriptions reply into a SubscriptionsResultIQ by stepping through pull events. A
 * subscription start tag sets the current nick and room JID, event tags add nodes, and each
 * subscription end tag commits one Subscription. add must run before replies arrive so that Smack
 * routes this element and namespace here; remove undoes that registration.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.pubsub.PubSubElementType

class SubscriptionsResultIQProvider : IQProvider<SubscriptionsResultIQ>() {
    override fun parse(parser: XmlPullParser, depth: Int, st: XmlEnvironment?): SubscriptionsResultIQ {
        val subs = mutableListOf<Subscription>()
        var roomJid = ""
        var nick = ""
        // State for the subscription currently being read.
        var events = mutableListOf<Event>()

        while (true) {
            val eventType = parser.next()

            when (eventType) {
                XmlPullParser.Event.START_ELEMENT -> {
                    val tagName = parser.name

                    if (tagName == PubSubElementType.SUBSCRIPTION.elementName) {
                        nick = parser.getAttributeValue(Subscription.NICK_ATTRIBUTE)
                        roomJid = parser.getAttributeValue(Subscription.JID_ATTRIBUTE)
                    } else if (tagName == "event") {
                        val node = parser.getAttributeValue(Event.NODE_ATTRIBUTE)
                        events.add(Event(node))
                    }
                }

                XmlPullParser.Event.END_ELEMENT -> {
                    if (parser.name == PubSubElementType.SUBSCRIPTION.elementName) {
                        subs.add(Subscription(nick, roomJid, events))
                        // A new list rather than clear(), because the committed Subscription keeps
                        // the old one.
                        events = mutableListOf()
                        nick = ""
                        roomJid = ""
                    }
                }

                else -> {
                    // No-op
                }
            }

            // Stops at the end tag whose depth matches the subscriptions element. For example, one
            // subscription holding two event tags yields a single Subscription with two nodes.
            if (eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == depth) {
                break
            }
        }

        return SubscriptionsResultIQ(subs)
    }

    companion object {
        fun add() {
            ProviderManager.addIQProvider(
                PubSubElementType.SUBSCRIPTIONS.elementName,
                Subscription.MUCSUB_NAMESPACE,
                SubscriptionsResultIQProvider(),
            )
        }

        fun remove() {
            ProviderManager.removeIQProvider(
                PubSubElementType.SUBSCRIPTIONS.elementName,
                Subscription.MUCSUB_NAMESPACE,
            )
        }
    }
}
