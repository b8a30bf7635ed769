package com.quavitro.conversation.sdk.model.tracking

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloDateAdapter
import com.quavitro.conversation.sdk.type.SDKChatButtonTouchedInput
import com.quavitro.conversation.sdk.type.SDKConversationReducedInput
import com.quavitro.conversation.sdk.type.SDKEventInput
import com.quavitro.conversation.sdk.type.SDKMoreInformationTouchedInput
import com.quavitro.conversation.sdk.type.SDKNotificationTouchedInput

import java.util.Date
import java.util.UUID

import k1.k_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each builder stamps a fresh UUID and the current time, then starts sending. It returns the input
 * at once, without waiting for the send.
 */
internal fun chatButtonTouched(): SDKEventInput {
    val event = k_2.c.b(
        SDKChatButtonTouchedInput(
            UUID.randomUUID().toString(),
            ApolloDateAdapter().encode(Date()).a.toString(),
            0
        )
    )
    // Only the field for this event kind is set on the input.
    val input = SDKEventInput(chatButtonTouched = event)
    sendEvent(input)
    return input
}

internal fun conversationReduced(): SDKEventInput {
    val event = k_2.c.b(
        SDKConversationReducedInput(
            UUID.randomUUID().toString(),
            ApolloDateAdapter().encode(Date()).a.toString()
        )
    )
    val input = SDKEventInput(conversationReduced = event)
    sendEvent(input)
    return input
}

internal fun moreInformationTouched(): SDKEventInput {
    val event = k_2.c.b(
        SDKMoreInformationTouchedInput(
            UUID.randomUUID().toString(),
            ApolloDateAdapter().encode(Date()).a.toString()
        )
    )
    val input = SDKEventInput(moreInformationTouched = event)
    sendEvent(input)
    return input
}

internal fun notificationTouched(): SDKEventInput {
    val event = k_2.c.b(
        SDKNotificationTouchedInput(
            UUID.randomUUID().toString(),
            ApolloDateAdapter().encode(Date()).a.toString()
        )
    )
    val input = SDKEventInput(notificationTouched = event)
    sendEvent(input)
    return input
}

/**
 * Runs in GlobalScope, so the send is tied to no caller's lifecycle. The builders above ignore the
 * returned Job.
 */
private fun sendEvent(input: SDKEventInput): Job = GlobalScope.launch {
    QuaviTroSDK.graphQLApi.sendEvent(input)
}
