package com.quavitro.conversation.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Attachments above this size (10 MB) are not sent. */
private const val FILE_SIZE_LIMIT = 10L * 1024 * 1024
/** Longest side, in pixels, of an image sent as attachment. */
private const val IMAGE_MAX_SIDE = 2048

internal fun isPdf(mimeType: String): Boolean = mimeType == "application/pdf"

internal fun String.isGif(): Boolean = this == "image/gif"

/** Images and PDFs can be shown in the chatbox. */
internal fun isDisplayableMimeType(mimeType: String): Boolean =
    mimeType.startsWith("image/") || isPdf(mimeType)

internal fun isUnderFileSizeLimit(size: Long): Boolean = size <= FILE_SIZE_LIMIT

internal fun Context.getContent(uri: Uri): ByteArray =
    contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)

/** Scales a JPEG or PNG image down in place so that its longest side is at most IMAGE_MAX_SIDE. */
internal fun Context.resizeImage(uri: Uri, mimeType: String) {
    val format = when (mimeType) {
        "image/jpeg" -> Bitmap.CompressFormat.JPEG
        "image/png" -> Bitmap.CompressFormat.PNG
        else -> return
    }
    val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
    val scale = IMAGE_MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
    if (scale >= 1f) return
    val resized = Bitmap.createScaledBitmap(
        bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true
    )
    contentResolver.openOutputStream(uri, "wt")?.use { resized.compress(format, 90, it) }
}
