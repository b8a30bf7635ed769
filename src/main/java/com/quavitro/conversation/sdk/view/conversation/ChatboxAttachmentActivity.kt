/*
 * Lets the visitor pick a PDF or an image through the system picker, reads its display name, size
 * and MIME type from the content resolver, and passes them as an UploadFile to the subclass's
 * sendAttachment. Received image attachments open in AttachmentActivity; other files open through
 * ACTION_VIEW. requestUpload and onActivityResult work as a pair, joined by REQUEST_UPLOAD.
 */
package com.quavitro.conversation.sdk.view.conversation

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.appcompat.app.AppCompatActivity
import com.quavitro.conversation.sdk.model.attachments.UploadFile
import com.quavitro.conversation.sdk.view.attachments.AttachmentActivity
import com.quavitro.conversation_ui.models.MessageAttachment

/**
 * Host of the chatbox fragment: picks the files the visitor uploads and opens received
 * attachments.
 */
abstract class ChatboxAttachmentActivity : AppCompatActivity() {

    private companion object {
        /**
         * Tags the picker request so onActivityResult can tell its result apart from other
         * results.
         */
        const val REQUEST_UPLOAD = 1
    }

    internal abstract fun sendAttachment(uploadFile: UploadFile)

    /** Lets the visitor pick a PDF when [file] is true, an image otherwise. */
    fun requestUpload(file: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (file) "application/pdf" else "image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_UPLOAD)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other requests, cancelled picks and results without a URI are all ignored.
        if (requestCode != REQUEST_UPLOAD || resultCode != RESULT_OK || uri == null) return
        // The last path segment and a zero size are used as defaults. They are kept when the query
        // returns null, returns no row or lacks the column.
        var fileName = uri.lastPathSegment ?: ""
        var size = 0L
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 for a missing column, hence the check before reading.
                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }
                    ?.let { fileName = cursor.getString(it) }
                cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }
                    ?.let { size = cursor.getLong(it) }
            }
        }
        val mimeType = contentResolver.getType(uri) ?: ""
        sendAttachment(UploadFile(uri, uri.toString(), mimeType, fileName, size))
    }

    /** Shows an image in [AttachmentActivity]; other files open in the app that handles them. */
    fun openAttachment(attachments: List<MessageAttachment>) {
        // Only the first attachment is opened; an empty list, or any other attachment type, does
        // nothing.
        when (val attachment = attachments.firstOrNull()) {
            is MessageAttachment.Image -> AttachmentActivity.start(this, attachment)
            is MessageAttachment.File ->
                startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(attachment.url), attachment.mimeType))
            else -> {}
        }
    }
}
