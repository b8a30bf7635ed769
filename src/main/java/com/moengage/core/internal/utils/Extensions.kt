/*
 * Holds JSON null-pruning helpers and a package lookup that works across SDK levels. The two
 * filterNonNull extensions call each other recursively. Each copies an array or object, dropping
 * null entries and any nested array or object that is empty after its own pruning.
 */
package com.moengage.core.internal.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import org.json.JSONArray
import org.json.JSONObject

/*
 * Filter out null from array
 */
internal fun JSONArray.filterNonNull(): JSONArray {
    val list = JSONArray()
    for (i in 0 until this.length()) {
        // isNull is true for JSONObject.NULL entries, which are skipped, so later items move down:
        // [1, null, 2] becomes [1, 2].
        if (this.isNull(i)) continue
        val item = this.get(i)
        when (item) {
            is JSONArray -> {
                val newArray = item.filterNonNull()
                // A nested array that is empty after filtering is dropped, so [[null], 3] becomes
                // [3].
                if (newArray.length() > 0) {
                    list.put(newArray)
                }
            }
            is JSONObject -> {
                val newObject = item.filterNonNull()
                if (newObject.length() > 0) {
                    list.put(newObject)
                }
            }
            else -> {
                list.put(this.get(i))
            }
        }
    }
    return list
}

internal fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo {
    // From TIRAMISU on, the flag goes through PackageInfoFlags. Older levels use the deprecated
    // int overload. Both request the package's activities.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        this.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    }
}

/*
 * Filter out null from object
 */
internal fun JSONObject.filterNonNull(): JSONObject {
    val resultJsonObject = JSONObject()
    val keysIterator = this.keys()

    while (keysIterator.hasNext()) {
        val key = keysIterator.next()
        // JSONObject.NULL != null.
        // So in android opt a Object if the value is JSONObject.NULL the getters can raise an
        // NPE. Hence use opt or get instead of using isNull(index).
        val value = this.opt(key)
        // opt returns JSONObject.NULL for explicit nulls, so both checks are needed to skip them.
        if (value != null && value != JSONObject.NULL) {
            when (value) {
                is JSONObject -> {
                    val processedValue = value.filterNonNull()
                    // processedValue is never null, so this only drops empty results:
                    // {"a":{"b":null},"c":1} becomes {"c":1}.
                    if (processedValue?.length() != 0) {
                        resultJsonObject.put(key, processedValue)
                    }
                }
                is JSONArray -> {
                    val processedArray = value.filterNonNull()
                    if (processedArray.length() > 0) {
                        resultJsonObject.put(key, processedArray)
                    }
                }
                else -> {
                    resultJsonObject.put(key, value)
                }
            }
        }
    }
    return resultJsonObject
}
