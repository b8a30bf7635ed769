/*
 * Holds the shared SDK session state and the entry points built on it. initSdk configures and
 * starts the library, and releases and restarts it if it is already initialised.
 * SetupRingApplierCallback, SetupWatchApplierCallback and GetHandCamCallback fill the weak fields,
 * and the suspend functions read them, so a ring applier must be created before applyRingEffect or
 * setRingPosition is called. Each suspend call wraps one callback-based library call in a
 * CompletableDeferred and awaits it, so the coroutine resumes when the matching callback completes
 * it, and any failure is rethrown from await.
 */
package com.samsung.ecomm.perfect_lib

import android.content.Context
import android.net.http.HttpResponseCache
import android.util.Log
import com.renvivel.perfectlib.Configuration
import com.renvivel.perfectlib.DebugMode
import com.renvivel.perfectlib.Functionality
import com.renvivel.perfectlib.HandCam
import com.renvivel.perfectlib.Path
import com.renvivel.perfectlib.PerfectLib
import com.renvivel.perfectlib.RingVtoApplier
import com.renvivel.perfectlib.WatchVtoApplier
import com.renvivel.perfectlib.RingParameter
import com.renvivel.perfectlib.RingPosition
import com.renvivel.perfectlib.VtoSetting
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import java.io.IOException
import unnamed.LogLevel
import unnamed.VTODevice

object SdkUtility {
    // Held weakly: the try-on screen's HandCam and its applier, cleared when the screen ends.
    var watchVtoApplier: WeakReference<WatchVtoApplier>? = null
    /**
     * Written by GetHandCamCallback when a camera is created.
     */
    var handCam: WeakReference<HandCam>? = null
    /**
     * Written by SetupRingApplierCallback; both ring functions and SetRingPositionCallback read it
     * through get(), so a collected applier counts the same as no applier.
     */
    var ringVtoApplier: WeakReference<RingVtoApplier>? = null

    /** Applies the ring on the finger; throws what the applier fails with. */
    suspend fun applyRingEffect(guid: String, position: RingPosition) {
        // Completed by ApplyRingEffectCallback when the applier reports back.
        val applied = CompletableDeferred<Unit>()
        // The one guid serves as both the product guid and the SKU guid, and the position is
        // passed as the ring parameter of this single setting.
        val setting = VtoSetting.builder().setProductGuid(guid).setSkuGuid(guid)
            .setParameter(RingParameter.builder().ringPosition(position).build()).build()
        // When the field is null or its referent has been collected, the safe-call chain yields
        // null and the IllegalStateException is thrown instead of awaiting a deferred that no
        // callback would complete.
        ringVtoApplier?.get()?.apply(listOf(setting), ApplyRingEffectCallback(applied, guid))
            ?: throw IllegalStateException("SdkUtility no ring applier")
        // Resumes with Unit on success, or rethrows the Throwable built in ApplyRingEffectCallback
        // on failure.
        applied.await()
    }

    /** Moves the applied ring to the finger; throws what the applier fails with. */
    suspend fun setRingPosition(position: RingPosition) {
        val moved = CompletableDeferred<Unit>()
        // This call only fetches the current effect ids; SetRingPositionCallback then moves the
        // ring and completes the deferred, or fails it when no ring effect has been applied yet.
        ringVtoApplier?.get()?.getEffectIds(SetRingPositionCallback(moved, position))
            ?: throw IllegalStateException("SdkUtility no ring applier")
        moved.await()
    }

