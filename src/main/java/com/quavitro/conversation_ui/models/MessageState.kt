/*
 * Three states of a message: sending, received or failure.
 */
package com.quavitro.conversation_ui.models

enum class MessageState {
    SENDING,
    RECEIVED,
    FAILURE
}
