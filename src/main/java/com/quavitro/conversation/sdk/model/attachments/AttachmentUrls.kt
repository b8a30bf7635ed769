/*
 * A mutable data holder that pairs a readUrl string with a writeUrl string.
 */
package com.quavitro.conversation.sdk.model.attachments

internal data class AttachmentUrls(
    var readUrl: String,
    var writeUrl: String
)
