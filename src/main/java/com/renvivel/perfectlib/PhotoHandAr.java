/*
 * Runs hand try-on on one still image and renders effects onto it. create() builds the native hand
 * engine on an io thread and returns the instance on the main thread. An applier then reserves one
 * functionality with enableFunctionality, and a single detect call converts the bitmap to an NV21
 * frame, tracks the hand and starts HandEngineCtrl, a dedicated GL thread that renders effects
 * onto that frame through the apply* methods. The outer class and the engine share
 * enabledFunctionality, and the detect methods coordinate through detecting and lastFrame.
 * release() quits and joins the engine thread; repeated calls share one cached teardown.
 */
package com.renvivel.perfectlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.cyberlink.clgpuimage.GPUImageRenderer;
import com.cyberlink.clgpuimage.PixelBuffer;
import com.cyberlink.clgpuimage.Rotation;
import com.cyberlink.clgpuimage.hand.CLHandARFilter;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.PfCommonsJni;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.io.IO;
import com.renvivel.common.opengl.GLMoreUtils;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.FrameProcessingThread;
import com.renvivel.perfectlib.exceptions.DetectFailedException;
import com.renvivel.perfectlib.jniproxy.CUIHandAR;
import com.renvivel.perfectlib.makeupcam.utility.CameraUtils;
import com.renvivel.perfectlib.ymk.utility.RingPositionHelper;
import com.getkeepsafe.relinker.ReLinker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.Uninterruptibles;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGL10;

/**
 * Public entry points assert the main thread. Detection work runs on the RxJava io scheduler, and
 * rendering runs on the HandEngineCtrl thread.
 */
@Keep
@KeepPublicClassMembers
public final class PhotoHandAr implements HandApplierTarget {

  private static final String TAG = "PhotoHandAr";
  private static final String TAG_DETECT_NAIL = "[detectNail]";
  private static final String TAG_DETECT_RING = "[detectRing]";
  private static final String TAG_DETECT_WATCH = "[detectWatch]";
  private static final String TAG_DETECT_BRACELET = "[detectBracelet]";
  private static final String TAG_RELEASE = "release";
  /**
   * Also the marker isRejectedAsBusy looks for, so this text identifies the busy rejection
   * wherever it is thrown.
   */
  private static final String DETECTING_MESSAGE = "PhotoHandAr is doing detection.";

  /**
   * Built in the constructor but started only by the first successful detection, through
   * startProcessing.
   */
  final HandEngineCtrl handEngineCtrl;
  final CUIHandAR handARJni;

  /**
   * Holds the detect subscriptions; the release task disposes it so pending detect callbacks are
   * dropped.
   */
  final CompositeDisposable taskDisposables = new CompositeDisposable();
  /**
   * Null until release() runs. Once set, assertNotReleased rejects new detections. The cached
   * Single lets later release calls share the same teardown.
   */
  private final AtomicReference<Single<String>> releaseTask = new AtomicReference<>();

  /**
   * Set only after a detection succeeds, so non-null means the single allowed detection is done;
   * release clears it.
   */
  volatile FrameProcessingThread.Frame lastFrame;

  /**
   * Written in runDetection's first callable, which runs on the subscribing main thread, and in
   * the subscriber callbacks, which observeOn delivers to the main thread.
   */
  boolean detecting;

  /**
   * Path returned by HandCam.loadModels, passed to the 3D object loaders below.
   */
  private volatile String modelPath;

  /**
   * Set once by compareAndSet. HandEngineCtrl reads the same reference to pick the VTO mode for
   * ring, wrist and clear rendering.
   */
  final AtomicReference<Functionality> enabledFunctionality = new AtomicReference<>();
  /**
   * One-shot setup consumed with getAndSet(null) on the io thread just before the first frame
   * conversion.
   */
  final AtomicReference<Runnable> pendingLoader = new AtomicReference<>();

  /**
   * Runs on an io thread through create(). An exception from newHandArJni reaches
   * CreateCallback.onFailure.
   */
  PhotoHandAr() {
    handARJni = newHandArJni();
    handEngineCtrl = new HandEngineCtrl(handARJni, enabledFunctionality);
  }

  /** The hand engine, as PhotoHandAr and HandCam build it. */
  static CUIHandAR newHandArJni() {
    // Requires a license for at least one of the hand functionalities.
    if (!PerfectLib.enabledFunctionalities.contains(Functionality.NAIL)
        && !PerfectLib.enabledFunctionalities.contains(Functionality.WATCH)
        && !PerfectLib.enabledFunctionalities.contains(Functionality.BRACELET)
        && !PerfectLib.enabledFunctionalities.contains(Functionality.RING)
        && !PerfectLib.enabledFunctionalities.contains(Functionality.JEWELRY)) {
      throw new UnsupportedOperationException("Doesn't have a valid license.");
    }

    // Checked after the license, so an unlicensed device below Android 9 gets the license error,
    // not this one.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      throw new UnsupportedOperationException("This feature only supports Android 9 or above.");
    }

