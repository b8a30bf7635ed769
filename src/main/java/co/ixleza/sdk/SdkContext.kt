package co.ixleza.sdk

import android.app.Application
import android.content.Context

/**
 * The SDK's store over the database [dbName]: its services, the verification status, the visit
 * session and the device's verification, and the activity callbacks that follow the app.
 */
class SdkContext(context: Context, dbName: String) : SdkStore {

    internal val locator = DefaultServiceLocator(context.applicationContext ?: context, dbName)

    internal val keeper: EventKeeper
        get() = locator.keeper

    private val statusController = StatusController(this)

    private val statusListener = StatusSetListener()

    private val websiteSessionStore = WebsiteSessionStore(locator.preferences)

    internal val sessionState = SessionState(locator.preferences, locator.sessionHelper)

    internal val marker = VerificationCallback(this, locator.preferences)

    internal val verificationCallback: VerificationCallback
        get() = marker

    internal val sdkSession: SdkSession by lazy(SdkSessionFactory(this))

    internal val contextState: ContextState by lazy(StateFactoryLambda(this))

    internal val textOptIn: TextOptInTracker by lazy(StorageFactory(this))

    fun getLifecycleCallbacks(): Application.ActivityLifecycleCallbacks = locator.lifecycleTracker

    fun getStatusProvider(): StatusProvider = statusController

    fun getStatusListener(): SetListener = statusListener

    fun getSessionStore(): SessionStore = websiteSessionStore

    fun getMarker(): VerificationState = marker

    /** The visit session, its visits lasting [visitDuration] minutes. */
    fun getSession(visitDuration: Int?): VisitSession {
        visitDuration?.let { sessionState.visitDuration = it }
        return sessionState
    }
}
