package co.ixleza.sdk

import android.database.sqlite.SQLiteDatabase

/*
 * The SDK's roles as its callers name them; the classes beside them fill them: EventDispatcher is
 * the EventTracker and Dispatcher, SdkContext the SdkStore, StatusController the StatusProvider,
 * StatusSetListener the SetListener, SessionState the VisitSession and InfoService,
 * WebsiteSessionStore the SessionStore, VerificationCallback the VerificationState,
 * EventResult the Event, EventQueue the EventHistory, KeeperInitializer the DatabaseOpenListener,
 * TrackingApiClient the TrackingApi and DefaultServiceLocator the ServiceLocator.
 */

interface EventTracker

interface Dispatcher

interface SdkStore

interface SetListener

interface StatusProvider

interface SessionStore

interface VisitSession

interface VerificationState

interface EventHistory

/** What a stored event's signal carries. */
interface Event

/** A state held for the dispatcher that can be copied out, e.g. the events kept before sending. */
interface Session {
    fun snapshot(): Any
}

interface DatabaseOpenListener {
    fun onDatabaseReady(db: SQLiteDatabase)
}

/** The session data that a text opt-in is sent with, and the opt-in waiting to be sent. */
interface InfoService {
    val websiteId: WebsiteId?
    val sessionId: DeviceId?
    /** The opt-in payload waiting to be sent, "" when there is none. */
    val consentToken: String
    fun queueRaw(payload: String)
}

internal interface TrackingApi {
    fun verifyWebsite(websiteId: WebsiteId, sdkVersion: String): BaseResponse?
    fun sendEvents(list: List<EventDTO>): BaseResponse?
    fun postTextOptIn(textOptInEventJSON: String): BaseResponse?
}

interface ServiceLocator {
    val errorReporter: ErrorReporter
    val eventConverter: EventConverter
    val settingsHolder: Settings
}

/** The installation's device id. */
data class DeviceId(val value: String)
