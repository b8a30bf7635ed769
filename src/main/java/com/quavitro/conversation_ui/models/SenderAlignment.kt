/*
 * Which side, left or right, a sender's messages stand on.
 */
package com.quavitro.conversation_ui.models

enum class SenderAlignment {
    LEFT,
    RIGHT
}