    /**
     * Chooses a branch by PerfectLib state: a fresh init, a release followed by a rerun of itself
     * with the same arguments, or joining an init that is already running.
     */
    fun initSdk(
        device: VTODevice,
        context: Context,
        initialCallback: InitialisePerfectSdkCallback,
        countryCode: String,
        localeCode: String,
        logInfoEnabled: Boolean,
        developerMode: Boolean,
    ) {
        // A fresh init starts only when the SDK is neither INITIALIZING nor INITIALIZED. While
        // INITIALIZING, initialCallback waits for the running init's result.
        if (PerfectLib.getState() != PerfectLib.State.INITIALIZING && PerfectLib.getState() != PerfectLib.State.INITIALIZED) {
            // The cache lives in an "http" folder under the app cache dir; an IOException from
            // install is only logged, and init goes on without the cache.
            val cacheDir = File(context.cacheDir, "http")

            try {
                val cacheSize = 10 * 1024 * 1024L // 10 MiB
                HttpResponseCache.install(cacheDir, cacheSize)
                context.sendLogs(LogLevel.INFO, "SdkUtility [enableHttpCache] success")
            } catch (e: IOException) {
                context.sendLogs(LogLevel.ERROR, "SdkUtility [enableHttpCache] failed $e")
            }

            context.sendLogs(LogLevel.INFO, "SdkUtility SDK version= + ${PerfectLib.getVersion()}")
            context.sendLogs(LogLevel.INFO, "SdkUtility Country code: ${countryCode}, Locale code: ${localeCode}")

            // Wraps initialCallback so that success is reported only after both the country code
            // and the locale code are accepted; a rejected code is reported through onFailure
            // instead.
            val wrappedCallback = object : PerfectLib.InitialCallback {
                override fun onFailure(
                    initialException: Throwable,
                    preloadErrorMap: Map<String, Throwable>
                ) {
                    context.sendLogs(
                        LogLevel.ERROR,
                        "SdkUtility SDK init failed. preload error=$preloadErrorMap"
                    )
                    initialCallback.onFailure(initialException)
                }

                override fun onInitialized(
                    availableFunctionalities: Set<Functionality>,
                    unavailableFunctionalities: Map<String, Throwable>
                ) {
                    PerfectLib.setMaxCacheSize(50)
                    val countrySet = PerfectLib.setCountryCode(countryCode)
                    // The country code is checked before the locale code, and the first rejected
                    // code returns early, so at most one onFailure is sent and that run never
                    // reports success.
                    if (!countrySet) {
                        initialCallback.onFailure(
                            Throwable(Exception("Failed to set country code ${countryCode} "))
                        )
                        return
                    }
                    val localeSet = PerfectLib.setLocaleCode(localeCode)
                    if (!localeSet) {
                        initialCallback.onFailure(
                            Throwable(Exception("Failed to set locale code ${localeCode}"))
                        )
                        return
                    }
                    context.sendLogs(
                        LogLevel.INFO,
                        "SdkUtility [onInitialized] availableFunctionalities=$availableFunctionalities",
                    )
                    initialCallback.callback(Result.success(Unit))
                }
            }

            val assetPath: String?

            val supportFilePath: String = when (device) {
                // Both devices keep their files under filesDir/WatchVto and differ only in the
                // sub-folder, which supportFilePathSub repeats for the directory scan below.
                VTODevice.WATCH -> context.filesDir.path + "/WatchVto/SupportFiles"
                VTODevice.RING -> context.filesDir.path + "/WatchVto/RingSupportFiles"
            }

            val supportFilePathSub = when (device) {
                VTODevice.WATCH -> "/SupportFiles"
                VTODevice.RING -> "/RingSupportFiles"
            }

            var folderName: String? = null

            // The model path uses the first sub-directory of the support files folder
            val directory = File(context.filesDir.path + "/WatchVto" + supportFilePathSub)
            // folderName stays null for a missing folder, a plain file at that path, a null result
            // from listFiles, or a folder with no sub-directories; otherwise the first directory
            // in listFiles order wins, and that order is not sorted.
            if (directory.exists() && directory.isDirectory) {
                val files = directory.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.isDirectory) {
                            folderName = file.name
                            break
                        }
                    }
                }
            }



            // For example, WATCH with a subfolder "v1" gives filesDir/WatchVto/SupportFiles/v1.
            // With no subfolder yet, no model path is set and the library's own models are used.
            assetPath = folderName?.let { "$supportFilePath/$it" }

            // The config file always comes from the app assets, choosing the ring or watch
            // variant, even when the model path points at files under filesDir.
            val assetModelPath =
                if (device == VTODevice.WATCH) "perfectlib/config.json" else "perfectlib/ring_config.json"

            // Developer mode follows the caller's flag, while mapping mode is always on and the
            // user id is always null.
            val configuration = Configuration.builder()
                .setConfigFile(Path.assets(assetModelPath))
                .setModelPath(assetPath?.let { PerfectLib.ModelPath.file(it) })
                .setDeveloperMode(developerMode)
                .setMappingMode(true)
                .setUserId(null).build()

            // Verbose logging goes both to logcat and to files in the "data" folder of the cache
            // dir, and it is set before init is called.
            if (logInfoEnabled) {
                PerfectLib.setDebugMode(
                    DebugMode.builder().enableLogcat(Log.VERBOSE)
                        .enableFileLogger(File(context.cacheDir, "data"), Log.VERBOSE).build()
                )
            }
            PerfectLib.init(context, configuration, wrappedCallback)
        } else if (PerfectLib.getState() == PerfectLib.State.INITIALIZED) {
            context.sendLogs(LogLevel.INFO, "Releasing SDK...")
            // The repeat call runs inside the release callback, after the release has finished, so
            // it tests the state again instead of assuming it.
            PerfectLib.release {
                context.sendLogs(LogLevel.INFO, "SDK Released, Performing Init again")
                initSdk(
                    device,
                    context,
                    initialCallback,
                    countryCode,
                    localeCode,
                    logInfoEnabled,
                    developerMode
                )
            }
        } else if (PerfectLib.getState() == PerfectLib.State.INITIALIZING) {
            // The library keeps a callback given while it initializes and calls it with that
            // init's result; the configuration passed here is not applied.
            PerfectLib.init(context, Configuration.DEFAULT, object : PerfectLib.InitialCallback {
                // Preload errors are dropped here, and unlike the fresh-init path, no country or
                // locale code is set or checked before success is reported.
                override fun onFailure(initialException: Throwable, preloadErrorMap: Map<String, Throwable>) =
                    initialCallback.onFailure(initialException)

                override fun onInitialized(availableFunctionalities: Set<Functionality>, unavailableFunctionalities: Map<String, Throwable>) =
                    initialCallback.callback(Result.success(Unit))
            })
        }
    }
}
