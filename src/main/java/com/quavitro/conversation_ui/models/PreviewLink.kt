/*
 * One PreviewLinkResult case holding preview fields, each of which may be null.
 */
package com.quavitro.conversation_ui.models

data class PreviewLink(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String?
) : PreviewLinkResult()
