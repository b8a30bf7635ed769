package co.ixleza.sdk

import android.content.Context
import android.content.SharedPreferences

/**
 * Builds and holds the SDK's services for one store: the database of events, the HTTP API and the
 * session helper, each made when first used.
 */
internal class DefaultServiceLocator(val appContext: Context, dbName: String) : ServiceLocator {

    val preferences: SharedPreferences = appContext.getSharedPreferences("ixleza_sdk", Context.MODE_PRIVATE)

    override val errorReporter = ErrorReporter()

    override val eventConverter = EventConverter()

    override val settingsHolder: Settings by lazy(SettingsLambda)

    val trackingApi: TrackingApi by lazy { TrackingApiClient(this, RequestBuilder()) }

    val sessionHelper: SessionHelper by lazy(SessionHelperFactory(this))

    val lifecycleTracker: ActivityLifecycleListener by lazy(ServiceLocatorLambda)

    val keeper: EventKeeper = EventKeeper(EventDatabaseHelper(appContext, dbName, this))
}
