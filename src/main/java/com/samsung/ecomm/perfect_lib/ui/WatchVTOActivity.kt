/*
 * Runs a virtual try-on screen that streams the back camera through CameraX into a HandCam
 * instance and draws the Compose UI over a CameraView. onCreate copies catalog lists, texts,
 * colors and callbacks from PerfectLib into shared globals. A LaunchedEffect then fetches the
 * camera provider and preview size on the IO dispatcher, builds the analysis and preview use
 * cases, and on the main thread hands the preview to the CameraView and runs CameraXInitializer to
 * bind the camera and create HandCam. Analysis frames reach HandCam only once its success callback
 * has stored it in SdkUtility.handCam. Back press sets isShuttingDown, clears the analyzer and
 * lets CameraShutdownRunnable unbind, stop HandCam and finish, while onDestroy clears the
 * SdkUtility references.
 */
package com.samsung.ecomm.perfect_lib.ui

import android.content.res.Configuration
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.common.util.concurrent.ListenableFuture
import com.renvivel.perfectlib.CameraView
import com.renvivel.perfectlib.HandCam
import com.renvivel.perfectlib.HandCam.ScaleModelAccuracy
import com.renvivel.perfectlib.HandCamResult
import com.renvivel.perfectlib.OnCompleteListener
import com.renvivel.perfectlib.PerfectTask
import com.samsung.ecomm.perfect_lib.PerfectLib
import com.samsung.ecomm.perfect_lib.PreviewSizeUtils
import com.samsung.ecomm.perfect_lib.SdkUtility
import com.samsung.ecomm.perfect_lib.sendLogs
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel
import com.samsung.ecomm.perfect_lib.view_model.WatchVTOViewModel
import com.samsung.shared_vto.BandList
import com.samsung.shared_vto.CaseList
import com.samsung.shared_vto.ColorList
import com.samsung.shared_vto.DebugMode
import com.samsung.shared_vto.IsChartLoaded
import com.samsung.shared_vto.OnApplyEffect
import com.samsung.shared_vto.OnBackPressed
import com.samsung.shared_vto.OnClearEffect
import com.samsung.shared_vto.OnDebugLogsButtonPressed
import com.samsung.shared_vto.OnEventSent
import com.samsung.shared_vto.OnLogsSent
import com.samsung.shared_vto.OnResetPressed
import com.samsung.shared_vto.OnSkinRegion
import com.samsung.shared_vto.PageSource
import com.samsung.shared_vto.SColorOf
import com.samsung.shared_vto.SVTOBand
import com.samsung.shared_vto.SVTOCase
import com.samsung.shared_vto.SVTOColor
import com.samsung.shared_vto.SVTOWatch
import com.samsung.shared_vto.SkinRegion
import com.samsung.shared_vto.UIColors
import com.samsung.shared_vto.UITexts
import com.samsung.shared_vto.VTORecompositionKey
import com.samsung.shared_vto.WatchList
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.withContext
import unnamed.ColorOf
import unnamed.LogLevel
import unnamed.VTODevice

internal class WatchVTOActivity : ComponentActivity(), CameraXConfig.Provider {
    private val watchVTOViewModel: WatchVTOViewModel by viewModels()
    /**
     * Not used by this class itself; it is passed to AppContent together with the watch view
     * model.
     */
    internal val ringViewModel: RingVTOViewModel by viewModels()
    /**
     * Null until CameraXInitializer assigns the result of HandCam.create, so the lifecycle
     * overrides below do nothing before the camera is set up.
     */
    internal var handCam:HandCam?=null

