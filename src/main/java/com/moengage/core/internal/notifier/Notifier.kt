/*
 * Routes SDK events to observer registries: activity lifecycle changes go to the per-instance
 * AppStateNotifier, or, when no SdkInstance is known, to GlobalAppStateNotifier and its shared
 * state cache; storage encryption changes go to SdkTrackingStateNotifier; identity and logout
 * events go to UserStateNotifier. Each method wraps its payload in a DataMapImpl under fixed
 * string keys that observers read, and flags whether it should be handled asynchronously.
 * clearInstance removes the per-appId notifiers and, when asked, the global cache and observers.
 * Every access to the global cache list in this object holds the cache's lock.
 */
package com.moengage.core.internal.notifier

import android.app.Activity
import android.content.Intent

import com.moengage.core.internal.collection.impl.DataMapImpl
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.storage.StorageEncryptionState
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.appstate.GlobalAppStateNotifier
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateNotifier
import com.moengage.core.internal.notifier.userstate.UserState
import com.moengage.core.internal.notifier.userstate.UserStateData
import com.moengage.core.internal.notifier.userstate.UserStateNotifier
import com.moengage.core.internal.storage.database.DbAdapter

import java.util.LinkedHashMap

/**
 * This class holds responsibility for all notifications that needs to be sent to the Listeners
 * @suppress
 */
object Notifier {

    /**
     * Notify App lifecycle state change.
     *
     * @param [state] received app state meta
     * @param [activity] current activity instance
     * @param [instance] SDK instance of the current activity (if available, else null)
     */
    internal fun notifyActivityStateChange(
        state: AppState,
        activity: Activity,
        instance: SdkInstance?
    ) {
        // Without an SdkInstance the event is recorded in the shared state cache and sent to
        // global observers with shouldHandleAsync false, unlike the per-instance path below, which
        // passes true.
        if (instance == null) {
            Logger.print { "Core_Notifier notifyActivityStateChange() : " }
            // This cache is shared across callers, so each read or write of stateCache.cache here
            // holds stateCache.lock.
            val stateCache = GlobalAppStateNotifier.stateCache
            Logger.print { "Core_GlobalAppStateNotifier cacheState() : $state, ${activity.javaClass.name}" }
            // Built once, so the same object is both cached and handed to observers.
            val appStateData = AppStateData(
                state = state, shouldHandleAsync = false,
                data = createDataMapFor(activity)
            )
            // Ordinals 6 and 7 drop the cached states of this activity, 8 is never cached.
            when (state.ordinal) {
                // The stored activityInstance is compared with equals, so every cached entry for
                // this activity is removed, whatever its state, and the new state itself is not
                // added; e.g. two cached states for activity A followed by ordinal 6 for A leave
                // no entries for A.
                6, 7 -> synchronized(stateCache.lock) {
                    stateCache.cache.removeAll { cached ->
                        cached.data.map["activityInstance"] == activity
                    }
                }
                // Nothing is cached for this ordinal, but global observers are still notified
                // below.
                8 -> {}
                else -> synchronized(stateCache.lock) {
                    // Appending to the end keeps cached states in arrival order.
                    stateCache.cache.addLast(appStateData)
                }
            }
            // Called after the lock is released, so observers run without holding stateCache.lock.
            GlobalAppStateNotifier.notifyObservers(appStateData)
            return
        }
        // With an instance the state is not cached; only that instance's notifier is told.
        instance.logger.log { "Core_Notifier notifyActivityStateChange() : " }
        AppStateNotifier.getAppStateNotifier(instance).notifyObservers(
            AppStateData(
                state = state, shouldHandleAsync = true,
                data = createDataMapFor(activity)
            )
        )
    }

