/*
 * A content provider that serves no data and every query, insert, update, delete or type lookup
 * throws; its use is the onCreate hook the system runs when it creates the provider. That hook
 * stores the instance in a static field, takes the Application from the context and registers
 * lifecycle callbacks on it. The callbacks keep two activity slots current: the activity now
 * resumed and the first activity ever resumed.
 */
package com.torbedex.bridge

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.torbedex.bridge.models.WeakProperty
import com.torbedex.bridge.utils.FWLogUtils

class FWInitializationProvider : ContentProvider() {
    companion object {
        /**
         * Lets Java callers read this as a plain static field; it stays null until the system runs
         * onCreate.
         */
        @JvmField
        var sInstance: FWInitializationProvider? = null
    }
    /**
     * The nullable cast turns a null application context into null, but a non-null context that is
     * not an Application throws ClassCastException.
     */
    private var application: Application? = null

    /**
     * Both slots go through WeakProperty and start at null; only the lifecycle callbacks below
     * write them.
     */
    var resumedActivity: Activity? by WeakProperty(null)
    var mainActivity: Activity? by WeakProperty(null)

    /**
     * Every data operation fails with IllegalStateException, so the provider is never usable as a
     * data source.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw IllegalStateException("Not allowed.")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("Not allowed.")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("Not allowed.")
    }
    override fun onCreate(): Boolean {
        // Assigned before the context check, so sInstance is set even when the next line throws.
        sInstance = this
        val context = context ?: throw IllegalStateException("Context cannot be null")
        application = context.applicationContext as Application?

        val applicationContext = application
        // In this branch no callbacks are registered, so resumedActivity and mainActivity stay
        // null.
        if (applicationContext == null) {
            FWLogUtils.log(Log.WARN) {
                "Deferring initialization because `applicationContext` is null."
            }
        } else {
            // Track the resumed activity and the first activity that was ever resumed
            applicationContext.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                // Example: A resumes, so resumed is A and main is A; then B resumes, so resumed is
                // B and main stays A.
                override fun onActivityResumed(activity: Activity) {
                    resumedActivity = activity
                    if (mainActivity == null) {
                        mainActivity = activity
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    // Clears only when the paused activity is still the recorded one, so a pause
                    // for A does not wipe a later-recorded B.
                    if (resumedActivity == activity) {
                        resumedActivity = null
                    }
                }

                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }

        // Reports a successful load even when the callbacks were not registered.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        throw IllegalStateException("Not allowed.")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw IllegalStateException("Not allowed.")
    }
}
