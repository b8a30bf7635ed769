/*
 * Bundles a sender id with an optional typeface and background colour, both defaulting to null.
 */
package com.quavitro.conversation_ui.models

import android.graphics.Typeface

class MessagesConfiguration(
    val mySenderId: String,
    val typeface: Typeface? = null,
    val rightMessageBackgroundColor: Int? = null
)
