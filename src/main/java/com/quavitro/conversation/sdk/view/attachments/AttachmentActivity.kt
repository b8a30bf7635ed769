/*
 * Shows a single image attachment full screen. start packs the parcelable image into the launch
 * intent and opens this activity with transitions disabled. onCreate sets up the toolbar, then
 * copies the attachment from the intent into the arguments of an ImageAttachmentFragment, which
 * loads and shows it. Leaving through the home button also skips the exit animation.
 */
package com.quavitro.conversation.sdk.view.attachments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.databinding.QuavitroAttachmentActivityBinding
import com.quavitro.conversation.sdk.utils.extensions.setFont
import com.quavitro.conversation.sdk.utils.extensions.setMainColor
import com.quavitro.conversation_ui.models.MessageAttachment

class AttachmentActivity : AppCompatActivity() {

    private lateinit var binding: QuavitroAttachmentActivityBinding

    companion object {
        private const val ATTACHMENT_EXTRA = "AttachmentActivity.ATTACHMENT_EXTRA"
        private const val TAG = "AttachmentActivity"

        fun start(activity: Activity, attachment: MessageAttachment.Image) {
            val openAttachmentIntent = Intent(activity, AttachmentActivity::class.java)
            openAttachmentIntent.putExtra(ATTACHMENT_EXTRA, attachment)
            activity.startActivity(openAttachmentIntent)
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = QuavitroAttachmentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        updateToolbar()

        val extras = intent.extras
        val bundle = Bundle()
        if (extras != null) {
            val fragment = ImageAttachmentFragment()
            // The key changes from this activity's extra name to the fragment's own
            // ATTACHMENT_EXTRA, which the fragment reads in onCreateView. This runs on every
            // onCreate, so on recreation a new fragment replaces any restored one.
            bundle.putParcelable(ImageAttachmentFragment.ATTACHMENT_EXTRA, extras.getParcelable(ATTACHMENT_EXTRA))
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.quavitro_attachment_fragment_container, fragment)
                .commit()
        }
    }

    private fun updateToolbar() {
        val chatboxConfiguration = QuaviTroSDK.chatboxControllerImpl.configuration
        setSupportActionBar(binding.quavitroAttachmentToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is blanked so the bar shows only the up arrow, styled with the chatbox font
        // and white.
        supportActionBar?.title = ""
        binding.quavitroAttachmentToolbar.setFont(chatboxConfiguration.fontPath)
        binding.quavitroAttachmentToolbar.setMainColor(Color.WHITE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(0, 0)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
