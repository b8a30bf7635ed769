// Stand-in for the published marketing SDK's process-wide state, resources and cache.
package com.moengage.core.internal.global

import android.content.Context
import android.os.Build
import com.moengage.core.internal.model.AppMeta
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

public object GlobalState {
    /** True while an activity of the app is started. */
    @Volatile
    @JvmField
    public var isForeground: Boolean = false

    @Volatile
    @JvmField
    public var isDebugBuild: Boolean = false
}

public object GlobalResources {
    /** Runs process-wide work off the caller's thread. */
    public val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }
}

public object GlobalCache {
    private var appMeta: AppMeta? = null

    /** The app's version, read once from the package manager. */
    @Synchronized
    public fun getAppMeta(context: Context): AppMeta {
        appMeta?.let { return it }
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
        return AppMeta(info.versionName ?: "", versionCode).also { appMeta = it }
    }
}
