/*
 * Runs the video session as an Android service. start() passes the credentials in an intent, and
 * onStartCommand builds a VideoSession from them or stops itself when they are absent. onCreate
 * subscribes to end and stop requests on the event bus, and each of these calls stopSelf. It also
 * records those jobs in EventBus.jobs. onDestroy and onTaskRemoved both go through stopService,
 * which clears the running flag, stops the session and cancels the event bus jobs.
 */
package com.quavitro.conversation.sdk.feature.video

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.utils.logger.Logger
import core.EndFlowAdapter
import core.EndRequestedEvent
import core.StopFlowAdapter
import core.StopRequestedEvent
import core.VideoSession
import eventbus.EventBus
import eventbus.cancelEventBusJobs
import kotlinx.coroutines.flow.FlowCollector
import logging.log

internal class VideoService : Service() {
    /**
     * Set only when a start command carries credentials, and null otherwise, so stopping without a
     * session does nothing to it.
     */
    private var session: VideoSession? = null

    companion object {
        internal val VIDEO_CREDENTIALS_EXTRA = "${VideoService::class.simpleName}.VIDEO_CREDENTIALS_EXTRA"

        /**
         * Kept in the companion object, so it is shared across the process. It is set on every
         * start command and cleared in stopService.
         */
        private var running = false
        fun isRunning() = running

        fun start(context: Context, credentials: VideoCredentials) {
            Intent(context, VideoService::class.java).also {
                it.putExtra(VIDEO_CREDENTIALS_EXTRA, credentials)
                context.startService(it)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        log(Logger.Level.VERBOSE, ::onCreate.name, null)

        val endCaller = VideoService::class.java.name
        // The collector calls stopSelf from the event bus scope, which leads the system to call
        // onDestroy and from there stopService.
        val endJob = QuaviTroSDK.eventBusScope {
            EventBus.events().collect(EndFlowAdapter(object : FlowCollector<EndRequestedEvent> {
                override suspend fun emit(value: EndRequestedEvent) {
                    stopSelf()
                }
            }))
        }
        // Jobs are kept under the caller's class name so they can be cancelled on release
        if (EventBus.jobs[endCaller] == null) {
            // The first registration creates the list and later ones append, so repeated onCreate
            // calls add more jobs under the same key.
            EventBus.jobs[endCaller] = mutableListOf(endJob)
        } else {
            EventBus.jobs[endCaller]!!.add(endJob)
        }

        // This is the same key as the end job, so both jobs end up in one list.
        val stopCaller = VideoService::class.java.name
        val stopJob = QuaviTroSDK.eventBusScope {
            EventBus.events().collect(StopFlowAdapter(object : FlowCollector<StopRequestedEvent> {
                override suspend fun emit(value: StopRequestedEvent) {
                    stopSelf()
                }
            }))
        }
        if (EventBus.jobs[stopCaller] == null) {
            EventBus.jobs[stopCaller] = mutableListOf(stopJob)
        } else {
            EventBus.jobs[stopCaller]!!.add(stopJob)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        log(Logger.Level.VERBOSE, ::onDestroy.name, null)
        stopService()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        log(Logger.Level.VERBOSE, ::onStartCommand.name, null)
        // Without the extra, credentials is null and the service stops itself instead of opening a
        // session.
        val credentials = intent.getParcelableExtra<VideoCredentials>(VIDEO_CREDENTIALS_EXTRA)
        if (credentials != null) {
            session = VideoSession(this, credentials)
        } else {
            log(Logger.Level.ERROR, "The video credentials are null", null)
            stopSelf()
        }
        running = true
        // The system does not recreate the service after killing it, so a new session needs a
        // fresh start() call with credentials.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        log(Logger.Level.VERBOSE, ::onTaskRemoved.name, null)
        // Removing the app's task ends the session the same way that destroying the service does.
        stopService()
    }

    /**
     * Reached from both onDestroy and onTaskRemoved, so it can run more than once for the same
     * service.
     */
    private fun stopService() {
        log(Logger.Level.VERBOSE, "release", null)
        running = false
        session?.stop()
        cancelEventBusJobs()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