    // The native libraries must be loaded before CUIHandAR is built from the library path.
    // create() runs this on an io thread.
    Context context = PfCommons.getApplicationContext();
    ReLinker.loadLibrary(context, "PFMNN");
    ReLinker.loadLibrary(context, "venus_handar");
    // The engine receives the full path of its own .so inside the app's native library directory.
    String soDirPath = IO.makeDirPrefix(PfCommonsJni.getNativeLibraryPath());
    return new CUIHandAR(soDirPath + "libvenus_handar.so");
  }

  /**
   * Creates a PhotoHandAr instance asynchronously with the given CreateCallback.
   *
   * <p>Must be called on the main thread after {@link PerfectLib#init}; otherwise an
   * {@link IllegalStateException} is thrown. Both callbacks are invoked on the main thread.
   *
   * @see PerfectLib#isSdkInitialized()
   */
  public static void create(CreateCallback createCallback) {
    // License and OS-version checks run later on the io thread, so they arrive through onFailure
    // instead of being thrown here.
    Threads.assertMainThread();
    if (!PerfectLib.isSdkInitialized()) {
      throw new IllegalStateException("PerfectLib.init() must be called first.");
    }

    Objects.requireNonNull(createCallback, "createCallback can't be null");
    final CreateCallback proxyCallback = Proxies
        .dispatchUncaughtException(CreateCallback.class, createCallback);

    // The engine, including native library loading, is built off the main thread, and the result
    // comes back on the main thread.
    Single<PhotoHandAr> single = Single.fromCallable(PhotoHandAr::new)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());

    single.subscribe(new ConsumerSingleObserver<>(
        proxyCallback::onSuccess,
        proxyCallback::onFailure
    ));
  }

  /**
   * The first compareAndSet from null wins. A second call throws even with the same functionality,
   * so one instance serves exactly one applier. Models load synchronously on the calling thread,
   * and the loader is deferred to detection.
   */
  final void enableFunctionality(Functionality functionality) {
    Objects.requireNonNull(functionality);
    if (!enabledFunctionality.compareAndSet(null, functionality)) {
      throw new IllegalStateException(
          "PhotoHandAr has already been used by another applier (" + enabledFunctionality.get() + ")");
    }
    String path;
    Runnable loader;
    // NAIL sets the full default HandAR parameters. The other functionalities only set intensity
    // and the VTO mode that follows from the enabled functionality.
    switch (functionality) {
      case NAIL:
        path = HandCam.loadModels(handARJni, functionality);
        loader = () -> {
          CLHandARFilter.HandARParameters parameters = new CLHandARFilter.HandARParameters();
          HandCam.setDefaultParameters(parameters);
          // A false return becomes an IllegalStateException, which inside runDetection's map
          // reaches the detect callback's onFailure.
          Preconditions.checkState(handARJni.SetHandARParameters(parameters));
          handEngineCtrl.filter.setIntensity(1.0F);
          handEngineCtrl.filter.setVtoMode(HandCam.getVtoMode(parameters));
        };
        break;
      case RING:
      case WATCH:
      case BRACELET:
      case JEWELRY:
        path = HandCam.loadModels(handARJni, functionality);
        loader = () -> {
          handEngineCtrl.filter.setIntensity(1.0F);
          handEngineCtrl.filter.setVtoMode(HandCam.toVtoMode(enabledFunctionality.get()));
        };
        break;
      default:
        throw new AssertionError();
    }
    // Run once on the worker thread right before the first detection.
    pendingLoader.set(loader);
    // Both values are in place before any detection can pass runDetection's enabledFunctionality
    // check.
    modelPath = path;
  }

  /**
   * The Runnable is only built here, not run.
   */
  final Runnable loadNail3dObject(CLHandARFilter.HandARParameters parameters) {
    return HandCam.loadNail3dObject(handARJni, handEngineCtrl.filter, modelPath, parameters);
  }

  /**
   * Ring objects use the paper occluder model and always pass isWatch as false; objectIndex and
   * objectCount place this object among those loaded.
   */
  final Runnable loadRing3dObject(String objectPath, int objectIndex, int objectCount) {
    return HandCam.load3dObject(objectPath, handARJni, modelPath, "ring_paper_occluder.obj",
        handEngineCtrl.filter, false, objectIndex, objectCount);
  }

  /**
   * Uses the wrist occluder model; isWatch is passed through, so watch and bracelet objects share
   * this path.
   */
  final Runnable loadWrist3dObject(String objectPath, boolean isWatch, int objectIndex, int objectCount) {
    return HandCam.load3dObject(objectPath, handARJni, modelPath, "wrist_occluder.obj",
        handEngineCtrl.filter, isWatch, objectIndex, objectCount);
  }

  /**
   * A failed detection leaves lastFrame null, so only a finished, successful detection with
   * nothing in flight passes.
   */
  final void validateState() {
    if (lastFrame == null) {
      throw new IllegalStateException("Must call PhotoHandAr#detectXXX first.");
    }
    if (detecting) {
      throw new IllegalStateException("Hand detecting task is running.");
    }
  }

  /**
   * Has three stages. A callable on the subscribing main thread checks that a functionality is
   * enabled, that no detection succeeded before, and that none is in flight. The io stage aligns
   * the bitmap, runs the pending loader, converts to NV21, detects and starts the engine. Results
   * return on the main thread.
   */
  private Single<Object> runDetection(Bitmap image, Function<FrameProcessingThread.Frame, ?> doDetection) {
    return Single.fromCallable(() -> {
      if (enabledFunctionality.get() == null) {
        throw new IllegalStateException("PhotoHandAr hasn't been used by a nail applier.");
      }
      if (lastFrame != null) {
        throw new IllegalStateException("PhotoHandAr already did detection.");
      }
      if (detecting) {
        throw new IllegalStateException(DETECTING_MESSAGE);
      }
      // Set before the hop to io, so a second main-thread call made before the first finishes sees
      // the flag and is rejected as busy.
      detecting = true;
      return image;
    })
        .observeOn(Schedulers.io())
        .map(inputBitmap -> {
          // The NV21 conversion needs a width divisible by 4 and an even height.
          int width = inputBitmap.getWidth() & ~3;
          int height = inputBitmap.getHeight() & ~1;
          Bitmap scaledBitmap = (inputBitmap.getWidth() == width && inputBitmap.getHeight() == height)
              ? inputBitmap
              : Bitmap.createScaledBitmap(inputBitmap, width, height, true);
          // Taken once. A retry after a failed detection does not rerun it, because it was already
          // consumed.
          Runnable runnable = pendingLoader.getAndSet(null);
          if (runnable != null) {
            runnable.run();
          }
          byte[] nv21Bytes = CameraUtils.PictureTaken.getNV21(scaledBitmap, scaledBitmap != inputBitmap);
          FrameProcessingThread.Frame frame = CameraUtils.PictureTaken.newFrame(nv21Bytes, width, height);
          // Detection runs before startProcessing, so a failed detection throws before the engine
          // thread starts and lastFrame stays null, which allows a retry.
          Object detectResult = doDetection.apply(frame);
          // Passes the original size so renderFrame scales output back: a 1023x767 input renders
          // at 1020x766 and returns as 1023x767.
          handEngineCtrl.startProcessing(
              frame,
              inputBitmap.getWidth(),
              inputBitmap.getHeight());
          // Assigned last, so lastFrame is set only when every step above succeeded.
          lastFrame = frame;
          return detectResult;
        })
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Used as the error consumer in observeRelease, whose Single maps errors through onErrorReturn
   * before they reach it.
   */
  static void throwUnreachable() {
    throw new AssertionError("Shouldn't get here.");
  }

  /** True when a call was turned away because another detection is still running. */
  private static boolean isRejectedAsBusy(Throwable e) {
    // Both the type and the exact message must match. The busy rejection must not clear the flag
    // owned by the detection still running, while other failures do clear it.
    return e instanceof IllegalStateException && DETECTING_MESSAGE.equals(e.getMessage());
  }

  /**
   * The cached Single runs the teardown once for all observers. doOnTerminate calls onReleased on
   * the main thread after success or error. Requires releaseTask to be set.
   */
  private void observeRelease(ReleaseCallback releaseCallback) {
    final Single<String> task = this.releaseTask.get();
    task.observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(releaseCallback::onReleased)
        .subscribe(new ConsumerSingleObserver<>(
            s -> Log.d(TAG, "Instance released."),
            e -> throwUnreachable()
        ));
  }

  /**
   * release() sets releaseTask at once, so detection is rejected here as soon as release starts,
   * before teardown has finished.
   */
  final void assertNotReleased() {
    if (this.releaseTask.get() != null) {
      throw new IllegalStateException("Instance is already released.");
    }
  }

  /**
   * onSuccess receives a map keyed by finger for nail rectangles that are not empty; detectNails
   * throws before an empty map can arrive.
   */
  public final void detectNail(
      Bitmap image,
      DetectNailCallback detectCallback
  ) {
    Threads.assertMainThread();
    assertNotReleased();
    Objects.requireNonNull(detectCallback, "callback can't be null");
    final DetectNailCallback callback = Proxies
        .dispatchUncaughtException(DetectNailCallback.class, detectCallback);
    Log.d(TAG, TAG_DETECT_NAIL + " start");
    CompositeDisposable disposables = taskDisposables;
    Disposable disposable = runDetection(image, handEngineCtrl::detectNails)
        .subscribe(
            result -> {
              Log.d(TAG, TAG_DETECT_NAIL + " success");
              // Cleared before the callback, so validateState already passes inside onSuccess.
              detecting = false;
              callback.onSuccess(
                  Collections.unmodifiableMap((Map) result)
              );
            },
            e -> {
              Log.e(TAG, TAG_DETECT_NAIL + " failed", e);
              // A busy rejection comes from a second call; the first detection still owns the flag
              // and clears it itself.
              if (!isRejectedAsBusy(e)) {
                detecting = false;
              }
              callback.onFailure(e);
            }
        );
    // If release already disposed the composite, CompositeDisposable disposes this subscription
    // immediately, so its callbacks are dropped.
    disposables.add(disposable);
  }

  /**
   * Same flow as detectNail; detectChecked requires a detected palm, and onSuccess carries no
   * data.
   */
  public final void detectRing(
      Bitmap image,
      DetectRingCallback detectCallback
  ) {
    Threads.assertMainThread();
    assertNotReleased();
    Objects.requireNonNull(detectCallback, "callback can't be null");
    final DetectRingCallback callback = Proxies
        .dispatchUncaughtException(DetectRingCallback.class, detectCallback);
    Log.d(TAG, TAG_DETECT_RING + " start");
    CompositeDisposable disposables = taskDisposables;
    Disposable disposable = runDetection(
        image,
        frame -> handEngineCtrl.detectChecked(frame, Functionality.RING)
    ).subscribe(
        result -> {
          Log.d(TAG, TAG_DETECT_RING + " success");
          detecting = false;
          callback.onSuccess();
        },
        e -> {
          Log.e(TAG, TAG_DETECT_RING + " failed", e);
          if (!isRejectedAsBusy(e)) {
            detecting = false;
          }
          callback.onFailure(e);
        }
    );
    disposables.add(disposable);
  }

  /**
   * Same flow as detectNail; detectChecked requires a valid wrist on the primary tracking result.
   */
  public final void detectWatch(
      Bitmap image,
      DetectWatchCallback detectCallback
  ) {
    Threads.assertMainThread();
    assertNotReleased();
    Objects.requireNonNull(detectCallback, "callback can't be null");
    final DetectWatchCallback callback = Proxies
        .dispatchUncaughtException(DetectWatchCallback.class, detectCallback);
    Log.d(TAG, TAG_DETECT_WATCH + " start");
    CompositeDisposable disposables = taskDisposables;
    Disposable disposable = runDetection(
        image,
        frame -> handEngineCtrl.detectChecked(frame, Functionality.WATCH)
    ).subscribe(
        result -> {
          Log.d(TAG, TAG_DETECT_WATCH + " success");
          detecting = false;
          callback.onSuccess();
        },
        e -> {
          Log.e(TAG, TAG_DETECT_WATCH + " failed", e);
          if (!isRejectedAsBusy(e)) {
            detecting = false;
          }
          callback.onFailure(e);
        }
    );
    disposables.add(disposable);
  }

  /**
   * Same checks as detectWatch; only the functionality passed to detectChecked differs, which
   * changes the VTO mode used for tracking.
   */
  public final void detectBracelet(
      Bitmap image,
      DetectBraceletCallback detectCallback
  ) {
    Threads.assertMainThread();
    assertNotReleased();
    Objects.requireNonNull(detectCallback, "callback can't be null");
    final DetectBraceletCallback callback = Proxies
        .dispatchUncaughtException(DetectBraceletCallback.class, detectCallback);
    Log.d(TAG, TAG_DETECT_BRACELET + " start");
    CompositeDisposable disposables = taskDisposables;
    Disposable disposable = runDetection(
        image,
        frame -> handEngineCtrl.detectChecked(frame, Functionality.BRACELET)
    ).subscribe(
        result -> {
          Log.d(TAG, TAG_DETECT_BRACELET + " success");
          detecting = false;
          callback.onSuccess();
        },
        e -> {
          Log.e(TAG, TAG_DETECT_BRACELET + " failed", e);
          if (!isRejectedAsBusy(e)) {
            detecting = false;
          }
          callback.onFailure(e);
        }
    );
    disposables.add(disposable);
  }

  /**
   * detectChecked requires a detected palm on the primary result and a valid wrist on the
   * secondary. The secondary is tracked only in stacking mode; otherwise it stays a fresh metadata
   * object.
   */
  public final void detectJewelry(
      Bitmap image,
      DetectJewelryCallback detectCallback
  ) {
    Threads.assertMainThread();
    assertNotReleased();
    Objects.requireNonNull(detectCallback, "callback can't be null");
    final DetectJewelryCallback callback = Proxies.dispatchUncaughtException(
        DetectJewelryCallback.class,
        detectCallback
    );
    Log.d(TAG, TAG_DETECT_BRACELET + " start");
    CompositeDisposable disposables = taskDisposables;
    Disposable disposable = runDetection(
        image,
        frame -> handEngineCtrl.detectChecked(frame, Functionality.JEWELRY)
    ).subscribe(
        result -> {
          Log.d(TAG, TAG_DETECT_BRACELET + " success");
          detecting = false;
          callback.onSuccess();
        },
        e -> {
          Log.e(TAG, TAG_DETECT_BRACELET + " failed", e);
          if (!isRejectedAsBusy(e)) {
            detecting = false;
          }
          callback.onFailure(e);
        }
    );
    disposables.add(disposable);
  }

  /**
   * Can be called more than once: the first call builds the teardown Single, and later calls
   * observe the existing one. Teardown runs on io. Errors are logged and mapped to TAG, so the
   * release callback still fires.
   */
  public final void release(ReleaseCallback releaseCallback) {
    Threads.assertMainThread();
    Objects.requireNonNull(releaseCallback, "releaseCallback can't be null");
    Log.d(TAG, TAG_RELEASE);
    final ReleaseCallback callback = Proxies
        .dispatchUncaughtException(ReleaseCallback.class, releaseCallback);
    Threads.assertMainThread();

    boolean create = false;
    String prefix;
    if (releaseTask.get() != null) {
      prefix = "Listen to existed release task.";
    } else {
      Single<String> newTask = Single.fromCallable(() -> {
        // Kill the thread that process HandAR filter
        handEngineCtrl.quitLooper();
        // Waits for run()'s finally block to free the GL resources. For a thread that was never
        // started, join returns at once.
        Uninterruptibles.joinUninterruptibly(handEngineCtrl);

        if (lastFrame != null) {
          lastFrame = null;
        }

        // Drops pending detect callbacks, and any subscription added later is disposed on arrival.
        taskDisposables.dispose();
        return TAG;
      }).subscribeOn(Schedulers.io()).onErrorReturn(e -> {
        Log.e(TAG, TAG_RELEASE + " failed", e);
        return TAG;
      }).cache();

      // Only one task can win the compareAndSet; a loser observes the winner's task through
      // observeRelease.
      create = this.releaseTask.compareAndSet(null, newTask);
      prefix = create ? "Ready to release instance." : "Already has release task";
    }

    Log.d(TAG, prefix);
    observeRelease(callback);
  }


  @Keep
  @KeepPublicClassMembers
  public interface DetectNailCallback {
    /**
     * Map contains only fingers whose rectangles are not empty, and at least one entry on success.
     */
    void onSuccess(Map<NailPosition, Rect> rects);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface DetectRingCallback {
    void onSuccess();

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface DetectWatchCallback {
    void onSuccess();

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface DetectBraceletCallback {
    void onSuccess();

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface DetectJewelryCallback {
    void onSuccess();

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ReleaseCallback {
    /**
     * Called on the main thread after teardown, whether the teardown succeeded or failed.
     */
    void onReleased();
  }

  /**
   * Both methods run on the main thread; creation failures include UnsupportedOperationException
   * for a missing license or Android below 9.
   */
  @Keep
  @KeepPublicClassMembers
  public interface CreateCallback {
    /**
     * Return PhotoHandAr instance if it's successfully created.
     */
    void onSuccess(PhotoHandAr handAr);

    /**
     * Called with the error if the instance couldn't be created.
     */
    void onFailure(Throwable warning);
  }

  /**
   * Owns an offscreen GL context and a Looper. startProcessing starts it after storing the frame,
   * run() builds a pixel buffer the size of that frame and publishes the looper, apply posts
   * render tasks to it, and quitLooper ends it. looper, failure and quitting are guarded by this
   * object's monitor.
   */
  static final class HandEngineCtrl extends Thread {
    /**
     * The original input size; renderFrame scales each read-back bitmap to it.
     */
    volatile int outputWidth;
    volatile int outputHeight;
    /**
     * Null until startProcessing has a looper; apply cancels its task while this is null.
     */
    private volatile Handler handler;
    volatile PixelBuffer pixelBuffer;
    private Looper looper;
    /**
     * Set by run() when setup or the loop throws, then rethrown by startProcessing and
     * awaitLooperOrThrow.
     */
    private Throwable failure;
    /**
     * Checked under the monitor just before start(), so once quitLooper has run the thread cannot
     * be started.
     */
    private boolean quitting;
    final CLHandARFilter filter = new CLHandARFilter();
    final CLHandARFilter.HandARMetadata handMetadata = new CLHandARFilter.HandARMetadata();
    /**
     * Filled only in stacking mode, alongside handMetadata.
     */
    final CLHandARFilter.HandARMetadata wristMetadata = new CLHandARFilter.HandARMetadata();
    /**
     * Holds one frame; compareAndSet in startProcessing rejects a second.
     */
    final AtomicReference<FrameProcessingThread.Frame> frameRef = new AtomicReference<>();
    final CUIHandAR handARJni;
    private final AtomicReference<Functionality> functionalityRef;
    private final GPUImageRenderer renderer;

    HandEngineCtrl(CUIHandAR handARJni, AtomicReference<Functionality> functionalityRef) {
      super("PhotoHandFrameProcessingThread");
      this.handARJni = handARJni;
      this.functionalityRef = functionalityRef;
      // The renderer wraps the filter; mirroring is turned off for still images.
      renderer = GPUImageRenderer.newInstance(filter);
      filter.setMirrored(false);
    }

    /**
     * Runs on this thread. beforeTrack sets engine parameters, the frame is converted and tracked
     * again, the metadata goes to the filter, and afterTrack runs the loader and clears bypass.
     * With readBitmap false, nothing is read back and null is returned.
     */
    private Bitmap renderFrame(Runnable beforeTrack, CLHandARFilter.HandARMetadata.CurrentVTOMode mode,
        Runnable afterTrack, boolean readBitmap) {
      GLMoreUtils.reportErrors("[apply] before apply");
      beforeTrack.run();
      FrameProcessingThread.Frame frame = frameRef.get();
      // frameRef is set before start(), so this frame is present whenever a render task runs.
      Preconditions.checkState(handARJni.ConvertFrameYUV420Biplanar(frame.data, frame.width, frame.height, false, 0));
      CLHandARFilter.HandARMetadata.CurrentVTOMode stackingMode =
          CLHandARFilter.HandARMetadata.CurrentVTOMode.StackingVTOMode;
      // Stacking tracks ring into handMetadata and wrist into wristMetadata; other modes track
      // once.
      if (mode != stackingMode) {
        handARJni.TrackHand(mode, handMetadata, true);
      } else {
        // Stacking tracks the ring and the wrist separately.
        handARJni.TrackHand(CLHandARFilter.HandARMetadata.CurrentVTOMode.RingVTOMode, handMetadata, true);
        handARJni.TrackHand(CLHandARFilter.HandARMetadata.CurrentVTOMode.WristVTOMode, wristMetadata, true);
      }
      if (mode != stackingMode) {
        filter.setMetadata(handMetadata);
      } else {
        filter.setMetadata(handMetadata);
        filter.setMetadata(wristMetadata);
      }
      afterTrack.run();
      if (readBitmap) {
        // update() draws the filter into the offscreen buffer before pixels are read.
        pixelBuffer.update();
        checkGlError("[apply] update");
        Bitmap bitmap = pixelBuffer.getBitmap(false);
        if (bitmap.getWidth() == outputWidth && bitmap.getHeight() == outputHeight) {
          return bitmap;
        }
        // Example: a 1020x766 buffer returned for a 1023x767 input is scaled back to 1023x767.
        return Bitmap.createScaledBitmap(bitmap, outputWidth, outputHeight, true);
      }
      return null;
    }

    /**
     * Wraps renderFrame in a future posted to this thread. With no handler, the thread never
     * started, so the future is cancelled and get() throws CancellationException.
     */
    private ListenableFuture<Bitmap> apply(Runnable beforeTrack, Runnable afterTrack,
        CLHandARFilter.HandARMetadata.CurrentVTOMode mode, boolean readBitmap) {
      ListenableFutureTask<Bitmap> task = ListenableFutureTask.create(
          () -> renderFrame(beforeTrack, mode, afterTrack, readBitmap));
      if (handler != null) {
        handler.post(task);
      } else {
        Log.e(TAG, "[apply] handler is null");
        task.cancel(false);
      }
      return task;
    }

    /**
     * detection_result is an index into the enum's cached values; failure codes without a case
     * here throw with the enum's name.
     */
    private static void checkDetectionResult(CLHandARFilter.HandARMetadata metadata) {
      CLHandARFilter.HandARMetadata.DetectionResult result =
          CLHandARFilter.HandARMetadata.DetectionResult.cachedValues()[metadata.detection_result];
      switch (result) {
        case VTO_SUCCESS:
          return;
        case VTO_FAIL_HAND_TOO_CLOSE:
          throw new DetectFailedException("Hand too close");
        case VTO_FAIL_HAND_NO_NAILS:
          throw new DetectFailedException("Hand no nails");
        case VTO_FAIL_NAILS_TOO_FEW:
          throw new DetectFailedException("Nails too few");
        case VTO_FAIL_HAND_TOO_FAR:
          throw new DetectFailedException("Hand too far");
        case VTO_FAIL_HAND_POSE_NOT_GOOD:
          throw new DetectFailedException("Hand pose not good");
        case VTO_FAIL_NO_HAND:
          throw new DetectFailedException("No hand");
        default:
          throw new DetectFailedException("" + result);
      }
    }

    /**
     * Rect.isEmpty is true when width or height is zero or less, so fingers that were not detected
     * are left out.
     */
    private static void putIfNotEmpty(ImmutableMap.Builder<NailPosition, Rect> builder, NailPosition position,
        Rect rect) {
      if (!rect.isEmpty()) {
        builder.put(position, rect);
      }
    }

    /**
     * glGetError returns one flag per call, so the loop drains them all. Each non-OOM error is
     * logged and GL_NO_ERROR ends the loop, while GL_OUT_OF_MEMORY throws OutOfMemoryError.
     */
    private static void checkGlError(String operation) {
      while (true) {
        int glError = GLES20.glGetError();
        if (glError == GLES20.GL_NO_ERROR) {
          return;
        }
        if (glError == GLES20.GL_OUT_OF_MEMORY) {
          break;
        }
        Log.e(TAG,
            "[GL error] " + operation + " error=0x" + Integer.toHexString(glError) + " "
                + GLMoreUtils.getErrorString(glError));
      }
      throw new OutOfMemoryError("[GL error][OOM] " + operation);
    }

    /**
     * Called from runDetection's io stage before this thread starts, and it uses fresh metadata
     * objects, so it does not touch the render-time metadata. In stacking mode, ring tracking must
     * succeed, and the wrist result decides tracked.
     */
    private List<CLHandARFilter.HandARMetadata> detect(FrameProcessingThread.Frame frame,
        Functionality functionality) {
      CLHandARFilter.HandARMetadata.CurrentVTOMode mode = HandCam.toVtoMode(functionality);
      CLHandARFilter.HandARMetadata primary = new CLHandARFilter.HandARMetadata();
      CLHandARFilter.HandARMetadata secondary = new CLHandARFilter.HandARMetadata();
      Preconditions.checkState(handARJni.ConvertFrameYUV420Biplanar(frame.data, frame.width, frame.height, false, 0));
      boolean tracked;
      if (mode != CLHandARFilter.HandARMetadata.CurrentVTOMode.StackingVTOMode) {
        tracked = handARJni.TrackHand(mode, primary, true);
      } else {
        Preconditions.checkState(handARJni.TrackHand(CLHandARFilter.HandARMetadata.CurrentVTOMode.RingVTOMode,
            primary, true));
        tracked = handARJni.TrackHand(CLHandARFilter.HandARMetadata.CurrentVTOMode.WristVTOMode, secondary, true);
      }
      Preconditions.checkState(tracked);
      checkDetectionResult(primary);
      checkDetectionResult(secondary);
      return ImmutableList.of(primary, secondary);
    }

    /**
     * Waits until run() publishes a looper, records a failure, or the thread dies, and rethrows a
     * failure unchecked. It returns null only if the thread ended with neither. Interrupts are
     * ignored and the wait continues.
     */
    private Looper awaitLooperOrThrow() {
      if (!isAlive()) {
        Throwable error = this.failure;
        if (error != null) {
          throw Unchecked.of(error);
        }
        return null;
      }
      synchronized (this) {
        // The loop also ends when the thread dies without notifying, because a terminating Thread
        // calls notifyAll on itself and this object is that Thread.
        while (isAlive() && this.looper == null && this.failure == null) {
          try {
            wait();
          } catch (Exception e) {}
        }
        Looper currentLooper = this.looper;
        if (currentLooper != null) {
          return currentLooper;
        }
        Throwable error = this.failure;
        if (error != null) {
          throw Unchecked.of(error);
        }
        return null;
      }
    }

    /**
     * Like awaitLooperOrThrow but ignores failure; if run() failed before publishing a looper, the
     * dead thread makes it return null.
     */
    private Looper awaitLooper() {
      if (!isAlive()) {
        return null;
      }
      synchronized (this) {
        while (isAlive() && looper == null) {
          try {
            wait();
          } catch (Exception e) {}
        }
        return looper;
      }
    }

    /**
     * Per functionality: RING needs a palm, WATCH and BRACELET a valid wrist, JEWELRY both. NAIL
     * falls to the AssertionError, so nails go through detectNails.
     */
    final CLHandARFilter.HandARMetadata detectChecked(FrameProcessingThread.Frame frame,
        Functionality functionality) {
      List<CLHandARFilter.HandARMetadata> list = detect(frame, functionality);
      CLHandARFilter.HandARMetadata primary = list.get(0);
      CLHandARFilter.HandARMetadata secondary = list.get(1);
      switch (functionality) {
        case RING:
          if (!primary.is_palm_detected) {
            throw new DetectFailedException("Hand doesn't be detected");
          }
          break;
        case WATCH:
        case BRACELET:
          if (!primary.is_wrist_valid) {
            throw new DetectFailedException("Hand doesn't be detected");
          }
          break;
        case JEWELRY:
          if (!primary.is_palm_detected || !secondary.is_wrist_valid) {
            throw new DetectFailedException("Hand doesn't be detected");
          }
          break;
        default:
          throw new AssertionError();
      }
      return primary;
    }

    /**
     * Entries 0 to 4 of nail_rect_array map to thumb through little finger. The builder keeps that
     * insertion order and drops rectangles that are empty.
     */
    final Map<NailPosition, Rect> detectNails(FrameProcessingThread.Frame frame) {
      CLHandARFilter.HandARMetadata metadata = detect(frame, Functionality.NAIL).get(0);
      ImmutableMap.Builder<NailPosition, Rect> builder = ImmutableMap.builder();
      putIfNotEmpty(builder, NailPosition.THUMB, metadata.nail_rect_array[0].toAndroidRect());
      putIfNotEmpty(builder, NailPosition.FOREFINGER, metadata.nail_rect_array[1].toAndroidRect());
      putIfNotEmpty(builder, NailPosition.MIDDLE_FINGER, metadata.nail_rect_array[2].toAndroidRect());
      putIfNotEmpty(builder, NailPosition.RING_FINGER, metadata.nail_rect_array[3].toAndroidRect());
      putIfNotEmpty(builder, NailPosition.LITTLE_FINGER, metadata.nail_rect_array[4].toAndroidRect());
      Map<NailPosition, Rect> map = builder.build();
      if (map.isEmpty()) {
        throw new DetectFailedException("No nail detected");
      }
      return map;
    }

    /**
     * quitting is set first, so a startProcessing racing with release will not start the thread
     * afterwards. The thread is quit only once a looper exists.
     */
    final void quitLooper() {
      synchronized (this) {
        quitting = true;
      }
      Looper currentLooper = awaitLooper();
      if (currentLooper != null) {
        currentLooper.quit();
      }
    }

    /**
     * Runs on the io thread after detection. It rethrows an earlier failure, stores the frame
     * once, sets up the renderer, starts the thread unless quitting, then blocks until the looper
     * exists before creating the handler.
     */
    final void startProcessing(FrameProcessingThread.Frame frame, int width, int height) {
      synchronized (this) {
        Throwable error = this.failure;
        if (error != null) {
          throw Unchecked.of(error);
        }
      }
      if (!frameRef.compareAndSet(null, frame)) {
        throw new IllegalStateException("Can not set image frame twice.");
      }
      this.outputWidth = width;
      this.outputHeight = height;
      // Configured before start() so the renderer already holds the frame buffer when run()
      // attaches it to the pixel buffer.
      renderer.setRotation(Rotation.NORMAL, false, false);
      renderer.setYUVBuffer(frame.createBuffer(), null);
      synchronized (this) {
        if (quitting) {
          throw new IllegalStateException("Instance is already released.");
        }
        start();
      }
      handler = new Handler(awaitLooperOrThrow());
      // The first task queued, so the frame index is reset before any apply task runs.
      handler.post(() -> filter.setFrameIndex(0));
    }

    /**
     * Parameters are set before tracking, the loader runs after it, and a bitmap is always read
     * back.
     */
    final ListenableFuture<Bitmap> applyNail(Runnable loader, CLHandARFilter.HandARParameters parameters) {
      CLHandARFilter.HandARMetadata.CurrentVTOMode vtoMode = HandCam.getVtoMode(parameters);
      return apply(
          () -> Preconditions.checkState(handARJni.SetHandARParameters(parameters)),
          () -> {
            loader.run();
            filter.setBypass(false);
          },
          vtoMode,
          true);
    }

    /**
     * Configures the ring slot at the position's finger index before tracking. Finger types are
     * set only on the last object, and only the last call reads a bitmap, so earlier futures yield
     * null.
     */
    final ListenableFuture<Bitmap> applyRing(Runnable loader, int ringType, int objectCount, boolean isLast,
        float sizeRatio, float positionRatio, boolean adjustable, RingPosition position, String[] fingerTypes) {
      return apply(
          () -> {
            int index = RingPositionHelper.getFingerIndex(position);
            Preconditions.checkState(handARJni.SetRingXmlParametersByIndex(sizeRatio, positionRatio, 0.0F, 0.0F,
                0.0F, adjustable ? 1 : 0, ringType, index));
            Preconditions.checkState(handARJni.SetRingObjectNumberByIndex(objectCount, index));
            Preconditions.checkState(handARJni.SetWristColorAdjustable(false));
            if (isLast) {
              Preconditions.checkState(handARJni.SetRingFingerType(fingerTypes));
            }
          },
          () -> {
            loader.run();
            filter.setBypass(false);
          },
          HandCam.toVtoMode(functionalityRef.get()),
          isLast);
    }

    final ListenableFuture<Bitmap> applyWrist(Runnable loader, int objectIndex, int objectCount, boolean isWatch,
        float distanceRatio, boolean ratioAdjustable) {
      // With objectCount 3, index 2 is last and reads back the bitmap, while indexes 0 and 1 yield
      // null.
      boolean isLast;
      if (objectIndex == objectCount - 1) {
        isLast = true;
      } else {
        isLast = false;
      }
      return apply(
          () -> {
            Preconditions.checkState(handARJni.SetWristObjectNumber(objectCount));
            Preconditions.checkState(handARJni.SetWristObjectDistanceRatiosByIndex(distanceRatio, objectIndex));
            Preconditions.checkState(handARJni.SetIsWristRatioAdjustableByIndex(ratioAdjustable, objectIndex));
            Preconditions.checkState(handARJni.SetIsWatchObjectByIndex(isWatch, objectIndex));
            if (isLast) {
              // Runs once, after the last wrist object has been configured.
              handARJni.UpdateWatchTimeComponentParameters();
            }
          },
          () -> {
            loader.run();
            filter.setBypass(false);
          },
          HandCam.toVtoMode(functionalityRef.get()),
          isLast);
    }

    /**
     * Bypasses the filter and resets every effect slot after tracking, then reads back a bitmap
     * rendered with the filter bypassed.
     */
    final ListenableFuture<Bitmap> clearAllEffects() {
      return apply(
          () -> {},
          () -> {
            filter.setBypass(true);
            for (int i = 0; i < CLHandARFilter.EFFECT_SLOT_COUNT; i++) {
              filter.resetEffect(i);
            }
          },
          HandCam.toVtoMode(functionalityRef.get()),
          true);
    }

    /**
     * Creates an offscreen EGL buffer the size of the frame with 8-bit RGB, 16-bit depth and no
     * alpha or stencil, attaches the renderer, then publishes the looper under the monitor and
     * loops until quit. Any throwable is stored in failure for the waiters.
     */
    @Override
    public final void run() {
      try {
        FrameProcessingThread.Frame frame = frameRef.get();
        PixelBuffer.EGLConfigChooser chooser = new PixelBuffer.EGLConfigChooserBuilder().depthSize(16)
            .stencilSize(0).redSize(8).greenSize(8).blueSize(8).alphaSize(0).build();
        try {
          pixelBuffer = new PixelBuffer(frame.width, frame.height, EGL10.EGL_NO_CONTEXT, chooser, true);
        } catch (Throwable e) {
          Log.e(TAG, "Create pixel buffer failed. Maybe the image size is too large?");
          throw e;
        }
        pixelBuffer.setRenderer(renderer);
        checkGlError("[run] setRenderer");
        Looper.prepare();
        synchronized (this) {
          looper = Looper.myLooper();
          notifyAll();
        }
        // Priority 0 is Android's default thread priority.
        android.os.Process.setThreadPriority(0);
        Looper.loop();
      } catch (Throwable e) {
        Log.e(TAG, "[run] failed", e);
        synchronized (this) {
          failure = e;
          notifyAll();
        }
      } finally {
        // pixelBuffer is null when its creation failed, so renderer cleanup runs only after
        // successful setup, on the thread that owns the GL context.
        if (pixelBuffer != null) {
          renderer.deleteImage();
          renderer.releaseImage();
          renderer.release();
          pixelBuffer.destroy();
          pixelBuffer = null;
        }
      }
    }
  }

}
