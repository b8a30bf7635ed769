/*
 * Screen of a video call, launched through start with the credentials and settings packed as
 * intent extras. onCreate finishes at once when the credentials are missing. Otherwise it shows
 * the layout, makes the end button post EndRequestedEvent and collects the EventBus for the rest
 * of the activity's life. An end request or a stop request leads to endCall, which brings the
 * chatbox back when start asked for it and closes the screen.
 */
package com.quavitro.conversation.sdk.feature.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.utils.logger.Logger
import core.EndRequestedEvent
import core.StopRequestedEvent
import eventbus.EventBus
import kotlinx.coroutines.launch
import logging.log

/**
 * The video call's screen: it shows the call of the given credentials and ends it with its end
 * button (the call's session runs in [VideoService]).
 */
class VideoActivity : AppCompatActivity() {

    companion object {
        /**
         * Keys carry the class name as a prefix, e.g. "VideoActivity.VIDEO_CREDENTIALS_EXTRA", so
         * they stay apart from other extras.
         */
        private val VIDEO_CREDENTIALS_EXTRA = "${VideoActivity::class.java.simpleName}.VIDEO_CREDENTIALS_EXTRA"
        private val VIDEO_SETTINGS_EXTRA = "${VideoActivity::class.java.simpleName}.VIDEO_SETTINGS_EXTRA"
        private val SYNC_WITH_PARENT_EXTRA = "${VideoActivity::class.java.simpleName}.SYNC_WITH_PARENT_EXTRA"

        /**
         * Starts the call's screen; with [syncWithParentActivityOnceStarted], the chatbox comes back to
         * the front when the call ends.
         */
        fun start(
            context: Context,
            credentials: VideoCredentials,
            settings: VideoSettings,
            syncWithParentActivityOnceStarted: Boolean
        ) {
            Intent(context, VideoActivity::class.java).also {
                it.putExtra(VIDEO_CREDENTIALS_EXTRA, credentials)
                it.putExtra(VIDEO_SETTINGS_EXTRA, settings)
                it.putExtra(SYNC_WITH_PARENT_EXTRA, syncWithParentActivityOnceStarted)
                // Android throws unless FLAG_ACTIVITY_NEW_TASK is set when an activity is started
                // from a non-Activity context such as the application.
                if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(Logger.Level.VERBOSE, "onCreate", null)
        if (intent.getParcelableExtra<VideoCredentials>(VIDEO_CREDENTIALS_EXTRA) == null) {
            log(Logger.Level.ERROR, "The video credentials are null", null)
            finish()
            return
        }
        setContentView(R.layout.quavitro_video_activity)
        // The button only posts to the bus; the screen closes when the collector below sees the
        // event, which is the same path a stop request takes.
        findViewById<AlphaBackgroundOnPressedImageButton>(R.id.quavitro_video_end_button).setOnClickListener {
            EventBus.post(EndRequestedEvent())
        }
        // lifecycleScope cancels the collection when the activity is destroyed.
        lifecycleScope.launch {
            EventBus.events.collect { event ->
                if (event is EndRequestedEvent || event is StopRequestedEvent) endCall()
            }
        }
    }

    private fun endCall() {
        if (intent.getBooleanExtra(SYNC_WITH_PARENT_EXTRA, false)) {
            // REORDER_TO_FRONT brings an existing ChatboxActivity in the task forward instead of
            // stacking a new one.
            startActivity(Intent(this, ChatboxActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
        finish()
    }
}
