/*
 * Runs the live hand try-on. Camera frames, either given directly as NV21 or as CameraX images
 * converted by uploadScaleImage, pass sendCameraBuffer only while resumed and not released. They
 * then go to HandEngineCtrl, whose thread tracks the hand with the native engine, sends draw
 * settings to the GL thread (or runs them inline while a picture is being rendered) and tells the
 * HandCamListener when the found or lost state changes. An applier first calls
 * enableFunctionality, which claims the instance for one functionality and loads its models; its
 * effect settings then run on the engine thread through submit, in order with the frames.
 * takePicture reads the last processed frame. release stops the engine thread once, through a
 * cached task shared by every caller, after which frames are dropped and takePicture throws.
 */
package com.renvivel.perfectlib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.camera.core.ImageProxy;

import com.cyberlink.clgpuimage.GPUImageRenderer;
import com.cyberlink.clgpuimage.GetFrameInfoFilter;
import com.cyberlink.clgpuimage.GlInvalidator;
import com.cyberlink.clgpuimage.PixelBuffer;
import com.cyberlink.clgpuimage.Rotation;
import com.cyberlink.clgpuimage.hand.CLHandARFilter;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.io.IO;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.FrameProcessingThread;
import com.renvivel.perfectlib.internal.FramebufferRendererImpl;
import com.renvivel.perfectlib.jniproxy.CUIHandAR;
import com.renvivel.perfectlib.ymk.utility.RingPositionHelper;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.Uninterruptibles;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGL10;

/**
 * The live hand try-on camera: camera frames handed in with {@link #sendCameraBuffer} are tracked by
 * the hand engine on its own thread and drawn with the hand filter on the {@link CameraView} (or a
 * host's framebuffer, {@link FramebufferRenderer}). The
 * hand appliers ({@link NailVtoApplier}, {@link RingVtoApplier}, {@link WatchVtoApplier},
 * {@link BraceletVtoApplier}, {@link JewelryVtoApplier}) apply their effects through it;
 * {@link PhotoHandAr} is its twin for photos.
 */
@Keep
@KeepPublicClassMembers
public final class HandCam implements HandApplierTarget {

    private static final String TAG = "HandCam";
    /**
     * Appended straight to the loaded model folder path by loadNail3dObject.
     */
    private static final String NAIL_MODEL = "nail.obj";
    private static final String NAIL_OCCLUDER = "hand_occluder.obj";
    /** Logs each 3-D object handed to the filter (HandCam$1). */
    private static final Handler UPLOAD_LOGGER = new Handler(Looper.getMainLooper(), new HandCam$1());

    /**
     * The native hand engine: initialised by loadModels, driven from the engine thread by
     * processing and the run methods, and freed by releaseEngine.
     */
    final CUIHandAR handARJni;
    final HandEngineCtrl handEngineCtrl;
    /**
     * Pending takePicture work; the release task disposes of it so no picture callback arrives
     * after a release.
     */
    final CompositeDisposable taskDisposables = new CompositeDisposable();
    /**
     * Set once by enableFunctionality. While it is null, processing draws frames without tracking.
     */
    final AtomicReference<Functionality> enabledFunctionality = new AtomicReference<>();
    /**
     * Non-null from the first release call on. sendCameraBuffer and assertNotReleased test it, and
     * later release calls wait on the cached task it holds.
     */
    private final AtomicReference<Single<String>> releaseTask = new AtomicReference<>();
    private final CameraView cameraView;
    /**
     * Written by enableFunctionality on the caller's thread and read on the engine thread.
     * Processing tracks only once this is non-null, so tracking never starts before the models are
     * loaded.
     */
    private volatile String modelPath;
    /**
     * Gate for sendCameraBuffer: set by onResumed, cleared by onPaused, onDestroyed and
     * stopEngine.
     */
    private volatile boolean resumed;
    private volatile HandCamListener handCamListener;
    /**
     * The no-op default lets notifyPictureTaken call onTaken without a null check.
     */
    volatile OnPictureTakenListener onPictureTakenListener = OnPictureTakenListener.NOP;
    /** The activity form's settings and callbacks (see {@link #create(Activity, Consumer, Consumer, Consumer,
     * Consumer, Consumer, Runnable, Runnable, Runnable, Consumer)}). */
    private volatile int frameRotation;
    /**
     * True until uploadScaleImage has sent its first frame; the value is handed to that frame's
     * CameraFrame.
     */
    private volatile boolean firstUploadedFrame = true;
    /**
     * No-op defaults let start and stop run these unconditionally; only the activity form of
     * create replaces them.
     */
    private volatile Runnable onStartedCallback = () -> { };
    private volatile Runnable onStoppedCallback = () -> { };

    HandCam(CameraView cameraView) {
        this(cameraView, cameraView.getGPUImage().getRender(), HandCam$$Lambda$7.lambdaFactory$(cameraView),
                cameraView::requestRender);
    }

    /** On a host's GL framebuffer: the host draws when told it is dirty. */
    HandCam(FramebufferRendererImpl framebufferRenderer) {
        this(null, framebufferRenderer.renderer, HandCam$$Lambda$8.lambdaFactory$(framebufferRenderer),
                HandCam$$Lambda$9.lambdaFactory$(framebufferRenderer));
    }

    /**
     * Shared by both entry forms. cameraView is null for a framebuffer, which onResumed and
     * onPaused check before touching the view.
     */
    private HandCam(CameraView cameraView, GPUImageRenderer renderer, Consumer<Runnable> glQueue,
            GlInvalidator invalidator) {
        handARJni = PhotoHandAr.newHandArJni();

        this.cameraView = cameraView;
        // The engine controller gets the renderer, the way to queue GL work and the way to
        // invalidate the surface; all drawing goes through these three.
        handEngineCtrl = new HandEngineCtrl(this, renderer, glQueue, invalidator);
        handEngineCtrl.glQueue(HandCam$$Lambda$10.lambdaFactory$(this));
    }

    /**
     * Creates a HandCam on the given view asynchronously. Must be called on the main thread after
     * {@link PerfectLib#init}; both callbacks are invoked on the main thread.
     */
    public static void create(CameraView cameraView, CreateCallback createCallback) {
        // These checks run synchronously, so a wrong thread, a missing init or a null view throws
        // to the caller instead of reaching the callback.
        Threads.assertMainThread();
        assertSdkInitialized();
        Objects.requireNonNull(cameraView, "cameraView can't be null");
        create(HandCam$$Lambda$1.lambdaFactory$(cameraView), createCallback);
    }

    /**
     * Like {@link #create(CameraView, CreateCallback)}, drawing into the host's framebuffer (a
     * renderer of this library) instead of a view.
     */
    public static void create(FramebufferRenderer framebufferRenderer, CreateCallback createCallback) {
        Threads.assertMainThread();
        assertSdkInitialized();
        FramebufferRendererImpl renderer = (FramebufferRendererImpl) Objects.requireNonNull(framebufferRenderer,
                "framebufferRenderer can't be null");
        create(() -> new HandCam(renderer), createCallback);
    }

