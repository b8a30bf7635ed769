package com.quavitro.conversation.sdk.feature.video

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.utils.logger.Logger
import eventbus.EventBus
import eventbus.unsubscribeEventBus
import logging.log
import core.CameraOptions
import core.EndRequestedEvent
import core.StopRequestedEvent
import video.ThumbnailVideoController
import java.util.Objects
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Service that manages the thumbnail video view and its callback.
 */
class ThumbnailVideoService : Service() {

    /**
     * Controller that manages the action made on the thumbnail video view.
     */
    private var controller: ThumbnailVideoController? = null

    /**
     * Credentials of the video session.
     */
    private var videoCredentials: VideoCredentials? = null

    /**
     * Video settings to use for the video view.
     */
    private var videoSettings = VideoSettings(
        audioEnabled = true,
        videoEnabled = true,
        cameraSource = CameraOptions.CameraSource.FRONT_CAMERA
    )

    /**
     * Define which event stop the service if needed
     */
    override fun onCreate() {
        super.onCreate()
        log(Logger.Level.VERBOSE, "onCreate", null)

        // Tapping the thumbnail hands over to the full chatbox and video screens.
        controller = ThumbnailVideoController(this) { _ ->
            startChatboxAndVideo()
        }

        // Keep track of each subscription job under the caller name
        val caller = ThumbnailVideoService::class.java.name
        // Each subscription job is recorded in EventBus.jobs under this class name, so both jobs
        // sit together in one list.
        val stopRequestedJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<StopRequestedEvent>().collect {
                stopSelf()
            }
        }
        val stopRequestedCallerJobs = EventBus.jobs[caller]
        // The list is created on the first registration for this key and appended to after that.
        if (stopRequestedCallerJobs == null) {
            EventBus.jobs[caller] = mutableListOf(stopRequestedJob)
        } else {
            stopRequestedCallerJobs.add(stopRequestedJob)
        }

        // This is the same key as above, so the end job joins the stop job's list.
        val endCaller = ThumbnailVideoService::class.java.name
        val endRequestedJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<EndRequestedEvent>().collect {
                stopSelf()
            }
        }
        val endRequestedCallerJobs = EventBus.jobs[endCaller]
        if (endRequestedCallerJobs == null) {
            EventBus.jobs[endCaller] = mutableListOf(endRequestedJob)
        } else {
            endRequestedCallerJobs.add(endRequestedJob)
        }
    }

    /**
     * Stop the video when the service is not used anymore.
     */
    override fun onDestroy() {
        super.onDestroy()
        log(Logger.Level.VERBOSE, "onDestroy", null)
        controller?.close()
        unsubscribeEventBus(this)
    }

    /**
     * Read the credentials and settings from the intent and show the thumbnail video.
     *
     * @param intent The intent that triggers the action.
     * @param flags Additional data about this start request, see [Service].
     * @param startId The value identifying this start request.
     * @return The value from the Service super class [Service.onStartCommand]
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        log(Logger.Level.VERBOSE, "onStartCommand", null)

        // Get the credentials and settings from the extra, then restart the controller
        videoCredentials = Objects.requireNonNull(
            intent.getParcelableExtra<VideoCredentials>(VIDEO_CREDENTIALS_EXTRA_KEY),
            "The credentials are null"
        )
        val videoSettings = intent.getParcelableExtra<VideoSettings>(VIDEO_SETTINGS_EXTRA_KEY)
        // The settings extra is optional. Without it, the settings from an earlier start, or the
        // front-camera defaults, stay in effect.
        if (videoSettings != null) {
            this@ThumbnailVideoService.videoSettings = videoSettings
        }
        // Uses the field, not the local variable of the same name that shadows it.
        controller?.show(this@ThumbnailVideoService.videoSettings)

        // Asks the system to redeliver the start intent, with its extras, if the process is killed.
        return START_REDELIVER_INTENT
    }

    /**
     * This service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Start and display the chatbox and the video UI.
     */
    private fun startChatboxAndVideo() {
        val intent = Intent(this, ChatboxActivity::class.java)
        // Starting an activity from a Service context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        // Start the Video activity using the video credentials
        VideoActivity.start(
            this,
            videoCredentials!!,
            this.videoSettings,
            syncWithParentActivityOnceStarted = true
        )

        // Stop the service
        stopSelf()
    }

    companion object ThumbnailVideoServiceCompanion {
        /**
         * Extra key used to send/retrieve [VideoCredentials] in an [Intent].
         */
        private val VIDEO_CREDENTIALS_EXTRA_KEY =
            "${ThumbnailVideoService::class.java.simpleName}.VIDEO_CREDENTIALS_EXTRA"

        /**
         * Extra key used to send/retrieve [VideoSettings] in an [Intent].
         */
        private val VIDEO_SETTINGS_EXTRA_KEY =
            "${ThumbnailVideoService::class.java.simpleName}.VIDEO_SETTINGS_EXTRA"

        /**
         * Get the video credentials extra key.
         *
         * @return The video credentials extra key.
         */
        fun getVideoCredentialsExtraKey() = VIDEO_CREDENTIALS_EXTRA_KEY

        /**
         * Get the video settings extra key.
         *
         * @return The video settings extra key.
         */
        fun getVideoSettingsExtraKey() = VIDEO_SETTINGS_EXTRA_KEY
    }
}
