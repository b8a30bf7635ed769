package com.quavitro.conversation.sdk.utils

/**
 * The text with its first character in upper case ("pixel" gives "Pixel"); empty text stays empty.
 */
fun upperFirstChar(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
