/*
 * Builds a GraphQL input object that can carry up to four kinds of SDK event, each wrapped in an
 * Apollo Input so that an absent event and a null one stay distinct. When the variables are
 * serialized, the returned marshaller hands each defined event to that event type's own marshaller
 * as a nested object.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SDKEventInput(
  val sdkMoreInformationTouchedInput: Input<SDKMoreInformationTouchedInput> = Input.absent(),
  val sdkConversationReducedInput: Input<SDKConversationReducedInput> = Input.absent(),
  val sdkChatButtonTouchedInput: Input<SDKChatButtonTouchedInput> = Input.absent(),
  val sdkNotificationTouchedInput: Input<SDKNotificationTouchedInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // An absent event is left out of the output entirely, while one that is defined but holds
        // a null value still writes its key and passes null to the writer.
        if (sdkMoreInformationTouchedInput.defined) {
          writer.writeObject("sdkMoreInformationTouchedInput", sdkMoreInformationTouchedInput.value?.marshaller())
        }
        if (sdkConversationReducedInput.defined) {
          writer.writeObject("sdkConversationReducedInput", sdkConversationReducedInput.value?.marshaller())
        }
        if (sdkChatButtonTouchedInput.defined) {
          writer.writeObject("sdkChatButtonTouchedInput", sdkChatButtonTouchedInput.value?.marshaller())
        }
        if (sdkNotificationTouchedInput.defined) {
          writer.writeObject("sdkNotificationTouchedInput", sdkNotificationTouchedInput.value?.marshaller())
        }
      }
    }
  }
}
