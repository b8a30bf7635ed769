/*
 * The failed PreviewLinkResult case: url is required and title defaults to null.
 */
package com.quavitro.conversation_ui.models

data class PreviewLinkError(
    val url: String,
    val title: String? = null
) : PreviewLinkResult()