    /** Builds the HandCam on an io thread and hands it, or the failure, to the callback on the main thread. */
    private static void create(Callable<HandCam> handCam, CreateCallback createCallback) {
        Objects.requireNonNull(createCallback, "createCallback can't be null");
        CreateCallback callback = Proxies.dispatchUncaughtException(CreateCallback.class, createCallback);
        // The callable runs on an io thread and the result is observed on the main thread.
        // ConsumerSingleObserver gives a built HandCam to its first consumer and anything the
        // callable throws to its second.
        Single.fromCallable(handCam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<Object>(HandCam$$Lambda$2.lambdaFactory$(callback),
                        HandCam$$Lambda$3.lambdaFactory$(callback)));
    }

    /**
     * Like {@link #create(CameraView, CreateCallback)}, and tells which hand functionalities the
     * license gives.
     */
    public static void create(CameraView cameraView, CreateCallback2 createCallback) {
        Threads.assertMainThread();
        assertSdkInitialized();
        Objects.requireNonNull(cameraView, "cameraView can't be null");
        Objects.requireNonNull(createCallback, "createCallback can't be null");
        CreateCallback2 callback = Proxies.dispatchUncaughtException(CreateCallback2.class, createCallback);
        // zipWith waits for both callables and pairs their results, HandCam first, so
        // onCreateSuccess can unpack pair.first and pair.second. If either callable fails, only
        // the error consumer is called.
        Single.fromCallable(HandCam$$Lambda$1.lambdaFactory$(cameraView))
                .zipWith(Single.fromCallable(HandCam$$Lambda$4.lambdaFactory$()), Pair::create)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<Object>(HandCam$$Lambda$5.lambdaFactory$(callback),
                        HandCam$$Lambda$6.lambdaFactory$(callback)));
    }

    /**
     * The activity form: builds the HandCam at once (its frames come with {@link #uploadScaleImage}),
     * with the options the builder transform sets and the client secret the config transform gives.
     * Returns it, or null when the library refuses (no init, no licence); the result handler is told
     * either way on the main thread, after this returns. The start and stop callbacks run when
     * {@link #start} and {@link #stop} have done their work.
     */
    public static HandCam create(Activity activity, java.util.function.Consumer<Builder> builderTransform,
            java.util.function.Consumer<Config> configTransform, java.util.function.Consumer<Throwable> errorCallback,
            java.util.function.Consumer<Object> onApplyHandler, java.util.function.Consumer<Object> onSkinRegionHandler,
            Runnable onSkinChartLoadedListener, Runnable onHandcamStartedCallback, Runnable onHandcamStoppedCallback,
            java.util.function.Consumer<HandCamResult> resultHandler) {
        Threads.assertMainThread();
        Handler main = new Handler(Looper.getMainLooper());
        Builder builder = new Builder();
        Config config = new Config();
        // Three stages, each stopping at its first failure: the caller's transforms (any Throwable
        // becomes HandCamResult.Exception), then the init check and construction (a
        // RuntimeException becomes HandCamResult.Error), then success.
        try {
            builderTransform.accept(builder);
            configTransform.accept(config);
        } catch (Throwable t) {
            // Posted rather than called, so the result handler always runs after this method has
            // returned null.
            main.post(() -> resultHandler.accept(new HandCamResult.Exception(t)));
            return null;
        }
        final HandCam handCam;
        try {
            assertSdkInitialized();
            handCam = new HandCam(new FramebufferRendererImpl());
        } catch (RuntimeException refused) {
            main.post(() -> resultHandler.accept(new HandCamResult.Error(refused)));
            return null;
        }
        // The builder's rotation plus the optional half turn, kept below 360: for example 270 with
        // rotate180 gives 450 % 360 = 90.
        handCam.frameRotation = (builder.previewRotation.degrees + (builder.rotate180 ? 180 : 0)) % 360;
        // Set before the success post, so by the time the result handler sees the HandCam, start
        // and stop will run these callbacks.
        handCam.onStartedCallback = onHandcamStartedCallback;
        handCam.onStoppedCallback = onHandcamStoppedCallback;
        // The applier is created only after the success result, so the handler learns of the
        // HandCam before onApplyHandler or errorCallback is called.
        main.post(() -> {
            resultHandler.accept(new HandCamResult.Success(handCam));
            // One wrist takes the watch applier; several hands (multihandCapable) the ring applier.
            if (builder.multihandCapable) {
                RingVtoApplier.create(handCam, new RingVtoApplier.CreateCallback() {
                    @Override
                    public void onSuccess(RingVtoApplier applier) {
                        onApplyHandler.accept(applier);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        errorCallback.accept(throwable);
                    }
                });
            } else {
                WatchVtoApplier.create(handCam, new WatchVtoApplier.CreateCallback() {
                    @Override
                    public void onSuccess(WatchVtoApplier applier) {
                        onApplyHandler.accept(applier);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        errorCallback.accept(throwable);
                    }
                });
            }
        });
        return handCam;
    }

    /**
     * Starts taking frames. Without the caller's word that the camera permission is granted, the
     * app's permission is checked.
     */
    public final void start(boolean explicitPermissionGranted) {
        // When explicitPermissionGranted is true nothing is checked. Otherwise a missing CAMERA
        // grant throws SecurityException before any state changes.
        if (!explicitPermissionGranted && PfCommons.getApplicationContext().checkSelfPermission(
                android.Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Camera permission is not granted.");
        }
        // onResumed opens the frame gate, and the started callback runs only after that.
        onStarted();
        onResumed();
        onStartedCallback.run();
    }

    /** Stops taking frames and releases the HandCam; the listener is told on the main thread. */
    public final void stop(OnCompleteListener listener) {
        // Frames are gated off before release begins. release asserts the main thread, so stop
        // must be called there too.
        onPaused();
        onStopped();
        // Both callbacks wait for release: the stopped callback runs first, then the listener gets
        // a successful task.
        release(() -> {
            onStoppedCallback.run();
            listener.onComplete(PerfectTask.success(null));
        });
    }

    /** Hands a camera image (YUV_420_888) to the hand engine as an NV21 frame, and closes it. */
    public final void uploadScaleImage(ImageProxy image) {
        try {
            // Odd sizes round down to even so every 2x2 block has one chroma pair. For example,
            // 641x481 becomes 640x480 and the buffer 640*480*3/2 = 460800 bytes.
            int width = image.getWidth() & ~1;
            int height = image.getHeight() & ~1;
            byte[] nv21 = new byte[width * height * 3 / 2];
            ImageProxy.PlaneProxy[] planes = image.getPlanes();
            ByteBuffer y = planes[0].getBuffer();
            // Luma is copied one row at a time from row*rowStride, skipping any padding the plane
            // has past width.
            for (int row = 0; row < height; row++) {
                y.position(row * planes[0].getRowStride());
                y.get(nv21, row * width, width);
            }
            ByteBuffer u = planes[1].getBuffer();
            ByteBuffer v = planes[2].getBuffer();
            int index = width * height;
            // NV21 stores chroma as V,U pairs after the Y plane, one pair per 2x2 block. Each
            // sample is read with its own plane's row and pixel stride, so planar and interleaved
            // source layouts both work.
            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    nv21[index++] = v.get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                    nv21[index++] = u.get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
                }
            }
            CameraFrame frame = new CameraFrame(nv21, width, height, firstUploadedFrame);
            // Adds the activity form's rotation to the image's own: 270 + 180 = 450 becomes 90.
            frame.setFrameOrientation((image.getImageInfo().getRotationDegrees() + frameRotation) % 360);
            sendCameraBuffer(frame);
            // Set false after the first send, so only that frame carries true.
            firstUploadedFrame = false;
        } finally {
            // Closed in finally so the image is returned even when conversion or sending throws;
            // its bytes were already copied into nv21.
            image.close();
        }
    }

    /** Options of the activity form of create. */
    @Keep
    @KeepPublicClassMembers
    public static final class Builder {
        /**
         * Default: no rotation.
         */
        private PreviewRotation previewRotation = PreviewRotation.toclockwiseDegrees(0);
        private boolean rotate180;
        private ScaleModelAccuracy scaleModelAccuracy = ScaleModelAccuracy.LOW;
        private boolean multihandCapable;

        public PreviewRotation getPreviewRotation() {
            return previewRotation;
        }

        public void setPreviewRotation(PreviewRotation previewRotation) {
            this.previewRotation = Objects.requireNonNull(previewRotation);
        }

        public Builder rotate180(boolean rotate180) {
            this.rotate180 = rotate180;
            return this;
        }

        public Builder scaleModelAccuracy(ScaleModelAccuracy accuracy) {
            scaleModelAccuracy = Objects.requireNonNull(accuracy);
            return this;
        }

        /** Several hands in the frame (the ring try-on) rather than one wrist. */
        public Builder multihandCapable(boolean multihandCapable) {
            this.multihandCapable = multihandCapable;
            return this;
        }
    }

    /** How far the camera images are turned clockwise from the screen. */
    @Keep
    @KeepPublicClassMembers
    public static final class PreviewRotation {
        final int degrees;

        private PreviewRotation(int degrees) {
            this.degrees = degrees;
        }

        public static PreviewRotation toclockwiseDegrees(int degrees) {
            // Java's % keeps the sign, so -90 passes here while 45 throws
            // IllegalArgumentException.
            Preconditions.checkArgument(degrees % 90 == 0, "degrees must be a multiple of 90: %s", degrees);
            // Normalised into 0..359: -90 gives (-90 + 360) % 360 = 270, and 450 gives 90.
            return new PreviewRotation(((degrees % 360) + 360) % 360);
        }
    }

    @Keep
    @KeepPublicClassMembers
    public enum ScaleModelAccuracy {
        LOW, HIGH
    }

    /** What the activity form's config transform sets: the app's client secret. */
    @Keep
    @KeepPublicClassMembers
    public static final class Config {
        String clientSecret;

        public Config setClientSecret(String clientSecret, android.content.Context context) {
            this.clientSecret = clientSecret;
            return this;
        }
    }

    private static void assertSdkInitialized() {
        // The IllegalStateException thrown here is what the activity form catches as a
        // RuntimeException and reports as HandCamResult.Error.
        if (!PerfectLib.isSdkInitialized()) {
            throw new IllegalStateException("PerfectLib.init() must be called first.");
        }
    }

    static HandCam newHandCam(CameraView cameraView) {
        return new HandCam(cameraView);
    }

    static HandFunctionalities getHandFunctionalities() {
        return PerfectLib.handFunctionalities;
    }

    static void onCreateSuccess(CreateCallback2 callback, Pair pair) {
        // pair.first must be the HandCam and pair.second the HandFunctionalities, the order
        // zipWith builds in create.
        callback.onSuccess((HandCam) pair.first, (HandFunctionalities) pair.second);
    }

    public final void setHandCamListener(HandCamListener listener) {
        handCamListener = listener;
    }

    final void enableFunctionality(Functionality functionality) {
        Objects.requireNonNull(functionality);
        // A second call throws even with the same functionality, so each HandCam serves only one
        // applier.
        if (!enabledFunctionality.compareAndSet(null, functionality)) {
            throw new IllegalStateException(
                    "HandCam has already been used by another applier (" + enabledFunctionality.get() + ")");
        }
        // Models load on the calling thread before modelPath is published, and only then does
        // processing start tracking.
        modelPath = loadModels(handARJni, functionality);
        CLHandARFilter.HandARParameters parameters = new CLHandARFilter.HandARParameters();
        setDefaultParameters(parameters);
        // For NAIL the mode comes from the just-defaulted parameters, where every finish is
        // disabled, so it starts as polish; tips come later through runApplyNail.
        CLHandARFilter.HandARMetadata.CurrentVTOMode mode = functionality == Functionality.NAIL
                ? getVtoMode(parameters) : toVtoMode(functionality);
        // Posted to the engine thread so the filter settings land in order with the frames.
        handEngineCtrl.post(() -> {
            if (functionality == Functionality.NAIL) {
                // Only nails push parameters into the engine here; a false return fails the posted
                // task with IllegalStateException.
                Preconditions.checkState(handARJni.SetHandARParameters(parameters));
            }
            handEngineCtrl.filter.setIntensity(1.0F);
            handEngineCtrl.filter.setVtoMode(mode);
        });
    }

    final Runnable loadNail3dObject(CLHandARFilter.HandARParameters parameters) {
        // Binds this instance's engine, filter and model folder; the returned Runnable does no
        // filter work until it is run.
        return loadNail3dObject(handARJni, handEngineCtrl.filter, modelPath, parameters);
    }

    final Runnable loadRing3dObject(String objectPath, int objectIndex, int objectCount) {
        // Rings use the paper occluder and never pass the watch flag.
        return load3dObject(objectPath, handARJni, modelPath, "ring_paper_occluder.obj", handEngineCtrl.filter,
                false, objectIndex, objectCount);
    }

    final Runnable loadWrist3dObject(String objectPath, boolean isWatch, int objectIndex, int objectCount) {
        // Watches and bracelets share the wrist occluder; isWatch goes on to the filter.
        return load3dObject(objectPath, handARJni, modelPath, "wrist_occluder.obj", handEngineCtrl.filter,
                isWatch, objectIndex, objectCount);
    }

    final void assertNotReleased() {
        // Counts as released from the first release call, not from when that release ends.
        if (releaseTask.get() != null) {
            throw new IllegalStateException("Instance is already released.");
        }
    }

    public final void onCreated() {
        Log.d(TAG, "[onCreated]");
    }

    public final void onStarted() {
        Log.d(TAG, "[onStarted]");
    }

    /** Frames handed in are tracked and drawn only while resumed. */
    public final void onResumed() {
        Log.d(TAG, "[onResumed]");
        // Null in the framebuffer form.
        if (cameraView != null) {
            cameraView.onResume();
        }
        resumed = true;
    }

    public final void onPaused() {
        Log.d(TAG, "[onPaused]");
        // Cleared first, so sendCameraBuffer drops frames before the view is paused.
        resumed = false;
        handEngineCtrl.glQueue(HandCam$$Lambda$11.lambdaFactory$(this));
        if (cameraView != null) {
            cameraView.onPause();
        }
    }

    public final void onStopped() {
        Log.d(TAG, "[onStopped]");
    }

    public final void onDestroyed() {
        Log.d(TAG, "[onDestroyed]");
        // Closes the frame gate before the GL task is queued.
        resumed = false;
        handEngineCtrl.glQueue(HandCam$$Lambda$12.lambdaFactory$(this));
    }

    /**
     * Tells the camera's facing, its sensor orientation (0, 90, 180 or 270) and its preview size.
     */
    public final void onCameraOpened(boolean isFrontCamera, int cameraOrientation, int previewWidth,
            int previewHeight) {
        Log.d(TAG, "[onCameraOpened] front=" + isFrontCamera + " orientation=" + cameraOrientation + " size="
                + previewWidth + "x" + previewHeight);
        // Read on the engine thread for conversion, drawing and pictures; the mirror flag goes
        // straight to the filter.
        handEngineCtrl.isFrontCamera = isFrontCamera;
        handEngineCtrl.rotation = toRotation(cameraOrientation);
        handEngineCtrl.filter.setMirrored(isFrontCamera);
    }

    /** Hands a camera preview frame (NV21) to the hand engine; frames not yet tracked are dropped. */
    public final void sendCameraBuffer(CameraFrame cameraFrame) {
        Objects.requireNonNull(cameraFrame, "cameraFrame can't be null");
        // Dropped with no error while paused or once release has begun.
        if (!resumed || releaseTask.get() != null) {
            return;
        }
        FrameProcessingThread.Frame frame = new FrameProcessingThread.Frame();
        frame.data = cameraFrame.data;
        frame.width = cameraFrame.width;
        frame.height = cameraFrame.height;
        // Stamped with the time it is handed in, not the camera's capture time.
        frame.timestamp = System.nanoTime();
        frame.needToResetTracking = cameraFrame.needToResetTracking;
        cameraFrame.setFrameOrientation(frame);
        // Hands the frame to the engine thread; processing runs there.
        handEngineCtrl.sendNewFrame(frame);
    }

    /**
     * Takes a picture of the last frame: the camera's source image, the image with the effects, or
     * both; what is not asked for is null.
     */
    public final void takePicture(boolean sourceIncluded, boolean resultIncluded, PictureCallback pictureCallback) {
        // These run on the caller's thread: a wrong thread, a released instance, a null callback
        // or asking for neither image all throw at once.
        Threads.assertMainThread();
        assertNotReleased();
        Objects.requireNonNull(pictureCallback, "pictureCallback can't be null");
        Preconditions.checkArgument(sourceIncluded || resultIncluded, "Nothing to take");
        PictureCallback callback = Proxies.dispatchUncaughtException(PictureCallback.class, pictureCallback);
        // The capture runs on an io thread and blocks there while the engine thread renders.
        // Keeping it in taskDisposables lets the release task dispose of it, and subscribe's first
        // consumer gets the pair, its second any error.
        taskDisposables.add(Single.fromCallable(HandCam$$Lambda$15.lambdaFactory$(this, sourceIncluded, resultIncluded))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(HandCam$$Lambda$16.lambdaFactory$(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HandCam$$Lambda$17.lambdaFactory$(callback), HandCam$$Lambda$18.lambdaFactory$(callback)));
    }

    static Pair capturePicture(HandCam handCam, boolean sourceIncluded, boolean resultIncluded) {
        // Source only gives CAPTURE_SOURCE, result only gives CAPTURE_AFTER_MAKEUP_FILTERS, and
        // both give CAPTURE_BOTH; takePicture has already rejected asking for neither.
        GetFrameInfoFilter.CaptureFrameType type = sourceIncluded && resultIncluded
                ? GetFrameInfoFilter.CaptureFrameType.CAPTURE_BOTH
                : sourceIncluded ? GetFrameInfoFilter.CaptureFrameType.CAPTURE_SOURCE
                        : GetFrameInfoFilter.CaptureFrameType.CAPTURE_AFTER_MAKEUP_FILTERS;
        // The frame most recently processed on the engine thread: null before the first one and
        // again after releaseEngine.
        FrameProcessingThread.Frame frame = handCam.handEngineCtrl.lastFrame;
        if (frame == null) {
            throw new IllegalStateException("No camera frame yet.");
        }
        // A result image is rendered by renderPicture; a source image is converted here from the
        // frame's NV21 bytes.
        switch (HandCam$2.$SwitchMap$com$cyberlink$clgpuimage$GetFrameInfoFilter$CaptureFrameType[type.ordinal()]) {
            case 1:
                return Pair.create(toBitmap(frame), null);
            case 2:
                return Pair.create(null, handCam.handEngineCtrl.renderPicture(frame));
            case 3:
                return Pair.create(toBitmap(frame), handCam.handEngineCtrl.renderPicture(frame));
            default:
                throw new AssertionError();
        }
    }

    static void notifyPictureTaken(HandCam handCam) {
        handCam.onPictureTakenListener.onTaken();
    }

    static void deliverPicture(PictureCallback callback, Pair pair) {
        callback.onPictureTaken((Bitmap) pair.first, (Bitmap) pair.second);
    }

    static void onTakePictureFailure(PictureCallback callback, Throwable throwable) {
        Log.e(TAG, "[takePicture] failed", throwable);
        callback.onFailure(throwable);
    }

    /** The frame's NV21 bytes as an ARGB picture (BT.601). */
    private static Bitmap toBitmap(FrameProcessingThread.Frame frame) {
        int width = frame.width;
        int height = frame.height;
        byte[] data = frame.data;
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Fixed point scaled by 1024, with luma below 16 clamped to 0. For example, Y=235
                // gives 219*1192 = 261048, and with U=V=128 each channel is 261048>>10 = 254.
                int luma = Math.max((data[y * width + x] & 0xff) - 16, 0) * 1192;
                // One V,U pair per 2x2 block: in an 8x4 frame, the pixel at x=5, y=3 reads V at 32
                // + 1*8 + 4 = 44 and U at 45.
                int chroma = width * height + (y >> 1) * width + (x & ~1);
                int v = (data[chroma] & 0xff) - 128;
                int u = (data[chroma + 1] & 0xff) - 128;
                int r = clamp((luma + 1634 * v) >> 10);
                int g = clamp((luma - 833 * v - 400 * u) >> 10);
                int b = clamp((luma + 2066 * u) >> 10);
                // Fully opaque alpha; clamp has already kept each channel in 0..255 before
                // packing.
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int level) {
        return Math.min(Math.max(level, 0), 255);
    }

    /** Puts the hand filter on the view's renderer (on the GL thread). */
    static void attachFilter(HandCam handCam) {
        handCam.handEngineCtrl.renderer.setFilter(handCam.handEngineCtrl.filter);
    }

    /** Drops the frame shown, so a resumed view doesn't show a stale one. */
    static void deleteShownImage(HandCam handCam) {
        handCam.handEngineCtrl.renderer.deleteImage();
    }

    /** Frees the renderer's image and the filter's GL resources (on the GL thread). */
    static void releaseRenderer(HandCam handCam) {
        handCam.handEngineCtrl.renderer.releaseImage();
        handCam.handEngineCtrl.renderer.release();
    }

    public final void release(ReleaseCallback releaseCallback) {
        Threads.assertMainThread();
        Objects.requireNonNull(releaseCallback, "releaseCallback can't be null");
        ReleaseCallback callback = Proxies.dispatchUncaughtException(ReleaseCallback.class, releaseCallback);
        if (releaseTask.get() == null) {
            // Built once. The stop runs on an io thread, onErrorReturn turns any error into a
            // normal result so subscribers never see onError, and cache lets every later
            // subscriber share that one run and its result.
            Single<String> task = Single.fromCallable((Callable<String>) HandCam$$Lambda$19.lambdaFactory$(this))
                    .subscribeOn(Schedulers.io())
                    .map((io.reactivex.functions.Function<String, String>) HandCam$$Lambda$20.lambdaFactory$(this))
                    .onErrorReturn((io.reactivex.functions.Function<Throwable, String>) HandCam$$Lambda$21.lambdaFactory$())
                    .cache();
            // compareAndSet keeps only the first stored task; a task that loses is never
            // subscribed and so never runs.
            Log.d(TAG, releaseTask.compareAndSet(null, task) ? "Ready to release instance." : "Already has release task");
        } else {
            Log.d(TAG, "Listen to existed release task.");
        }
        // Every call, first or later, subscribes to the stored task, so each callback is tied to
        // the same single release.
        releaseTask.get().observeOn(AndroidSchedulers.mainThread())
                .doFinally(HandCam$$Lambda$22.lambdaFactory$(callback))
                .subscribe(HandCam$$Lambda$23.lambdaFactory$(), HandCam$$Lambda$24.lambdaFactory$());
    }

    /** Stops the hand engine's thread and waits for it. */
    static String stopEngine(HandCam handCam) {
        // The gate closes first so sendCameraBuffer stops feeding the thread while it shuts down.
        handCam.resumed = false;
        handCam.handEngineCtrl.release();
        // Blocks the io thread until the engine thread has run its release posts and ended; an
        // interrupt does not end the wait.
        Uninterruptibles.joinUninterruptibly(handCam.handEngineCtrl);
        return TAG;
    }

    /** Drops the appliers' work still in flight, so no callback comes after the release. */
    static String disposeTasks(HandCam handCam, String result) {
        // Disposes of takePicture work still pending, so its callbacks do not fire.
        handCam.taskDisposables.dispose();
        return result;
    }

    static String logReleaseFailure(Throwable throwable) {
        // Returns the same value as a success, so a failed release still completes its callbacks.
        Log.e(TAG, "release failed", throwable);
        return TAG;
    }

    static void logReleased() {
        Log.d(TAG, "Instance released.");
    }

    /** The release task never fails (its errors become its result). */
    static void ignoreResult() {
    }

    private static Rotation toRotation(int degrees) {
        // Anything other than 90, 180 or 270, such as 0 or an out-of-range value, maps to NORMAL.
        switch (degrees) {
            case 90:
                return Rotation.ROTATION_90;
            case 180:
                return Rotation.ROTATION_180;
            case 270:
                return Rotation.ROTATION_270;
            default:
                return Rotation.NORMAL;
        }
    }

    /** Loads the hand engine's models for a functionality; gives the folder they are in. */
    static String loadModels(CUIHandAR handARJni, Functionality functionality) {
        // One folder per functionality under the app's files; for example, RING gives handar/ring.
        File dir = new File(PfCommons.getApplicationContext().getFilesDir(),
                "handar/" + functionality.name().toLowerCase(Locale.US));
        // A model folder of the app's files (Configuration.Builder.setModelPath) replaces the library's own.
        PerfectLib.ModelPath modelPath = PerfectLib.configuration.modelPath;
        // A configured path outside assets is used as it stands; an assets path, or none, falls
        // back to the functionality's folder.
        String path = modelPath != null && !modelPath.isAssets ? modelPath.path : IO.makeDirPrefix(dir.getPath());
        // A false return from the engine becomes IllegalStateException naming the functionality.
        Preconditions.checkState(handARJni.Initialize(path), "Can not load hand models of %s", functionality);
        return path;
    }

    static void setDefaultParameters(CLHandARFilter.HandARParameters parameters) {
        parameters.is_pbr = true;
        parameters.skin_smooth_intensity = 0;
        parameters.skin_smooth_color_intensity = 0;
        // Every finish is disabled here, which is why getVtoMode on fresh defaults yields polish.
        for (CLHandARFilter.NailPbrFinish finish : parameters.nail_pbr_finish) {
            finish.is_enabled = false;
        }
    }

    /** Nail tips when any enabled nail is a tip, else polish. */
    static CLHandARFilter.HandARMetadata.CurrentVTOMode getVtoMode(CLHandARFilter.HandARParameters parameters) {
        // One enabled tip finger is enough: with fingers 0 to 3 polish and finger 4 an enabled
        // tip, the mode is NailTipVTOMode.
        for (CLHandARFilter.NailPbrFinish finish : parameters.nail_pbr_finish) {
            if (finish.is_enabled && finish.vtoMode == CLHandARFilter.HandARMetadata.CurrentVTOMode.NailTipVTOMode) {
                return CLHandARFilter.HandARMetadata.CurrentVTOMode.NailTipVTOMode;
            }
        }
        return CLHandARFilter.HandARMetadata.CurrentVTOMode.NailPolishVTOMode;
    }

    static CLHandARFilter.HandARMetadata.CurrentVTOMode toVtoMode(Functionality functionality) {
        // A functionality outside the switch's cases throws IllegalArgumentException. The stacking
        // mode is tracked by track as a ring pass plus a wrist pass.
        switch (HandCam$2.$SwitchMap$com$renvivel$perfectlib$Functionality[functionality.ordinal()]) {
            case 1:
                return CLHandARFilter.HandARMetadata.CurrentVTOMode.NailPolishVTOMode;
            case 2:
                return CLHandARFilter.HandARMetadata.CurrentVTOMode.RingVTOMode;
            case 3:
            case 4:
                return CLHandARFilter.HandARMetadata.CurrentVTOMode.WristVTOMode;
            case 5:
                return CLHandARFilter.HandARMetadata.CurrentVTOMode.StackingVTOMode;
            default:
                throw new IllegalArgumentException("Not a hand functionality: " + functionality);
        }
    }

    /** Every finger has its finish, art image, tip and tip shape; colours are RGB levels. */
    static void validateHandARParameters(CLHandARFilter.HandARParameters parameters) {
        Objects.requireNonNull(parameters, "parameters can't be null");
        // All six per-finger arrays must have exactly five entries before any entry is read, so
        // the loop below stays in bounds.
        Preconditions.checkArgument(parameters.nail_pbr_finish.length == 5 && parameters.nail_art_images.length == 5
                && parameters.nail_tip_parameter.length == 5 && parameters.nail_tip_shapes.length == 5
                && parameters.is_nail_art_image_changed.length == 5 && parameters.is_nail_tip_shape_changed.length == 5,
                "Parameters must hold five fingers");
        for (int i = 0; i < 5; i++) {
            CLHandARFilter.NailPbrFinish finish = Objects.requireNonNull(parameters.nail_pbr_finish[i]);
            Objects.requireNonNull(parameters.nail_art_images[i]);
            Objects.requireNonNull(parameters.nail_tip_parameter[i]);
            Objects.requireNonNull(parameters.nail_tip_shapes[i]);
            // For example, {255, 0, 128} passes, while {256, 0, 0} or a two-level array throws
            // IllegalArgumentException.
            Preconditions.checkArgument(finish.color != null && finish.color.length == 3, "Nail %s colour", i);
            for (int level : finish.color) {
                Preconditions.checkArgument(level >= 0 && level <= 255, "Nail %s colour level %s", i, level);
            }
        }
    }

    /** The nails' model and the hand's occluder, handed to the filter when the task runs. */
    static Runnable loadNail3dObject(CUIHandAR handARJni, CLHandARFilter filter, String modelPath,
            CLHandARFilter.HandARParameters parameters) {
        // Throws NullPointerException until enableFunctionality has loaded models.
        Objects.requireNonNull(modelPath, "No hand models loaded");
        List<String> models = new ArrayList<>();
        Map<String, String> textures = new HashMap<>();
        List<String> occluders = new ArrayList<>();
        Map<String, String> occluderTextures = new HashMap<>();
        // Plain concatenation, so the model folder path has to end in a separator for these to
        // name files inside it.
        models.add(modelPath + NAIL_MODEL);
        occluders.add(modelPath + NAIL_OCCLUDER);
        // The model lists are filled now, on the caller's thread; the filter upload waits until
        // the returned task runs.
        return HandCam$$Lambda$13.lambdaFactory$(filter, parameters.duplicate(), models, textures, occluders,
                occluderTextures);
    }

    /**
     * A 3-D object (the .obj files of its folder, with the images there as its textures) and the
     * hand's occluder, handed to the filter's slot when the task runs.
     */
    static Runnable load3dObject(String objectPath, CUIHandAR handARJni, String modelPath, String occluderName,
            CLHandARFilter filter, boolean isWatch, int objectIndex, int objectCount) {
        Objects.requireNonNull(modelPath, "No hand models loaded");
        List<String> models = new ArrayList<>();
        Map<String, String> textures = new HashMap<>();
        // listFiles gives null for a null, missing or non-directory path, and all three are
        // reported as no 3D object.
        File[] files = objectPath == null ? null : new File(objectPath).listFiles();
        if (files == null) {
            throw new IllegalArgumentException("No 3D object in " + objectPath);
        }
        for (File file : files) {
            // Suffixes match case-insensitively, but textures are keyed by the file's own name:
            // Band.PNG is a texture under "Band.PNG". Other files are ignored.
            String name = file.getName().toLowerCase(Locale.US);
            if (name.endsWith(".obj")) {
                models.add(file.getPath());
            } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                textures.put(file.getName(), file.getPath());
            }
        }
        // A folder with images but no .obj is rejected too.
        Preconditions.checkArgument(!models.isEmpty(), "No 3D object in %s", objectPath);
        List<String> occluders = new ArrayList<>();
        occluders.add(modelPath + occluderName);
        return HandCam$$Lambda$14.lambdaFactory$(filter, models, textures, occluders, new HashMap<String, String>(),
                isWatch, objectIndex, objectCount);
    }

    static void uploadNail3dObject(CLHandARFilter filter, CLHandARFilter.HandARParameters parameters, List models,
            Map textures, List occluders, Map occluderTextures) {
        filter.loadNailObject(parameters, models, textures);
        filter.loadOccluder(occluders, occluderTextures);
        UPLOAD_LOGGER.sendEmptyMessage(0);
    }

    static void upload3dObject(CLHandARFilter filter, List models, Map textures, List occluders, Map occluderTextures,
            boolean isWatch, int objectIndex, int objectCount) {
        // Slots wrap at EFFECT_SLOT_COUNT - 2, so index EFFECT_SLOT_COUNT - 2 reuses slot 0 and
        // the top two slots are never filled from here; runClearAllEffects still resets them.
        filter.load3DObject(objectIndex % (CLHandARFilter.EFFECT_SLOT_COUNT - 2), models, textures, isWatch);
        filter.loadOccluder(occluders, occluderTextures);
        UPLOAD_LOGGER.sendEmptyMessage(0);
    }

    /** A nail art image: the picture at the path, as RGBA bytes. */
    static void loadNailArtImage(String imagePath, CLHandARFilter.NailArtImage nailArtImage) {
        // decode throws IllegalArgumentException for a file that can't be read as an image, before
        // the art image is touched.
        Bitmap bitmap = decode(imagePath);
        nailArtImage.buffer = toRgba(bitmap);
        nailArtImage.width = bitmap.getWidth();
        nailArtImage.height = bitmap.getHeight();
    }

    static void loadNailTipShape(String imagePath, CLHandARFilter.NailTipShape nailTipShape) {
        Bitmap bitmap = decode(imagePath);
        nailTipShape.buffer = toRgba(bitmap);
        nailTipShape.width = bitmap.getWidth();
        nailTipShape.height = bitmap.getHeight();
    }

    /** A tip shape painted in the colour: the shape's alpha, the colour's RGB. */
    static void loadNailTipShape(String imagePath, int color, CLHandARFilter.NailTipShape nailTipShape) {
        loadNailTipShape(imagePath, nailTipShape);
        byte[] buffer = nailTipShape.buffer;
        // The step of 4 walks RGBA pixels: bytes 0 to 2 take the colour and byte 3 keeps the
        // shape's alpha. For example, colour 0xFF336699 writes 0x33, 0x66, 0x99.
        for (int i = 0; i < buffer.length; i += 4) {
            buffer[i] = (byte) Color.red(color);
            buffer[i + 1] = (byte) Color.green(color);
            buffer[i + 2] = (byte) Color.blue(color);
        }
    }

    private static Bitmap decode(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            throw new IllegalArgumentException("Can not decode image " + imagePath);
        }
        // Other configs are copied to ARGB_8888 so toRgba always gets four bytes per pixel, the
        // layout the tip-colour loop steps through.
        return bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private static byte[] toRgba(Bitmap bitmap) {
        // Sized by getByteCount so copyPixelsToBuffer fills the array; for ARGB_8888 the bytes
        // come out as R, G, B, A.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    @Keep
    @KeepPublicClassMembers
    public enum VtoResult {
        SUCCESS, FAIL
    }

    /** Told, on the hand engine's thread, when the hand is found in the frames or lost. */
    @Keep
    @KeepPublicClassMembers
    public interface HandCamListener {
        void onVtoResult(VtoResult result);
    }

    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onSuccess(HandCam handCam);

        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback2 {
        void onSuccess(HandCam handCam, HandFunctionalities handFunctionalities);

        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface PictureCallback {
        void onPictureTaken(Bitmap sourceImage, Bitmap resultImage);

        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ReleaseCallback {
        void onReleased();
    }

    /** Told after a picture was taken (an applier then ends its try-on event). */
    interface OnPictureTakenListener {
        OnPictureTakenListener NOP = HandCam$OnPictureTakenListener$$Lambda$1.create();

        void onTaken();

        static void defaultOnTaken() {
        }
    }

    /**
     * The hand engine's thread: it tracks the newest camera frame, gives the filter what was found
     * and the frame to draw, and runs the appliers' settings between frames.
     */
    static final class HandEngineCtrl extends FrameProcessingThread {
        /**
         * One filter serves both the live renderer and the off-screen renderer that renderPicture
         * builds.
         */
        final CLHandARFilter filter = new CLHandARFilter();
        final GPUImageRenderer renderer;
        private final HandCam handCam;
        private final Consumer<Runnable> glQueue;
        private final GlInvalidator invalidator;
        /**
         * Filled by TrackHand each frame. wristMetadata is used only by the stacking mode's wrist
         * pass.
         */
        private final CLHandARFilter.HandARMetadata handMetadata = new CLHandARFilter.HandARMetadata();
        private final CLHandARFilter.HandARMetadata wristMetadata = new CLHandARFilter.HandARMetadata();
        /**
         * Written on this thread and read by capturePicture on an io thread, hence volatile.
         */
        volatile FrameProcessingThread.Frame lastFrame;
        volatile boolean isFrontCamera;
        volatile Rotation rotation = Rotation.NORMAL;
        /**
         * Starts null, so the first tracked frame after an applier claims the HandCam is always
         * reported.
         */
        private VtoResult lastResult;
        /**
         * Counts every processed frame, tracked or not.
         */
        private int frameIndex;
        /**
         * True only while renderPicture's task runs; it makes settingsUpdate run tasks inline on
         * this thread.
         */
        private volatile boolean takingPicture;
        /**
         * The nail tracking mode, replaced by runApplyNail; it starts as polish.
         */
        private volatile CLHandARFilter.HandARMetadata.CurrentVTOMode nailMode =
                CLHandARFilter.HandARMetadata.CurrentVTOMode.NailPolishVTOMode;

        HandEngineCtrl(HandCam handCam, GPUImageRenderer renderer, Consumer<Runnable> glQueue, GlInvalidator invalidator) {
            super("HandFrameProcessingThread");
            this.handCam = handCam;
            this.renderer = renderer;
            this.glQueue = glQueue;
            this.invalidator = invalidator;
        }

        /** Runs the task on the GL thread. */
        final void glQueue(Runnable runnable) {
            try {
                // Any exception from queuing is rethrown unchecked as IllegalStateException.
                glQueue.accept(runnable);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void processing(FrameProcessingThread.Frame frame) {
            // Stored before tracking, so a picture can use the frame even when no hand was found.
            lastFrame = frame;
            // modelPath is read first, so a functionality counts only once its models are loaded;
            // until then the frame is drawn without tracking.
            Functionality functionality = handCam.modelPath != null ? handCam.enabledFunctionality.get() : null;
            if (frame.needToResetTracking) {
                handCam.handARJni.ResetTracking();
            }
            VtoResult result = VtoResult.FAIL;
            if (functionality != null
                    && handCam.handARJni.ConvertFrameYUV420Biplanar(frame.data, frame.width, frame.height, isFrontCamera,
                    Math.max(frame.frameOrientation, 0))) {
                result = track(functionality) ? VtoResult.SUCCESS : VtoResult.FAIL;
            }
            // Captured in a local so the draw task, which may run later on the GL thread, sees
            // this frame's index and not a later one.
            int index = frameIndex++;
            Runnable draw = () -> {
                filter.setFrameIndex(index);
                filter.setMetadata(handMetadata);
                // Jewelry gives the filter both metadata sets, hand first and wrist second.
                if (functionality == Functionality.JEWELRY) {
                    filter.setMetadata(wristMetadata);
                }
                renderer.setRotation(rotation, isFrontCamera, false);
                renderer.setYUVBuffer(frame.createBuffer(), frame.listener);
            };
            // Drawing uses the same path as the appliers' settings: queued to the GL thread, or
            // run inline while a picture is rendered.
            settingsUpdate(draw).run();
            // Only changes are reported: FAIL, FAIL, SUCCESS calls the listener with FAIL and then
            // SUCCESS. Nothing is reported while no functionality is enabled.
            if (functionality != null && result != lastResult) {
                lastResult = result;
                HandCamListener listener = handCam.handCamListener;
                if (listener != null) {
                    listener.onVtoResult(result);
                }
            }
        }

        private boolean track(Functionality functionality) {
            CLHandARFilter.HandARMetadata.CurrentVTOMode mode = functionality == Functionality.NAIL
                    ? nailMode : toVtoMode(functionality);
            if (mode != CLHandARFilter.HandARMetadata.CurrentVTOMode.StackingVTOMode) {
                // Both the engine's own result and the functionality's check in found must hold.
                return handCam.handARJni.TrackHand(mode, handMetadata, false) && found(functionality, handMetadata);
            }
            // Stacking tracks twice each frame into separate metadata. Both calls always run, and
            // success needs both plus a palm and a valid wrist.
            boolean ring = handCam.handARJni.TrackHand(CLHandARFilter.HandARMetadata.CurrentVTOMode.RingVTOMode,
                    handMetadata, false);
            boolean wrist = handCam.handARJni.TrackHand(CLHandARFilter.HandARMetadata.CurrentVTOMode.WristVTOMode,
                    wristMetadata, false);
            return ring && wrist && handMetadata.is_palm_detected && wristMetadata.is_wrist_valid;
        }

        private static boolean found(Functionality functionality, CLHandARFilter.HandARMetadata metadata) {
            // Anything but VTO_SUCCESS fails at once. After that, rings need a palm, watches and
            // bracelets a valid wrist, and other functionalities nothing more.
            if (metadata.detection_result != CLHandARFilter.HandARMetadata.DetectionResult.VTO_SUCCESS.ordinal()) {
                return false;
            }
            switch (functionality) {
                case RING:
                    return metadata.is_palm_detected;
                case WATCH:
                case BRACELET:
                    return metadata.is_wrist_valid;
                default:
                    return true;
            }
        }

        /** Settings reach the view's filter on the GL thread, or the picture's filter while one is taken. */
        private Runnable settingsUpdate(Runnable runnable) {
            return takingPicture ? HandCam$HandEngineCtrl$$Lambda$9.create(this, runnable)
                    : HandCam$HandEngineCtrl$$Lambda$8.create(this, runnable);
        }

        static void runVideoSettingsUpdate(HandEngineCtrl ctrl, Runnable runnable) {
            ctrl.glQueue(runnable);
            ctrl.invalidator.a();
        }

        static void runPictureSettingsUpdate(HandEngineCtrl ctrl, Runnable runnable) {
            runnable.run();
        }

        /** Live renders give no bitmap: the future's result is null. */
        @SuppressWarnings("unchecked")
        private ListenableFuture<Bitmap> submit(Callable callable) {
            // Posted to the engine thread, so apply and clear requests run in order with frame
            // processing; an exception in the callable fails the future.
            ListenableFutureTask<Bitmap> task = ListenableFutureTask.create(callable);
            post(task);
            return task;
        }

        final ListenableFuture<Bitmap> applyNail(Runnable loader, CLHandARFilter.HandARParameters parameters) {
            return submit(HandCam$HandEngineCtrl$$Lambda$2.lambdaFactory$(this, parameters, loader));
        }

        static Object runApplyNail(HandEngineCtrl ctrl, CLHandARFilter.HandARParameters parameters, Runnable loader) {
            // Parameters go to the engine first, and the derived mode is stored before the filter
            // update, so the next processed frame tracks in the new mode.
            Preconditions.checkState(ctrl.handCam.handARJni.SetHandARParameters(parameters));
            CLHandARFilter.HandARMetadata.CurrentVTOMode mode = getVtoMode(parameters);
            ctrl.nailMode = mode;
            // Object upload, mode change and un-bypass go to the filter together in one settings
            // task.
            ctrl.settingsUpdate(() -> {
                loader.run();
                ctrl.filter.setVtoMode(mode);
                ctrl.filter.setBypass(false);
            }).run();
            return null;
        }

        final ListenableFuture<Bitmap> applyRing(Runnable loader, int ringType, int objectCount, boolean isLast,
                float sizeRatio, float positionRatio, boolean adjustable, RingPosition position, String[] fingerTypes) {
            return submit(HandCam$HandEngineCtrl$$Lambda$3.lambdaFactory$(this, position, sizeRatio, positionRatio,
                    adjustable, ringType, objectCount, isLast, fingerTypes, loader));
        }

        static Object runApplyRing(HandEngineCtrl ctrl, RingPosition position, float sizeRatio, float positionRatio,
                boolean adjustable, int ringType, int objectCount, boolean isLast, String[] fingerTypes, Runnable loader) {
            CUIHandAR jni = ctrl.handCam.handARJni;
            // Each ring's settings go to the finger index its position maps to.
            int index = RingPositionHelper.getFingerIndex(position);
            Preconditions.checkState(jni.SetRingXmlParametersByIndex(sizeRatio, positionRatio, 0.0F, 0.0F, 0.0F,
                    adjustable ? 1 : 0, ringType, index));
            Preconditions.checkState(jni.SetRingObjectNumberByIndex(objectCount, index));
            Preconditions.checkState(jni.SetWristColorAdjustable(false));
            // Only the ring flagged isLast sends the finger types to the engine.
            if (isLast) {
                Preconditions.checkState(jni.SetRingFingerType(fingerTypes));
            }
            ctrl.settingsUpdate(HandCam$HandEngineCtrl$$Lambda$10.lambdaFactory$(ctrl, loader)).run();
            return null;
        }

        final ListenableFuture<Bitmap> applyWrist(Runnable loader, int objectIndex, int objectCount, boolean isWatch,
                float distanceRatio, boolean ratioAdjustable) {
            return submit(HandCam$HandEngineCtrl$$Lambda$4.lambdaFactory$(this, objectIndex, distanceRatio, objectCount,
                    isWatch, ratioAdjustable, loader));
        }

        static Object runApplyWrist(HandEngineCtrl ctrl, int objectIndex, float distanceRatio, int objectCount,
                boolean isWatch, boolean ratioAdjustable, Runnable loader) {
            CUIHandAR jni = ctrl.handCam.handARJni;
            Preconditions.checkState(jni.SetWristObjectNumber(objectCount));
            Preconditions.checkState(jni.SetWristObjectDistanceRatiosByIndex(distanceRatio, objectIndex));
            Preconditions.checkState(jni.SetIsWristRatioAdjustableByIndex(ratioAdjustable, objectIndex));
            Preconditions.checkState(jni.SetIsWatchObjectByIndex(isWatch, objectIndex));
            // The watch time parameters update once, after the last object: with three objects, at
            // index 2.
            if (objectIndex == objectCount - 1) {
                jni.UpdateWatchTimeComponentParameters();
            }
            ctrl.settingsUpdate(HandCam$HandEngineCtrl$$Lambda$10.lambdaFactory$(ctrl, loader)).run();
            return null;
        }

        /** Loads the object into the filter and lets it draw. */
        static void loadAndDraw(HandEngineCtrl ctrl, Runnable loader) {
            loader.run();
            ctrl.filter.setBypass(false);
        }

        final ListenableFuture<Bitmap> clearAllEffects() {
            return submit(HandCam$HandEngineCtrl$$Lambda$5.lambdaFactory$(this));
        }

        static Object runClearAllEffects(HandEngineCtrl ctrl) {
            // Bypass comes first, then every slot is reset, including the two that upload3dObject
            // never fills.
            ctrl.settingsUpdate(() -> {
                ctrl.filter.setBypass(true);
                for (int i = 0; i < CLHandARFilter.EFFECT_SLOT_COUNT; i++) {
                    ctrl.filter.resetEffect(i);
                }
            }).run();
            ctrl.settingsUpdate(releaseResultCleaner()).run();
            return null;
        }

        /** After the effects are cleared nothing of the last result is left to draw. */
        static Runnable releaseResultCleaner() {
            return HandCam$HandEngineCtrl$$Lambda$6.lambdaFactory$();
        }

        static void lambda$releaseResultCleaner$4() {
            Log.d(TAG, "[clearAllEffects] done");
        }

        /** The frame drawn with the effects into an off-screen buffer (on this thread). */
        final Bitmap renderPicture(FrameProcessingThread.Frame frame) {
            ListenableFutureTask<Bitmap> task = ListenableFutureTask.create(() -> {
                // Set inside the task, on this thread, so frames and settings handled before it
                // are unaffected.
                takingPicture = true;
                PixelBuffer pixelBuffer = null;
                GPUImageRenderer pictureRenderer = GPUImageRenderer.newInstance(filter);
                try {
                    // 8-bit RGB with a 16-bit depth buffer and no alpha or stencil.
                    PixelBuffer.EGLConfigChooser chooser = new PixelBuffer.EGLConfigChooserBuilder().depthSize(16)
                            .stencilSize(0).redSize(8).greenSize(8).blueSize(8).alphaSize(0).build();
                    // Sized to the frame, not the view.
                    pixelBuffer = new PixelBuffer(frame.width, frame.height, EGL10.EGL_NO_CONTEXT, chooser, false);
                    pixelBuffer.setRenderer(pictureRenderer);
                    pictureRenderer.setRotation(rotation, isFrontCamera, false);
                    pictureRenderer.setYUVBuffer(frame.createBuffer(), null);
                    pixelBuffer.update();
                    return pixelBuffer.getBitmap(false);
                } finally {
                    // In finally so a failed render still frees the buffer and resets
                    // takingPicture.
                    if (pixelBuffer != null) {
                        pixelBuffer.destroy();
                    }
                    pictureRenderer.releaseImage();
                    takingPicture = false;
                }
            });
            post(task);
            // The calling io thread waits here until the engine thread has drawn the picture.
            return (Bitmap) MoreFutures.getUninterruptibly(task);
        }

        /** Frees the engine on its thread, then ends the thread. */
        final void release() {
            post(HandCam$HandEngineCtrl$$Lambda$7.lambdaFactory$(this));
            post(HandCam$HandEngineCtrl$$Lambda$1.lambdaFactory$(this));
        }

        static void releaseEngine(HandEngineCtrl ctrl) {
            ctrl.handCam.handARJni.Release();
            // Cleared so that capturePicture after release throws instead of using a stale frame.
            ctrl.lastFrame = null;
        }
    }
}