    /** Limits the cameras CameraX makes available to the back camera. */
    override fun getCameraXConfig(): CameraXConfig {
        val base = Camera2Config.defaultConfig()

        return CameraXConfig.Builder.fromConfig(base).apply {
            // CameraXInitializer binds with the same DEFAULT_BACK_CAMERA selector, so the limiter
            // and the binding must keep naming the same lens.
            setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA)
        }.build()
    }


    /**
     * Returns the nearest supported resolution for the first camera in cameraIdList that reports
     * LENS_FACING_BACK; the return inside forEach leaves the whole function, so later back cameras
     * are never examined.
     */
    @Throws(CameraAccessException::class)
    private fun getPreviewSize(): Size? {
        val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager

        cameraManager.cameraIdList.forEach { id ->
            val facing =
                cameraManager.getCameraCharacteristics(id).get(
                    CameraCharacteristics.LENS_FACING
                )
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                // The map or its sizes can be null, and that null is passed on to
                // findNearestResolution as it is.
                val sizes = cameraManager.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?.getOutputSizes(ImageFormat.YUV_420_888)

                // Shared PreviewSizeUtils instance, created on first use
                val context = application.applicationContext
                // Double-checked creation: the second INSTANCE check inside the lock stops two
                // threads from each building an instance.
                val previewSizeUtils = PreviewSizeUtils.INSTANCE ?: synchronized(PreviewSizeUtils.Companion) {
                    PreviewSizeUtils.INSTANCE ?: PreviewSizeUtils(context).also { PreviewSizeUtils.INSTANCE = it }
                }

                return previewSizeUtils
                    .findNearestResolution(application.applicationContext, sizes)
            }
        }
        // Reached only when no camera faces back; the caller's fallback handles only a null
        // result, so this exception goes to the catch in onCreate's LaunchedEffect and
        // initialization stops there.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }


    /**
     * Volatile because onBack writes it on the main thread while the analyzer reads it on
     * imageAnalysisExecutor's thread.
     */
    @Volatile private var isShuttingDown = false
    private var isFirstFrame = true

    /* ---------------------------------------------------------
     * Analysis
     * ------------------------------------------------------- */
    private var imageAnalysisExecutor: ExecutorService? = null
    /**
     * Built inside onCreate's LaunchedEffect; it stays null if back is pressed before that work
     * finishes.
     */
    private var imageAnalyser: ImageAnalysis? = null





    /**
     * Listener given to handCam.stop; a successful stop is logged with the device type, and a
     * failed one with the exception's class name and message, each falling back to a placeholder
     * when null.
     */
    private class ShutdownListener(
        private val activity: WatchVTOActivity,
        private val type: String,
    ) : OnCompleteListener {
        override fun onComplete(task: PerfectTask<Any?>) {
            if (task.isSuccessful) {
                activity.sendLogs(
                    LogLevel.DEBUG, "watch_vto_shutdown_complete",
                    mapOf(
                        "type" to type
                    )
                )
            } else {
                val exception = task.exception
                val errorMessage = exception?.message ?: "Unknown error"
                activity.sendLogs(LogLevel.DEBUG, "error: watch vto shutdown failure $exception",
                    mapOf(
                        "type" to type,
                        "entry_point" to "WATCH_VTO",
                        "error_code" to (exception?.javaClass?.simpleName ?: "UNKNOWN"),
                        "error_message" to errorMessage,
                        "afterStart" to false
                    ))
            }
        }
    }

    /**
     * Runs on the main executor after the provider future completes. The unbind step and the
     * HandCam step sit in separate try blocks, so a failure in one does not skip the other.
     */
    private class CameraShutdownRunnable(
        private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        private val activity: WatchVTOActivity,
        private val shutdownListener: ShutdownListener
    ) : Runnable {
        override fun run() {
            try {
                // The listener fires only after the future is done, so get() returns at once
                // instead of blocking.
                val cameraProvider = cameraProviderFuture.get()
                // isBound is read before unbindAll, so the logged status shows the state before
                // unbinding. If imageAnalyser was never built, the !! throws, the catch below logs
                // it and unbindAll is not reached.
                val isBoundAfterClear = cameraProvider.isBound(activity.imageAnalyser!!)
                activity.sendLogs(LogLevel.DEBUG, "watch vto unbinding complete ${activity.imageAnalyser} status: isBound $isBoundAfterClear")
                cameraProvider.unbindAll()
            } catch (e: Exception) {
                activity.sendLogs(LogLevel.ERROR, "error: camera unbind failure $e", mapOf(
                    "error_code" to (e.javaClass.simpleName ?: "UNKNOWN"),
                    "error_message" to (e.message ?: "Unknown error"),
                    "entry_point" to "WATCH_VTO",
                    "is_shutting_down" to activity.isShuttingDown
                ))
            }

            try {
                // HandCam is stopped only when enableHandcam is exactly true; the result of the
                // stop reaches shutdownListener.
                if (PerfectLib.enableHandcam == true){
                    activity.handCam?.stop(shutdownListener)
                } else {
                    if (activity.handCam != null) activity.sendLogs(LogLevel.DEBUG, "watch vto handcam null")
                }
            } catch (e: Exception) {
                activity.sendLogs(LogLevel.ERROR, "error: watch vto handcam stop failure $e", mapOf(
                    "error_code" to (e.javaClass.simpleName ?: "UNKNOWN"),
                    "error_message" to (e.message ?: "Unknown error"),
                    "entry_point" to "WATCH_VTO",
                    "is_shutting_down" to activity.isShuttingDown
                ))
            }
            // Finishes the activity even when both steps above failed.
            activity.finish()
        }
    }

    private fun onBack() {
        // A null device gives an empty type string in the shutdown logs.
        var deviceType = when(PerfectLib.device) {
            VTODevice.WATCH -> "watch"
            VTODevice.RING -> "ring"
            null -> ""
        }
        val shutdownListener = ShutdownListener(this, deviceType)
        // Mark shutdown early to ignore late frames
        isShuttingDown = true

        imageAnalyser?.clearAnalyzer()



        // Adding the listener with mainExecutor makes unbinding, the HandCam stop and finish all
        // run on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(CameraShutdownRunnable(cameraProviderFuture, this, shutdownListener), mainExecutor)

    }


    /**
     * Picks the dark palette only when the system is in night mode and
     * PerfectLib.enableDarkThemeSupport is set, and the light palette otherwise. When the chosen
     * palette is null, the previous PerfectLib.uiColors is kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            super.onConfigurationChanged(newConfig)

            val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val isNightMode =
                nightMode == Configuration.UI_MODE_NIGHT_YES && PerfectLib.enableDarkThemeSupport

            val themeColors = if (isNightMode) {
                PerfectLib.uiColorsDark
            } else {
                PerfectLib.uiColorsLight
            }
            if (themeColors != null) {
                PerfectLib.uiColors = themeColors
            }

            UIColors = PerfectLib.uiColors


            // Gives VTORecompositionKey a new value so any code keyed on it sees the change in
            // colors.
            VTORecompositionKey++
        } catch (e:NotImplementedError){
            // NotImplementedError extends Error rather than Exception, so it needs this separate
            // catch.
            sendLogs(LogLevel.ERROR,"error: onConfigurationChanged NotImplementedError $e",)
        }
        catch (e:Exception) {
            sendLogs(LogLevel.ERROR,"error: onConfigurationChanged $e")
        }
    }


    /**
     * Called synchronously on the main thread from onCreate, as CameraX requires for
     * bindToLifecycle. The analyzer is set after the try block, so it is installed even if binding
     * or HandCam creation threw.
     */
    private class CameraXInitializer(
        private val cameraProvider: ProcessCameraProvider,
        private val analysis: ImageAnalysis,
        private val activity: WatchVTOActivity,
    ) : Runnable {
        override fun run() {
            try {
                cameraProvider.bindToLifecycle(
                    activity, CameraSelector.DEFAULT_BACK_CAMERA, analysis
                )

                // The creation callbacks set a 270-degree preview rotation, no 180-degree flip and
                // HIGH scale accuracy. The non-handcam branch also enables multi-hand detection.
                // Creation fails with IllegalStateException if the application or its context is
                // null when the client secret is set.
                activity.handCam = HandCam.create(
                    activity,
                    {
                        it.previewRotation =
                            HandCam.PreviewRotation.toclockwiseDegrees(
                                270
                            )
                        it.rotate180(false)
                        if (PerfectLib.enableHandcam == true){
                            it.scaleModelAccuracy(ScaleModelAccuracy.HIGH)
                        } else {
                            it.multihandCapable(true)
                            it.scaleModelAccuracy(ScaleModelAccuracy.HIGH)
                        }
                    },
                    { config ->
                        if (activity.application == null)
                            throw IllegalStateException("Error: Application is null")
                        val ctx = activity.application.applicationContext
                        if (ctx == null)
                            throw IllegalStateException("Error: Application context is null")
                        config.setClientSecret(PerfectLib.clientId, ctx)
                    },
                    {},
                    { applier ->
                        if (PerfectLib.enableHandcam == true) {
                            // The applier is cast by enableHandcam: watch applier when true, ring
                            // applier otherwise; any other runtime type throws ClassCastException
                            // here. Weak references keep SdkUtility from holding the applier
                            // alive, and onDestroy nulls them.
                            SdkUtility.watchVtoApplier = WeakReference(applier as SVTOWatchApplier)
                            activity.sendLogs(
                                LogLevel.DEBUG,
                                "Watches handcam applier initialized:${SdkUtility.watchVtoApplier} applier $applier"
                            )
                        } else {
                            SdkUtility.ringVtoApplier = WeakReference(applier as SVTORingApplier)
                            activity.sendLogs(
                                LogLevel.DEBUG,
                                "Ring handcam applier initialized:${SdkUtility.ringVtoApplier} applier $applier"
                            )
                        }
                    },
                    { region ->
                        OnSkinRegion = region
                        // The region is kept in OnSkinRegion and also emitted to SkinRegion's
                        // collectors.
                        SkinRegion.emit(region)
                    },
                    {
                        IsChartLoaded = true
                    },
                    {
                        activity.sendLogs(
                            logLevel = LogLevel.DEBUG,
                            eventType = "handcam_started"
                        )
                    },
                    {
                        activity.sendLogs(
                            logLevel = LogLevel.DEBUG,
                            eventType = "handcam_stopped"
                        )
                    },
                    { result ->
                        when (result) {
                            is HandCamResult.Success -> {
                                // The analyzer reads this reference, so frames are dropped until
                                // this success branch has run.
                                SdkUtility.handCam = WeakReference(result.handcam as HandCam)

                                activity.handCam?.start(true)
                                activity.sendLogs(
                                    LogLevel.DEBUG,
                                    "watch vto handcam start called"
                                )

                            }

                            is HandCamResult.Error -> {
                                activity.sendLogs(
                                    logLevel = LogLevel.ERROR,
                                    eventType = "error: failed_to_start_watch_handcam",
                                    eventPayload = mapOf(
                                        "error_code" to (result.error.name ?: "UNKNOWN"),
                                        "error_message" to (result.error.message
                                            ?: "Unknown error"),
                                        "enableHandcam" to (PerfectLib.enableHandcam
                                            ?: "unknown"),
                                        "entry_point" to "WATCH_VTO",
                                        "is_shutting_down" to activity.isShuttingDown
                                    )
                                )
                            }

                            is HandCamResult.Exception -> {
                                activity.sendLogs(
                                    logLevel = LogLevel.ERROR,
                                    eventType = "error: WATCH_HANDCAM_EXCEPTION",
                                    eventPayload = mapOf(
                                        "exception" to (result.exception ?: "unknown")
                                    )
                                )
                            }
                        }
                    })
            } catch (e: Exception) {
                activity.sendLogs(
                    logLevel = LogLevel.ERROR,
                    eventType = "error: FAILED_TO_INITIALISE_CAMERAX_USECASE_FOR_WATCHVTO",
                    eventPayload = mapOf(
                        "error_code" to "null",
                        "exception" to (e.message ?: "unknown exception")
                    )
                )
            }
            // One thread runs the analyzer, so frames are handled one at a time; with
            // STRATEGY_KEEP_ONLY_LATEST, frames that arrive while it is busy are replaced rather
            // than queued.
            activity.imageAnalyser?.setAnalyzer(activity.imageAnalysisExecutor!!, { imageProxy ->

                // If we're shutting down, drop frames immediately and close the proxy
                if (activity.isShuttingDown) {
                    // CameraX stops delivering analysis frames while a proxy stays open, so every
                    // early exit must close it.
                    imageProxy.close()
                    return@setAnalyzer
                }
                // Also true after onDestroy clears SdkUtility.handCam or after the weak reference
                // has been cleared.
                if (SdkUtility.handCam?.get() == null) {
                    imageProxy.close()
                    return@setAnalyzer
                }


                try {
                    if (imageProxy != null) {
                        SdkUtility.handCam?.get()?.uploadScaleImage(imageProxy)
                    }
                } catch (t: Throwable) {
                    // Failures raised after shutdown has begun are not logged.
                    if (!activity.isShuttingDown) {
                        activity.sendLogs(LogLevel.ERROR,"error: failed to upload the image: ${t.message}")
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback starts enabled, so system back and OnBackPressed both go through onBack's
        // shutdown sequence instead of finishing at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })

        // A null source list leaves the matching global null; each entry is copied field by field
        // into its shared type.
        WatchList = PerfectLib.watches?.map{ SVTOWatch(it.name,it.imageUrl,it.relatedGuids) }
        CaseList = PerfectLib.cases?.map{ SVTOCase(it.watchName,it.size,it.relatedGuids) }
        BandList = PerfectLib.bands?.map{ SVTOBand(it.name,it.watchName,it.relatedGuids,it.caseSize, it.caseColorName,it.colorName,it.imageUrl) }
        ColorList = PerfectLib.colors?.map{
            SVTOColor(
                it.guids,
                it.watchName,
                it.caseSize,
                it.bandName,
                it.color,
                it.name,
                it.caseColorName,
                when(it.colorOf){
                    // Maps each colorOf value to the shared SColorOf value with the same name, and
                    // null stays null.
                    ColorOf.WATCH_CASE -> SColorOf.WATCH_CASE
                    ColorOf.BAND    -> SColorOf.BAND
                    null                -> null
                }
            )
        }
        UITexts = PerfectLib.uiTexts
        UIColors = PerfectLib.uiColors
        PageSource =  PerfectLib.sourcePage
        DebugMode = PerfectLib.debugMode

        // Sends the UI's back action through the dispatcher, so it reaches the same callback as
        // system back.
        OnBackPressed = { onBackPressedDispatcher.onBackPressed() }
        OnDebugLogsButtonPressed = {  sendLogs(LogLevel.DEBUG, "dl2") }
        OnResetPressed = { PerfectLib.reset?.invoke() }
        OnApplyEffect = PerfectLib.applyEffect
        OnClearEffect = PerfectLib.clearEffect
        OnLogsSent = LogLevelSender(this)
        OnEventSent = EventSender(this)

        enableEdgeToEdge()
        window.navigationBarColor = Color(0x80FFFFFF).toArgb()

        // The GUID may be absent, in which case AppContent receives null.
        var defaultGuid = intent.getStringExtra("DEFAULT_GUID")
        val isRtlFromAndroid = intent.getBooleanExtra("IS_RTL", false)

        // Created once, outside setContent, so the preview surface and AppContent use the same
        // view.
        val cameraView = CameraView(this).apply {
            scaleType = CameraView.ScaleType.CENTER_CROP
        }

        setContent {
            // The Unit key makes this block run once when the content first composes, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                try {
                    // ---EXECUTE ON IO THREAD ---
                    withContext(Dispatchers.IO) {
                        // Get provider via Suspending Future
                        val cameraProvider = ProcessCameraProvider.getInstance(this@WatchVTOActivity).await()

                        // Determine Preview Size HERE (Consolidated)
                        val previewSize = getPreviewSize() ?: run {
                            // Used only when getPreviewSize returns null; a missing back camera
                            // throws instead and ends the effect in the outer catch.
                            sendLogs(LogLevel.ERROR, "Could not find a suitable preview size. Using default.")
                            Size(640, 480)
                        }

                        // Init Analysis
                        imageAnalysisExecutor = Executors.newSingleThreadExecutor()
                        // Analysis and preview request the same target resolution.
                        imageAnalyser = ImageAnalysis.Builder()
                            .setTargetResolution(previewSize)
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build()

                        // Init Preview
                        val preview = Preview.Builder()
                            .setTargetResolution(previewSize)
                            .build()
                            .apply {
                                setSurfaceProvider { request ->
                                    val resolution = request.resolution
                                    // A request with a zero width or height returns without a
                                    // surface being provided.
                                    if (resolution.width == 0 || resolution.height == 0) return@setSurfaceProvider

                                    // Provide Surface
                                    request.provideSurface(
                                        cameraView.previewSurface, imageAnalysisExecutor!!
                                    ) { result ->
                                        sendLogs(LogLevel.DEBUG, "Surface Request Result: $result")
                                    }
                                }
                            }

                        //IOThread work posted back to main
                        withContext(Dispatchers.Main) {
                            // If back was pressed during the IO work, the camera is not bound and
                            // HandCam is not created.
                            if (!isShuttingDown) {
                                val orientation =
                                    resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                                cameraView.setIsLandscape(orientation)

                                // Pass the Preview and Size to the view
                                cameraView.updatePreviewSize(previewSize, preview)

                                // Execute the Initializer logic (Bind CameraX & HandCam)
                                CameraXInitializer(cameraProvider, imageAnalyser!!, this@WatchVTOActivity).run()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Catches provider failures and the exception getPreviewSize throws when no
                    // back camera exists.
                    sendLogs(LogLevel.ERROR, "Failed to initialize VTO: ${e.message}")
                }
            }
            AppContent(
                defaultGuid = defaultGuid,
                watchViewModel = watchVTOViewModel,
                ringViewModel = ringViewModel,
                isRtl = isRtlFromAndroid,
                context = this@WatchVTOActivity,
                deviceType = PerfectLib.device!!, cameraView = cameraView
            )

        }


    }

    override fun onStart() {
        super.onStart()
        // The lifecycle overrides forward each step to HandCam once it exists; stop and pause
        // notify HandCam before calling super.
        handCam?.onStarted()
    }

    override fun onStop() {
        handCam?.onStopped()
        super.onStop()
    }


    override fun onResume() {
        super.onResume()
        handCam?.let { handCam ->
            if (handCam != null) {
                handCam.onResumed()
            }
        }
    }

    override fun onPause() {
        handCam?.onPaused()
        super.onPause()
    }

    override fun onDestroy() {
        // Clearing SdkUtility.handCam makes any analyzer call still in flight drop its frame.
        // shutdown lets a running task finish but accepts no new ones.
        handCam?.onDestroyed()
        SdkUtility.ringVtoApplier = null
        SdkUtility.watchVtoApplier = null
        SdkUtility.handCam = null
        imageAnalysisExecutor?.shutdown()
        super.onDestroy()
    }

}
