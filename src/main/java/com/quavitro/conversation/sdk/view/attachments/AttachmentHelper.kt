/*
 * Opens a finished DownloadManager download in whichever app handles its MIME type. The public
 * function looks up the download by id and goes on only when a row exists, its status is
 * successful and it has a local URI. The private overload turns file URIs into FileProvider
 * content URIs and fires an ACTION_VIEW intent.
 */
package com.quavitro.conversation.sdk.view.attachments

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.quavitro.conversation.sdk.utils.logger.Logger

import java.io.File

internal fun openDownloadedAttachment(context: Context, downloadId: Long) {
    val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    // Query cursor to see if file exist and get info about it
    val query = DownloadManager.Query().apply {
        setFilterById(downloadId)
    }

    val downloadCursor = downloadManager.query(query)
    if (downloadCursor.moveToFirst()) {
        val downloadStatus = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
        val downloadLocalUri = downloadCursor.getString(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
        val downloadMimeType = downloadCursor.getString(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))

        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
            downloadLocalUri?.let {
                val uri = Uri.parse(downloadLocalUri)
                openDownloadedAttachment(context, uri, downloadMimeType)
            }
        }
    }
    // This close is reached both when a row matches and when none does.
    downloadCursor.close()
}

private fun openDownloadedAttachment(context: Context, attachmentUri: Uri?, attachmentMimeType: String) {
    if (attachmentUri != null) {
        // file:// URIs are shared through the FileProvider instead of being exposed directly
        val secureUri = if (ContentResolver.SCHEME_FILE == attachmentUri.scheme) {
            val filePath = attachmentUri.path?.let { File(it) }
            val packageName = context.packageName + ".com.quavitro.conversation.sdk"
            // The authority is the host package name plus .com.quavitro.conversation.sdk, for
            // example com.example.app.com.quavitro.conversation.sdk, and it must match the
            // provider declared in the manifest.
            FileProvider.getUriForFile(context, packageName, filePath!!)
        } else {
            attachmentUri
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(secureUri, attachmentMimeType)
        // Read permission lets the receiving app open the content URI, and assigning flags
        // replaces any set earlier.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing handler is only logged, and as a WARNING it also goes to Graylog.
            Logger.log(Logger.Level.WARNING, "Unable to open PDF: $e")
        }
    }
}
