// Stand-in for the published marketing SDK's storage layer (com.moengage.core.internal.storage),
// which no registry serves: per-instance preferences and database, the common preferences, file
// saving, and the hand-over of module data when the storage encryption state changes.
package com.moengage.core.internal.storage

import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.storage.DBMigrationHandler
import com.moengage.core.internal.model.storage.StorageEncryptionState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.storage.database.DbAdapter
import java.io.File
import java.io.InputStream

/** Typed access to one preference file. */
public class SharedPrefAccessor(public val preferences: SharedPreferences?) {
    public fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    public fun getString(key: String, defaultValue: String?): String? = preferences?.getString(key, defaultValue) ?: defaultValue

    public fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    public fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences?.getBoolean(key, defaultValue) ?: defaultValue

    public fun putLong(key: String, value: Long) {
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    public fun getLong(key: String, defaultValue: Long = 0L): Long = preferences?.getLong(key, defaultValue) ?: defaultValue

    public fun removeKey(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }
}

public object StorageProvider {
    private val adapters = CachedInstanceProvider<DbAdapter>()

    /** Preferences shared by all instances. */
    public fun getCommonSharedPreferenceAccessor(context: Context): SharedPrefAccessor =
        SharedPrefAccessor(context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE))

    public fun getSharedPreference(context: Context, sdkInstance: SdkInstance): SharedPrefAccessor =
        SharedPrefAccessor(context.getSharedPreferences("pref_moe_${sdkInstance.instanceMeta.instanceId}", Context.MODE_PRIVATE))

    public fun getDbAdapter(context: Context, sdkInstance: SdkInstance): DbAdapter =
        adapters.getOrPut(sdkInstance.instanceMeta.instanceId) { DbAdapter(context.applicationContext, sdkInstance) }
}

/** Saves downloaded files under the instance's own folder. */
public class FileManager(private val context: Context, private val sdkInstance: SdkInstance) {
    public fun saveFile(path: String, fileName: String, inputStream: InputStream): File {
        val folder = File(File(context.filesDir, "moengage/${sdkInstance.instanceMeta.instanceId}"), path)
        folder.mkdirs()
        val file = File(folder, fileName)
        file.outputStream().use { inputStream.copyTo(it) }
        return file
    }
}

/**
 * Moves a module's data into the storage that is now in use, using the adapters and the previous
 * instance that the SDK_STORAGE_STATE_CHANGED data carries.
 */
internal fun handleStorageConfigurationChange(
    context: Context,
    sdkInstance: SdkInstance,
    migrationHandler: DBMigrationHandler,
    data: SdkTrackingStateData,
    tag: String,
) {
    try {
        sdkInstance.logger.log { "$tag handleStorageConfigurationChange() : $data" }
        val map = data.data.map
        val currentState = StorageEncryptionState.valueOf(map["currentStorageEncryptionState"] as String)
        val previousInstance = map["previousStorageSdkInstance"] as SdkInstance
        val encryptedAdapter = map["encryptedDBAdapter"] as DbAdapter
        val unEncryptedAdapter = map["unEncryptedDBAdapter"] as DbAdapter
        if (currentState == StorageEncryptionState.ENCRYPTED) {
            migrationHandler.handleEncryptedStateMigration(context, sdkInstance, previousInstance, encryptedAdapter, unEncryptedAdapter)
        } else {
            migrationHandler.handleNonEncryptedStateMigration(previousInstance, encryptedAdapter, unEncryptedAdapter)
        }
    } catch (t: Throwable) {
        sdkInstance.logger.log(Logger.ERROR, t) { "$tag handleStorageConfigurationChange() : " }
    }
}