    /**
     * Builds the state data of the given activity: intent uri and extras (if any), name and instance.
     */
    private fun createDataMapFor(activity: Activity): DataMapImpl {
        // The uri and extras keys are set only when the intent and that value are non-null, while
        // the name and instance keys are always set.
        return DataMapImpl().apply {
            activity.intent?.data?.let { uri -> put("activityIntentUri", uri) }
            activity.intent?.extras?.let { extras -> put("activityIntentExtras", extras) }
            put("activityName", activity.javaClass.name)
            // The activity object itself is stored; the cache removal in notifyActivityStateChange
            // matches on this value to find one activity's states.
            put("activityInstance", activity)
        }
    }

    /**
     * Always reports ACTIVITY_ON_NEW_INTENT and builds its data from the new intent rather than an
     * activity, so there is no name or instance key, and it never touches the global state cache,
     * even when instance is null.
     */
    internal fun notifyActivityStateChange(intent: Intent, instance: SdkInstance?) {
        AppState.ACTIVITY_ON_NEW_INTENT.let { appState ->
            if (instance == null) {
                Logger.print { "Core_Notifier notifyActivityStateChange() : " }
                // Global observers get this event with shouldHandleAsync true, unlike the cached
                // lifecycle states above.
                GlobalAppStateNotifier
                    .notifyObservers(
                        AppStateData(
                            state = appState, shouldHandleAsync = true,
                            data = intent.getOnNewIntentStateData()
                        )
                    )
                return
            }
            instance.logger.log { "Core_Notifier notifyActivityStateChange() : " }
            AppStateNotifier.getAppStateNotifier(instance).notifyObservers(
                AppStateData(
                    state = appState, shouldHandleAsync = true,
                    data = intent.getOnNewIntentStateData()
                )
            )
        }
    }

    /**
     * Should be invoked when SDK storage state changes.
     *
     * @param [instance] SDK instance whose storage state changed
     * @param [previousDbState] Previous state of the database.
     * @param [currentDbState] Current state of the database.
     * @param [previousSdkAdapter] SDK instance before the state change.
     * @param [unEncryptedDbAdapter] DBAdapter of the unencrypted database.
     * @param [encryptedDbAdapter] DBAdapter of the encrypted database.
     *
     */
    internal fun notifySDKStorageStateChanged(
        instance: SdkInstance,
        previousDbState: StorageEncryptionState,
        currentDbState: StorageEncryptionState,
        previousSdkAdapter: SdkInstance,
        unEncryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        instance.logger.log { "Core_Notifier notifySDKStorageStateChanged() : " }
        // Delivered with shouldHandleAsync false; the encryption states are passed as enum names,
        // while the SdkInstance and both adapters are passed as objects.
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(instance).notifyObservers(
            SdkTrackingStateData(
                state = SdkTrackingState.SDK_STORAGE_STATE_CHANGED,
                shouldHandleAsync = false,
                data = DataMapImpl().apply {
                    put("previousStorageEncryptionState", previousDbState.name)
                    put("currentStorageEncryptionState", currentDbState.name)
                    // The previousSdkAdapter parameter is an SdkInstance despite its name, stored
                    // under the instance key.
                    put("previousStorageSdkInstance", previousSdkAdapter)
                    put("encryptedDBAdapter", encryptedDbAdapter)
                    put("unEncryptedDBAdapter", unEncryptedDbAdapter)
                }
            )
        )
    }

    /**
     * Notify user identity has been set
     * @param [instance] SDK instance
     */
    @JvmStatic
    internal fun onUserIdentitySet(instance: SdkInstance, identifiers: Map<String, String>) {
        instance.logger.log { "Core_Notifier onUserIdentitySet() : Identifiers: $identifiers" }
        // The message is logged through both the caller's logger and the logger of the notifier's
        // own sdkInstance.
        val notifier = UserStateNotifier.getUserStateNotifier(instance)
        notifier.sdkInstance.logger.log { "Core_UserStateNotifier onUserIdentitySet() : Identifiers: $identifiers" }
        notifier.notifyObservers(
            UserStateData(
                state = UserState.USER_IDENTITY_SET,
                shouldHandleAsync = true,
                data = DataMapImpl().apply { put("identities", identifiers) }
            )
        )
    }

