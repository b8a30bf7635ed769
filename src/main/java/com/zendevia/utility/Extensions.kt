/*
 * Wraps PackageManager and Bundle lookups so callers get one API on every Android level, taking
 * the typed-flag or class-checked call on Android 13 (TIRAMISU) and above and the older int-flag
 * or untyped call below it.
 */
package com.zendevia.utility

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import java.io.Serializable

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getApplicationInfoCompat(flags: Int? = null): ApplicationInfo {
    // A null flags argument becomes zero on both branches, so no optional fields are requested.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getApplicationInfo(
            packageName,
            PackageManager.ApplicationInfoFlags.of(flags?.toLong() ?: 0)
        )
    } else {
        packageManager.getApplicationInfo(packageName, (flags ?: 0))
    }
}

fun Context.getPackageInfoCompat(flags: Int? = null): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags?.toLong() ?: 0)
        )
    } else {
        packageManager.getPackageInfo(packageName, (flags ?: 0))
    }
}

/**
 * Reified T supplies the class for the typed lookup and the cast on older releases.
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        getSerializable(key) as T?
    }
