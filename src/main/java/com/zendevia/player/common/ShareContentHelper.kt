/*
 * Opens the system share sheet for plain text: share builds an ACTION_SEND intent from a
 * ShareContentModel and starts a chooser through the activity given at construction.
 */
package com.zendevia.player.common

import android.app.Activity
import android.content.Intent

internal class ShareContentHelper(private val activity: Activity) {

    fun share(shareContentModel: ShareContentModel) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = SHARE_TYPE_PLAIN_TEXT
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // desc becomes the subject and content the body text; title only labels the chooser
        // dialog.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareContentModel.desc)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContentModel.content)
        val chooser = Intent.createChooser(shareIntent, shareContentModel.title)
        activity.startActivity(chooser)
    }

    data class ShareContentModel(
        val title: String,
        val content: String,
        val desc: String
    )

    companion object {
        private const val SHARE_TYPE_PLAIN_TEXT = "text/plain"

    }
}
