/*
 * An immutable description of one file: its Uri, path, MIME type and name, with size defaulting to
 * 0.
 */
package com.quavitro.conversation.sdk.model.attachments

import android.net.Uri

internal data class UploadFile(
    val uri: Uri,
    val path: String,
    val mimeType: String,
    val fileName: String,
    val size: Long = 0
)
