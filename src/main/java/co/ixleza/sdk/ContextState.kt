/*
 * Reads device and app facts from the Android context into a ContextInfo (screen size in pixels,
 * model, OS release, phone or tablet, package version, id and first install time), which params()
 * turns into event attributes.
 */
package co.ixleza.sdk

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build

/**
 * The device and app facts sent with events when context info tracking is on.
 */
data class ContextInfo(
    val size: Size?,
    val modelName: String?,
    val platform: String?,
    val version: String?,
    val deviceType: String?,
    val versionName: String?,
    val versionBuild: String?,
    val appId: String?,
    val installDate: Long?,
    val sdkVersion: String
)

/**
 * Reads the device and app facts for the store's context.
 */
class ContextState internal constructor(private val owner: SdkContext) {

    fun contextInfo(): ContextInfo {
        val app = owner.locator.appContext
        val metrics = app.resources.displayMetrics
        // Tablet means a screen layout size class of large or above: a large or xlarge class gives
        // tablet, a normal or small one gives phone.
        val tablet = (app.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
        // If the package info cannot be found, the version fields and install date come out null
        // instead of the call failing.
        val info = try {
            app.packageManager.getPackageInfo(app.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return ContextInfo(
            size = Size(metrics.widthPixels, metrics.heightPixels),
            modelName = Build.MODEL,
            platform = "android",
            version = Build.VERSION.RELEASE,
            deviceType = if (tablet) "tablet" else "phone",
            versionName = info?.versionName,
            versionBuild = info?.longVersionCode?.toString(),
            appId = app.packageName,
            installDate = info?.firstInstallTime,
            sdkVersion = Settings.SDK_VERSION
        )
    }

    /** The facts as event attributes. */
    fun params(): HashMap<String, String> = EventKind.APP_VISIT.toParams(contextInfo())
}
