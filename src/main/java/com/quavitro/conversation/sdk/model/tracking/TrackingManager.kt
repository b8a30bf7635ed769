/*
 * Reports four user-interface events to the backend. Each public function builds the matching
 * event input with a fresh random UUID and the current time encoded by ApolloDateAdapter. It wraps
 * that input with Input.optional into the single SDKEventInput field for that event and starts
 * sending it on GlobalScope. It then returns the input at once, without waiting for the request to
 * finish.
 */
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

import com.apollographql.apollo.api.Input

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun chatButtonTouched(): SDKEventInput {
    val event = Input.optional(
        SDKChatButtonTouchedInput(
            UUID.randomUUID().toString(),
            ApolloDateAdapter().encode(Date()).value.toString(),
            0
        )
    )
    val input = SDKEventInput(sdkChatButtonTouchedInput = event)
    sendEvent(input)
    return input
}

internal fun conversationReduced(): SDKEventInput {
    val event = Input.optional(
        SDKConversationReducedInput(
            UUID.randomUUID().toString(),
            ApolloDateAdapter().encode(Date()).value.toString()
        )
    )
    val input = SDKEventInput(sdkConversationReducedInput = event)
    sendEvent(input)
    return input
}

internal fun moreInformationTouched(): SDKEventInput {
    val event = Input.optional(
        SDKMoreInformationTouchedInput(
            UUID.randomUUID().toString(),
            ApolloDateAdapter().encode(Date()).value.toString()
        )
    )
    val input = SDKEventInput(sdkMoreInformationTouchedInput = event)
    sendEvent(input)
    return input
}

internal fun notificationTouched(): SDKEventInput {
    val event = Input.optional(
        SDKNotificationTouchedInput(
            UUID.randomUUID().toString(),
            ApolloDateAdapter().encode(Date()).value.toString()
        )
    )
    val input = SDKEventInput(sdkNotificationTouchedInput = event)
    sendEvent(input)
    return input
}

/**
 * Fire-and-forget: every caller here ignores the returned Job, so send results and failures never
 * reach them. QuaviTroSDK.graphQLApi is read only inside the coroutine, when it runs.
 */
private fun sendEvent(input: SDKEventInput): Job = GlobalScope.launch {
    QuaviTroSDK.graphQLApi.sendEvent(input)
}
