/*
 * Describes one visitor custom-data entry as a GraphQL input object: a required key plus four
 * typed value slots, each an Apollo Input. The marshaller always writes the key first and then
 * writes only the slots that were made defined.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class VisitorCustomDataInput(
  val key: String,
  val stringValue: Input<String> = Input.absent(),
  val intValue: Input<Int> = Input.absent(),
  val floatValue: Input<Double> = Input.absent(),
  val booleanValue: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("key", key)
        // Nothing here limits how many slots are set, so a caller that defines both stringValue
        // and intValue sends both; a defined slot that holds null still writes its key with a null
        // value.
        if (stringValue.defined) {
          writer.writeString("stringValue", stringValue.value)
        }
        if (intValue.defined) {
          writer.writeInt("intValue", intValue.value)
        }
        if (floatValue.defined) {
          writer.writeDouble("floatValue", floatValue.value)
        }
        if (booleanValue.defined) {
          writer.writeBoolean("booleanValue", booleanValue.value)
        }
      }
    }
  }
}