    /**
     * Notify user identity has been updated
     * @param [instance] SDK instance
     */
    @JvmStatic
    internal fun onUserIdentityUpdated(
        instance: SdkInstance,
        userIdentifiers: Map<String, String>,
        previousUserIdentifiers: Map<String, String>
    ) {
        val notifier = UserStateNotifier.getUserStateNotifier(instance)

        notifier.sdkInstance.logger.log { "Core_Notifier onUserIdentityUpdated() : UserIdentifiers: $userIdentifiers, Previous Identifiers: $previousUserIdentifiers" }

        notifier.notifyObservers(
            UserStateData(
                state = UserState.USER_IDENTITY_UPDATED,
                shouldHandleAsync = true,
                data = DataMapImpl().apply {
                    // Both old and new identifier maps travel in one event, so observers can
                    // compare them without other state.
                    put("identities", userIdentifiers)
                    put("previousIdentities", previousUserIdentifiers)
                }
            )
        )
    }

    /**
     * LOGOUT_STARTED goes out with shouldHandleAsync false, unlike LOGOUT_COMPLETED below;
     * isForced is always true because no parameter sets it.
     */
    @JvmStatic
    internal fun onLogoutStarted(instance: SdkInstance) {
        instance.logger.log { "Core_Notifier onLogoutStarted() : " }
        val notifier = UserStateNotifier.getUserStateNotifier(instance)
        notifier.sdkInstance.logger.log { "Core_UserStateNotifier onLogoutStarted() : " }
        notifier
            .notifyObservers(
                UserStateData(
                    state = UserState.LOGOUT_STARTED,
                    shouldHandleAsync = false,
                    data = DataMapImpl().apply {
                        put("isForced", true)
                    }
                )
            )
    }

    /**
     * Same payload as onLogoutStarted, with isForced always true, but delivered with
     * shouldHandleAsync true.
     */
    @JvmStatic
    internal fun onLogoutCompleted(instance: SdkInstance) {
        instance.logger.log { "Core_Notifier onLogoutCompleted() : " }
        val notifier = UserStateNotifier.getUserStateNotifier(instance)
        notifier.sdkInstance.logger.log { "Core_UserStateNotifier onLogoutCompleted() : " }
        notifier
            .notifyObservers(
                UserStateData(
                    state = UserState.LOGOUT_COMPLETED,
                    shouldHandleAsync = true,
                    data = DataMapImpl().apply {
                        put("isForced", true)
                    }
                )
            )
    }

    /**
     * Clears states, cache and all observers added as per  instance
     *
     * @param [appId] workspace guid for the observers needs to be cleared
     * @param [removeGlobal] true if global observers need to be cleared
     *
     */
    internal fun clearInstance(appId: String, removeGlobal: Boolean) {
        Logger.print { "Core_Notifier clearInstance(): for $appId and shouldRemoveGlobalInstance: $removeGlobal" }
        // The notifier for appId is dropped from each of the four per-instance registries, whether
        // or not one was created.
        ActionNotifier.actionNotifiers.removeInstance(appId)
        UserStateNotifier.userStateNotifiers.removeInstance(appId)
        AppStateNotifier.appStateNotifiers.removeInstance(appId)
        SdkTrackingStateNotifier.sdkTrackingStateNotifier.removeInstance(appId)
        // The global cache and observers are not keyed by appId, so they are cleared only when the
        // caller requests it.
        if (removeGlobal) {
            val stateCache = GlobalAppStateNotifier.stateCache
            synchronized(stateCache.lock) {
                // Cleared under the same lock used when entries are added or removed in
                // notifyActivityStateChange.
                stateCache.cache.clear()
            }
            // The observer list is cleared without taking stateCache.lock.
            GlobalAppStateNotifier.observers.clear()
        }
    }
}
