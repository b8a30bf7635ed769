/*
 * Shows a live camera feed as a Flutter platform view and applies watch or ring effects to it from
 * SKUs. The constructor inflates the layout and starts an asynchronous chain: SDK initialisation,
 * then HandCam creation on the layout's camera surface, then a ring or watch applier chosen by
 * isRing, and finally a headless PageRootFragment that mounts the camera view and relays the host
 * activity's lifecycle to HandCam through Instances. Instances owns a dedicated HandlerThread
 * whose CameraHandler opens, previews and releases the camera on messages sent from the fragment's
 * onResume and onPause, and CameraPreviewCallback passes each preview buffer to HandCam. SKU
 * requests from the Flutter side reach the live view through the static currentInstance, which
 * handlePassWatchSkus uses to call applyVto, and outcomes go back over the MethodChannel.
 */
package com.samsung.ecomm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.tracing.Trace;
import com.renvivel.perfectlib.CameraFrame;
import com.renvivel.perfectlib.CameraView;
import com.renvivel.perfectlib.DownloadCacheStrategy;
import com.renvivel.perfectlib.EffectId;
import com.renvivel.perfectlib.HandCam;
import com.renvivel.perfectlib.PerfectLib;
import com.renvivel.perfectlib.ProductId;
import com.renvivel.perfectlib.RingVtoApplier;
import com.renvivel.perfectlib.SkuHandler;
import com.renvivel.perfectlib.VtoSetting;
import com.renvivel.perfectlib.WatchVtoApplier;
import com.samsung.ecomm.watchcamactivity.CameraFacing;
import com.samsung.ecomm.watchcamactivity.CameraLibrary;
import com.samsung.ecomm.watchcamactivity.InitialCallback;
import com.samsung.ecomm.watchcamactivity.PfCamera;
import com.samsung.ecomm.watchcamactivity.SdkUtility;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class NativeViewNew implements PlatformView, HandCam.HandCamListener {
    /**
     * Most recently constructed view. The static handlePassWatchSkus reaches the live fragment
     * through it, and dispose clears it only while it still points at the disposing view, so a
     * newer view stays reachable.
     */
    static NativeViewNew currentInstance;
    /**
     * Returned by getView, and the parent in which the camera container and the progress overlay
     * are looked up.
     */
    View rootView;
    Activity mActivity;
    PageRootFragment pageRootFragment;
    FlutterEngine mFlutterEngine;
    FragmentManager mFragmentManager;
    /**
     * Set inside the SDK-initialised callback before HandCam.create runs, so it is already
     * non-null when PageRootFragment is built and attaches it.
     */
    View cameraView;
    static String TAG = "NativeViewNew";
    MethodChannel mMethodChannel;
    private ImageView imgWristScan;
    private TextView vtoResultHintText;
    /**
     * Volatile because it is read in applier callbacks that can run after dispose. Once it is
     * true, a late applier success no longer adds a fragment.
     */
    private volatile boolean disposed;

    /**
     * Returns right after inflating and starting SDK initialisation. The camera, applier and
     * fragment arrive later through the callback chain, so until that chain finishes
     * pageRootFragment stays null and handlePassWatchSkus ignores SKUs.
     */
    public NativeViewNew(final Activity activity, Context context, FragmentManager fragmentManager, FlutterEngine flutterEngine, MethodChannel methodChannel, final boolean isRing) {

        currentInstance = this;

        // Initialize UI and fragment container
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; getView hands it to Flutter for embedding.
        rootView = inflater.inflate(R.layout.activity_hand_cam, null, false);
        vtoResultHintText = rootView.findViewById(R.id.vtoResultHintText);
        imgWristScan = rootView.findViewById(R.id.img_wrist_scan);

        mActivity = activity;
        mFragmentManager = fragmentManager;
        mFlutterEngine = flutterEngine;
        mMethodChannel= methodChannel;

        // Initialize SDK
        SdkUtility.initSdk(activity, new InitialCallback() {
            @Override
            public void onInitialized() {
                LogInstrumentation.d(TAG, "SDK initialized.");

                // Inflate page root fragment layout holding the camera view
                cameraView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.fragment_page_root, rootView.findViewById(R.id.rootFragmentContainer), false);

                // This is the container passed to the inflate above with attachToRoot false, so it
                // only supplies layout params. The camera layout is added to it later in
                // PageRootFragment.onActivityCreated and removed in onDestroyView.
                final FrameLayout frameLayout  = rootView.findViewById(R.id.rootFragmentContainer);

                CameraView cameraView_ = cameraView.findViewById(R.id.cameraSurfaceView);

                // HandCam is bound to the CameraView inside the freshly inflated layout. On
                // success the listener is registered before the applier is created.
                HandCam.create(cameraView_, new HandCam.CreateCallback() {
                    @Override
                    public void onSuccess(HandCam handCam) {
                        LogInstrumentation.d(TAG, "HandCam.create success");
                        setHandCamListener(handCam);
                        createVtoApplier(frameLayout, handCam,activity,rootView.getContext(),fragmentManager,isRing);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        LogInstrumentation.e(TAG, "HandCam.create failure");
                        // Unlike the SDK-failure path, nothing is sent over the method channel
                        // here.
                        Toast.makeText(context,"Please try again later.",Toast.LENGTH_SHORT).show();
                    }
                });
            }


            @Override
            public void onFailure(Throwable throwable) {
                String errMsg = "SDK init failed. throwable=" + throwable;
                LogInstrumentation.e(TAG, errMsg);

                Toast.makeText(context,"Something went wrong. Please try again later.",Toast.LENGTH_SHORT).show();
                // Asks the Flutter side to close this view after SDK initialisation fails.
                mMethodChannel.invokeMethod("dismissVtoView","");

            }
        });
    }

    @Override
    public void onVtoResult(HandCam.VtoResult result) {
        // Posted through runOnUiThread so the views change on the main thread, whichever thread
        // delivers the result. FAIL shows both the hint text and the wrist-scan image; any other
        // result hides them with INVISIBLE, which keeps their layout space.
        mActivity.runOnUiThread(() -> vtoResultHintText.setVisibility(HandCam.VtoResult.FAIL == result ? View.VISIBLE : View.INVISIBLE));
        mActivity.runOnUiThread(() -> imgWristScan.setVisibility(HandCam.VtoResult.FAIL == result ? View.VISIBLE : View.INVISIBLE));
    }
    /**
     * Registers this view so that onVtoResult receives HandCam results.
     */
    private void setHandCamListener(HandCam handCam) {
        handCam.setHandCamListener(this);
    }

    /**
     * Creates a RingVtoApplier when isRing is true and a WatchVtoApplier otherwise. On success it
     * wraps the applier, HandCam and the views in a PageRootFragment. The two branches mirror each
     * other and differ only in the applier type.
     */
    private void createVtoApplier(FrameLayout frameLayout, HandCam handCam, Activity activity, Context context, FragmentManager fragmentManger,boolean isRing) {

        if (isRing) {
            RingVtoApplier.create(handCam, new RingVtoApplier.CreateCallback() {
                @Override
                public void onSuccess(RingVtoApplier applier) {
                    LogInstrumentation.d(TAG, "Ring createVtoApplier onSuccess");
                    // dispose may have run while the applier was being created. Returning here
                    // keeps a fragment from being added for a view that is already gone.
                    if (disposed) {
                        return;
                    }
                    pageRootFragment = new PageRootFragment(frameLayout, applier, handCam,activity,context,rootView,cameraView);
                    // Container id 0 adds the fragment without a view container, so it contributes
                    // only lifecycle callbacks. commitAllowingStateLoss lets the commit go through
                    // even after the activity has saved its state, and the transaction is then not
                    // restored.
                    fragmentManger.beginTransaction().add(0, pageRootFragment, "PageRootFragment").commitAllowingStateLoss();

                }

                @Override
                public void onFailure(Throwable throwable) {
                    String errMsg = "Ring VtoApplier create failed. throwable=" + throwable;
                    // The failure is only logged. No fragment is added, so pageRootFragment stays
                    // null and handlePassWatchSkus returns early for this view.
                    LogInstrumentation.e(TAG, errMsg);

                }
            });

        } else {
            WatchVtoApplier.create(handCam, new WatchVtoApplier.CreateCallback() {
                @Override
                public void onSuccess(WatchVtoApplier applier) {
                    LogInstrumentation.d(TAG, "Watch createVtoApplier onSuccess");
                    if (disposed) {
                        return;
                    }

                    // Same as the ring branch, but this constructor fills watchVtoApplier, which
                    // onActivityCreated checks first.
                    pageRootFragment = new PageRootFragment(frameLayout, applier, handCam,activity,context,rootView,cameraView);
                    fragmentManger.beginTransaction().add(0, pageRootFragment, "PageRootFragment").commitAllowingStateLoss();

                }

                @Override
                public void onFailure(Throwable throwable) {
                    String errMsg = "Watch VtoApplier create failed. throwable=" + throwable;
                    LogInstrumentation.e(TAG, errMsg);

                }
            });

        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void dispose() {
        LogInstrumentation.d(TAG, "Disposing NativeViewNew and removing fragment");
        // Set first so that a pending applier callback sees it. If no applier has succeeded yet,
        // pageRootFragment is null and only the flags change. Otherwise, removing the fragment
        // drives its teardown callbacks, which stop the camera and quit the camera thread through
        // Instances.
        disposed = true;
        if (currentInstance == this) {
            currentInstance = null;
        }
        if (mFragmentManager != null && pageRootFragment != null) {
            // Remove the fragment to clean up
            mFragmentManager.beginTransaction()
                    .remove(pageRootFragment)
                    .commitAllowingStateLoss();
            pageRootFragment = null;
        }

    }

    /**
     * Reads the nested "skus" map from the channel arguments and chooses what to apply. A
     * non-empty ringSku wins; otherwise a non-empty nationalSku is used alone; otherwise
     * watchFaceSku is used, joined with a non-empty watchBandSku. For example, face "F1" with band
     * "B2" gives productSku "F1_B2" and download list [F1, B2], while face "F1" alone gives "F1"
     * and [F1]. Calls that arrive before the fragment exists are dropped.
     */
    public static void handlePassWatchSkus(Map<String, Object> arguments,MethodChannel methodChannel) {
        if (currentInstance == null || currentInstance.pageRootFragment ==null) {
            return;
        }
        // Extract SKUs from arguments
        Map<String, Object> skuObj = (Map<String, Object>) arguments.get("skus");
        String nationalSku = (String) skuObj.get("nationalSku");
        String watchFaceSku = (String) skuObj.get("watchFaceSku");
        String watchBandSku = (String) skuObj.get("watchBandSku");
        String ringSku = (String) skuObj.get("ringSku");

        if (ringSku != null && !ringSku.isEmpty()) {
            LogInstrumentation.d(TAG, "MethodChannel ringSku");
            List<String> skuList = new ArrayList<>();
            skuList.add(ringSku);
            // For a ring, the same string serves as the only download entry and as the applied
            // product key.
            currentInstance.pageRootFragment.applyVto(skuList, ringSku,methodChannel);

        } else {
            LogInstrumentation.d(TAG, "MethodChannel watchSku");
            // Stays empty, with an empty download list, when neither nationalSku nor watchFaceSku
            // is set; applyVto is still called.
            String productSku = "";
            List<String> skuList = new ArrayList<>();
            if (nationalSku != null && !nationalSku.isEmpty()) {
                productSku = nationalSku;
                skuList.add(productSku);
            } else if (watchFaceSku != null && !watchFaceSku.isEmpty()) {
                if (watchBandSku != null && !watchBandSku.isEmpty()) {
                    productSku = watchFaceSku + "_" + watchBandSku;
                    skuList.add(watchFaceSku);
                    skuList.add(watchBandSku);
                } else {
                    productSku = watchFaceSku;
                    skuList.add(productSku);
                }
            }
            currentInstance.pageRootFragment.applyVto(skuList, productSku,methodChannel);
        }

    }

    /**
     * Headless fragment, added with no container, that ties the platform view's camera to the host
     * activity's lifecycle. It mounts cameraView into frameLayout, builds Instances, and relays
     * start, resume, pause, stop and destroy to HandCam and the camera thread. It also downloads
     * and applies SKUs for applyVto.
     */
    @Instrumented
    public static final class PageRootFragment extends Fragment implements TraceFieldInterface {

        /**
         * These must equal CameraHandler's constants of the same names, because onResume and
         * onPause build CameraHandler messages with these values.
         */
        private static final int MSG_START_CAMERA = 1;
        private static final int MSG_STOP_CAMERA = 2;
        private static final int MSG_START_PREVIEW = 3;

        public Trace _nr_trace;
        LinearLayout progressView;
        /**
         * At most one of these is set, by whichever constructor ran, and onActivityCreated hands
         * that one to Instances.
         */
        WatchVtoApplier watchVtoApplier = null;
        RingVtoApplier ringVtoApplier = null;
        HandCam handCam;
        Activity activity;
        Context context;
        View rootView;
        View cameraView;
        FrameLayout frameLayout;
        private Instances instances;

        /**
         * Lets the fragment manager re-create the fragment. With this constructor every field
         * stays null, so onActivityCreated skips setup and each lifecycle hook below only calls
         * super because instances is null.
         */
        public PageRootFragment() {}

        public PageRootFragment(FrameLayout frameLayout, RingVtoApplier ringVtoApplier, HandCam handCam, Activity activity, Context context, View rootView, View cameraView)
        {
            this.ringVtoApplier = ringVtoApplier;
            this.handCam = handCam;
            this.context = context;
            this.activity  = activity;
            this.rootView = rootView;
            this.cameraView = cameraView;
            this.frameLayout  = frameLayout;
        }

        public PageRootFragment(FrameLayout frameLayout, WatchVtoApplier watchVtoApplier, HandCam handCam, Activity activity, Context context,View rootView, View cameraView)
        {
            this.watchVtoApplier = watchVtoApplier;
            this.handCam = handCam;
            this.context = context;
            this.activity  = activity;
            this.rootView = rootView;
            this.cameraView = cameraView;
            this.frameLayout  = frameLayout;
        }

        @Override
        public void _nr_setTrace(Trace trace) {
            _nr_trace = trace;
        }

        @Override
        public void onDestroyView() {
            // Detaches cameraView from the shared container, mirroring the addView in
            // onActivityCreated. Without this, a later addView of the same view would throw,
            // because the view would still have a parent.
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            super.onDestroyView();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Runs once the host activity exists. It attaches the camera layout, builds Instances
            // with the watch applier when present and the ring applier otherwise, and forwards
            // onCreated to HandCam, so Instances exists before onStart and onResume use it.
            if (frameLayout != null) {
                frameLayout.addView(cameraView);

                if(watchVtoApplier != null) {
                    instances = new Instances(context, watchVtoApplier, handCam);
                }else{
                    instances = new Instances(context, ringVtoApplier, handCam);
                }

                instances.onCreated();

                // Looked up after cameraView is added, so the search also covers the camera
                // layout.
                progressView =  rootView.findViewById(R.id.pg_bg);
            }
        }

        /**
         * Shows the progress overlay, starts clearing the current effects, then downloads the SKUs
         * in sku and applies productSku as the setting's SKU GUID. The clear is not awaited, so
         * the download begins straight away. The overlay is hidden when apply succeeds or fails.
         * On failure, the Flutter side receives "couldNotProcessTheSKU" with the error text, a
         * label naming the applier and the SKU.
         */
        void applyVto(List<String> sku, String productSku,MethodChannel methodChannel) {
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            if (instances != null) {
                // Always remove previous VTO effects before attempting to apply or download a new SKU
                if (instances.watchVtoApplier != null) {
                    instances.watchVtoApplier.clearAllEffects(new WatchVtoApplier.ApplyCallback() {
                        @Override
                        public void onSuccess(final Bitmap cameraFrame) {
                            LogInstrumentation.d("PageRootFragment", "Watch clearAllEffects success");
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            String errMsg = "Watch clearAllEffects failed. throwable=" + throwable;
                            LogInstrumentation.d("PageRootFragment", errMsg);
                        }
                    });

                } else if (instances.ringVtoApplier != null) {
                    instances.ringVtoApplier.clearAllEffects(new RingVtoApplier.ApplyCallback() {
                        @Override
                        public void onSuccess(final Bitmap cameraFrame) {
                            LogInstrumentation.d("PageRootFragment", "Ring clearAllEffects success");
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            String errMsg = "Ring clearAllEffects failed. throwable=" + throwable;
                            LogInstrumentation.d("PageRootFragment", errMsg);
                        }
                    });
                }

            }

            // Fetched on every call; when it is null, nothing is downloaded or applied.
            SkuHandler skuHandler = SkuHandler.getInstance();
            if (skuHandler == null) {
                return;
            }

            // Download products
            skuHandler.downloadProducts(sku, new SkuHandler.DownloadProductsCallback() {
                // Applies productSku whatever failedSkuList holds. instances is checked again
                // because it is only set in onActivityCreated, which may run after the download
                // started.
                @Override
                public void onComplete(Map<String, List<String>> productEffectableList,
                                       Map<String, Throwable> failedSkuList) {
                    LogInstrumentation.d("PageRootFragment", "Map value : " + productEffectableList.toString());
                    if (instances != null) {
                        // Apply VTO
                        VtoSetting setting = VtoSetting.builder()
                                .setSkuGuid(productSku)
                                .build();
                        // This is a library-wide setting, not a per-call one, and it is set again
                        // on every apply before the applier runs.
                        PerfectLib.setDownloadCacheStrategy(DownloadCacheStrategy.CACHE_FIRST_THEN_UPDATE);

                        // The watch applier takes precedence and the ring applier is used
                        // otherwise, matching the choice in onActivityCreated.
                        if (instances.watchVtoApplier != null) {
                            instances.watchVtoApplier.apply(Collections.singletonList(setting), new WatchVtoApplier.ApplyCallback() {
                                @Override
                                public void onSuccess(Bitmap cameraFrame) {
                                    instances.logAppliedEffectIds();

                                    if (progressView != null) {
                                        progressView.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    String errMsg = "Watch applier.apply onFailure. throwable=" + throwable;
                                    LogInstrumentation.e("PageRootFragment", errMsg);

                                    // Arguments for the Flutter "couldNotProcessTheSKU" handler:
                                    // the error text, a fixed label naming the applier, and the
                                    // product SKU.
                                    Map<String, Object> dataRecvdFromIOS = new HashMap<>();
                                    dataRecvdFromIOS.put("error", throwable.toString());
                                    dataRecvdFromIOS.put("method", "WatchVtoApplier failed");
                                    dataRecvdFromIOS.put("sku", productSku);
                                    methodChannel.invokeMethod("couldNotProcessTheSKU",dataRecvdFromIOS);

                                    if (progressView != null) {
                                        progressView.setVisibility(View.GONE);
                                    }
                                }
                            });

                        } else {
                            instances.ringVtoApplier.apply(Collections.singletonList(setting), new RingVtoApplier.ApplyCallback() {
                                @Override
                                public void onSuccess(Bitmap cameraFrame) {
                                    instances.logAppliedEffectIds();
                                    if (progressView != null) {
                                        progressView.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    String errMsg = "Ring applier.apply onFailure. throwable=" + throwable;
                                    LogInstrumentation.e("PageRootFragment", errMsg);

                                    Map<String, Object> dataRecvdFromIOS = new HashMap<>();
                                    dataRecvdFromIOS.put("error", throwable.toString());
                                    dataRecvdFromIOS.put("method", "RingVtoApplier failed");
                                    dataRecvdFromIOS.put("sku", productSku);
                                    methodChannel.invokeMethod("couldNotProcessTheSKU", dataRecvdFromIOS);

                                    if (progressView != null) {
                                        progressView.setVisibility(View.GONE);
                                    }
                                }
                            });

                        }

                    }
                }

                // Download progress is ignored; only the overlay shown at the start of applyVto
                // signals the work.
                @Override
                public void progress(double v) {
                }
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            if (instances != null) {
                instances.onStarted();
            }
        }

        @Override
        public void onResume() {
            super.onResume();

            if (instances != null) {
                // HandCam is resumed before the camera-open message is queued.
                instances.onResumed();
                // Both messages enter the camera thread's queue in order, so the camera is opened
                // before the preview starts. The open message carries the static library and
                // facing as enum ordinals in arg1 and arg2, and handleMessage turns them back into
                // enums.
                instances.cameraHandler
                        .obtainMessage(MSG_START_CAMERA, CameraHandler.cameraLibrary.ordinal(), CameraHandler.cameraFacing.ordinal())
                        .sendToTarget();
                instances.cameraHandler.sendEmptyMessage(MSG_START_PREVIEW);
            }
        }

        @Override
        public void onPause() {
            if (instances != null) {
                // The stop is only queued here and runs later on the camera thread, so
                // HandCam.onPaused can run before the camera is released.
                instances.cameraHandler.sendEmptyMessage(MSG_STOP_CAMERA);
                instances.onPaused();
            }
            super.onPause();
        }

        @Override
        public void onStop() {
            if (instances != null) {
                instances.onStopped();
            }
            super.onStop();
        }

        @Override
        public void onDestroy() {
            if (instances != null) {
                // Destroys HandCam and ends the camera thread. A stop already queued by onPause
                // still runs first, because the looper quits safely.
                instances.destroy();
            }
            super.onDestroy();
        }
    }

    /**
     * Per-fragment state shared by the fragment, CameraHandler and CameraPreviewCallback: the
     * HandCam, the single applier, the camera thread's looper and handler, and orientation
     * settings that the camera side reads.
     */
    private static final class Instances {
        final Context applicationContext;
        final HandCam handCam;

        WatchVtoApplier watchVtoApplier = null;
        RingVtoApplier ringVtoApplier = null;
        private final Looper cameraLooper;
        final CameraHandler cameraHandler;

        /**
         * Read in startCamera. When it is false, facing and orientation come from the camera's own
         * info rather than from isFrontCamera and cameraHardwareOrientation.
         */
        volatile boolean useCustomHardwareOrientation;
        volatile int cameraHardwareOrientation; // will be used if useCustomHardwareOrientation is true
        volatile boolean isFrontCamera;
        /**
         * -1 means unset: CameraPreviewCallback overrides a frame's orientation only when this is
         * zero or more.
         */
        volatile int cameraFrameOrientation = -1;

        Instances(Context context, RingVtoApplier ringVtoApplier, HandCam handCam) {
            // Only the application context is kept, and startCamera passes it to PfCamera.open.
            applicationContext = context.getApplicationContext();

            this.handCam = handCam;
            this.ringVtoApplier = ringVtoApplier;

            // Each Instances starts its own camera thread, and destroy quits its looper.
            cameraLooper = createLooper();
            cameraHandler = new CameraHandler(this, cameraLooper);
        }

        Instances(Context context, WatchVtoApplier watchVtoApplier, HandCam handCam) {
            applicationContext = context.getApplicationContext();

            this.handCam = handCam;
            this.watchVtoApplier = watchVtoApplier;

            cameraLooper = createLooper();
            cameraHandler = new CameraHandler(this, cameraLooper);
        }

        /**
         * Starts a new HandlerThread and returns its Looper. getLooper blocks until the thread has
         * prepared the looper, so the handler built from it can be used at once.
         */
        private static Looper createLooper() {
            HandlerThread cameraHandlerThread = new HandlerThread("CameraHandlerThread");

            cameraHandlerThread.start();

            return cameraHandlerThread.getLooper();
        }

        /**
         * These forwarders pass the fragment's lifecycle events to HandCam in the order the
         * fragment receives them.
         */
        void onCreated() {
            handCam.onCreated();
        }

        void onStarted() {
            handCam.onStarted();
        }

        void onResumed() {
            handCam.onResumed();
        }

        void onPaused() {
            handCam.onPaused();
        }

        void onStopped() {
            handCam.onStopped();
        }

        void destroy() {
            handCam.onDestroyed();

            // Ends the camera thread after messages already queued have run; later sends to
            // cameraHandler are not delivered.
            cameraLooper.quitSafely();
        }

        /**
         * Asks the active applier for its effect IDs and product IDs and only logs them; it is
         * called after each successful apply. The watch applier is used when set, otherwise the
         * ring applier.
         */
        void logAppliedEffectIds() {
            if (watchVtoApplier != null) {
                watchVtoApplier.getEffectIds(new WatchVtoApplier.EffectIdCallback() {
                    @Override
                    public void onSuccess(List<EffectId> ids) {
                        LogInstrumentation.d(TAG, "Watch - Current effect IDs=" + Arrays.toString(ids.toArray()));

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        String errMsg = "Watch - getEffectIds failed. throwable=" + throwable;
                        LogInstrumentation.e(TAG, errMsg);

                    }
                });

                watchVtoApplier.getProductIds(new WatchVtoApplier.ProductIdCallback() {
                    @Override
                    public void onSuccess(List<ProductId> ids) {
                        LogInstrumentation.d(TAG, "Watch - Current product IDs=" + Arrays.toString(ids.toArray()));

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        String errMsg = "Watch - getProductIds failed. throwable=" + throwable;
                        LogInstrumentation.e(TAG, errMsg);

                    }
                });

            } else {
                ringVtoApplier.getEffectIds(new RingVtoApplier.EffectIdCallback() {
                    @Override
                    public void onSuccess(List<EffectId> ids) {
                        LogInstrumentation.d(TAG, "Ring - Current effect IDs=" + Arrays.toString(ids.toArray()));

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        String errMsg = "Ring - getEffectIds failed. throwable=" + throwable;
                        LogInstrumentation.e(TAG, errMsg);

                    }
                });

                ringVtoApplier.getProductIds(new RingVtoApplier.ProductIdCallback() {
                    @Override
                    public void onSuccess(List<ProductId> ids) {
                        LogInstrumentation.d(TAG, "Ring - Current product IDs=" + Arrays.toString(ids.toArray()));

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        String errMsg = "Ring - getProductIds failed. throwable=" + throwable;
                        LogInstrumentation.e(TAG, errMsg);

                    }
                });

            }
        }
    }

    /**
     * Runs every camera operation on the looper it is given, the Instances camera thread, so
     * opening, preview, focus and release run one at a time. Messages carry the library and facing
     * as enum ordinals in arg1 and arg2.
     */
    @Instrumented
    private static final class CameraHandler extends Handler {

        private static final int MSG_START_CAMERA = 1;
        private static final int MSG_STOP_CAMERA = 2;
        private static final int MSG_START_PREVIEW = 3;
        private static final int MSG_RESTART_CAMERA = 4;

        private static final int MSG_TRIGGER_FOCUS = 7;

        /**
         * Filled when a camera opens. Width and height are read back from the camera after the
         * 1280x720 request, so they hold the size actually set.
         */
        volatile int previewWidth;
        volatile int previewHeight;
        volatile int cameraOrientation;
        volatile boolean isFrontCamera;

        /**
         * Process-wide defaults that onResume uses to build MSG_START_CAMERA; a change applies to
         * the next resume of any view.
         */
        static volatile CameraLibrary cameraLibrary = CameraLibrary.CAMERA_1;
        static volatile CameraFacing cameraFacing = CameraFacing.BACK;

        private final Instances instances;

        private SurfaceTexture surfaceTexture;

        /**
         * Null while closed or after a failed open. startPreview, triggerFocus and stopCamera
         * check it and do nothing when it is null.
         */
        private volatile PfCamera camera;

        CameraHandler(Instances instances, Looper looper) {
            super(looper);

            this.instances = instances;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_CAMERA:
                    // Ordinals are decoded with values(), so an arg outside an enum's range throws
                    // ArrayIndexOutOfBoundsException on the camera thread.
                    startCamera(CameraLibrary.values()[msg.arg1], CameraFacing.values()[msg.arg2]);

                    break;

                case MSG_STOP_CAMERA:
                    stopCamera();

                    break;

                case MSG_START_PREVIEW:
                    startPreview();

                    break;

                case MSG_RESTART_CAMERA:
                    restartCamera(CameraLibrary.values()[msg.arg1], CameraFacing.values()[msg.arg2]);

                    break;

                case MSG_TRIGGER_FOCUS:
                    triggerFocus();

                    break;
            }
        }

        /**
         * On success, the camera has a preview callback, an offscreen SurfaceTexture and the
         * chosen focus mode, and HandCam has been told the facing, orientation and preview size.
         * The preview itself starts only on MSG_START_PREVIEW. Any throwable releases a partly
         * opened camera and leaves camera null.
         */
        private void startCamera(CameraLibrary cameraLibrary, CameraFacing cameraFacing) {
            LogInstrumentation.d(TAG, "[startCamera]");

            try {
                camera = PfCamera.open(instances.applicationContext, cameraLibrary, cameraFacing);

                if (camera != null) {
                    camera.tryToSetPreviewSize(1280/* width */, 720 /* height */);
                    // The callback is created after tryToSetPreviewSize, so the size it reads from
                    // the parameters is the one just set.
                    camera.setPreviewCallback(new CameraPreviewCallback(instances, camera));

                    // Set Surface Texture
                    surfaceTexture = new SurfaceTexture(10);

                    camera.setPreviewTexture(surfaceTexture);

                    PfCamera.Size size = camera.getParameters().getPreviewSize();
                    previewWidth = size.width;
                    previewHeight = size.height;

                    // Notify HandCam that camera is opened
                    if (instances.useCustomHardwareOrientation) {
                        // The custom path takes facing and orientation from Instances. The
                        // camera-info path below also stores them in this handler's fields through
                        // the assignments inside the call.
                        instances.handCam.onCameraOpened(instances.isFrontCamera, instances.cameraHardwareOrientation, size.width, size.height);
                    } else {
                        PfCamera.CameraInfo cameraInfo = camera.getCameraInfo();

                        instances.handCam.onCameraOpened(isFrontCamera = cameraInfo.facing == CameraFacing.FRONT, cameraOrientation = cameraInfo.orientation, size.width, size.height);
                    }

                    tryToSetAutoFocus(camera);
                }
            } catch (Throwable t) {
                LogInstrumentation.e(TAG, "[startCamera] with error.", t);

                if (camera != null) {
                    camera.release();
                }

                camera = null;
            }
        }

        /**
         * Prefers continuous-picture, falls back to auto, and otherwise leaves the mode as it is.
         * setParameters is called in every case, with unchanged parameters when neither mode is
         * supported. Exceptions reach startCamera's catch, which then releases the camera.
         */
        private static void tryToSetAutoFocus(final PfCamera camera) {
            // Set CONTINUOUS-PICTURE or AUTO focus mode if the camera supports it
            PfCamera.Parameters params = camera.getParameters();
            List<String> focusModes = params.getSupportedFocusModes();

            if (focusModes.contains("continuous-picture")) {
                params.setFocusMode("continuous-picture");

                LogInstrumentation.d("[tryToSetAutoFocus]", "set focus mode: Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE");

            } else if (focusModes.contains("auto")) {
                params.setFocusMode("auto");

                LogInstrumentation.d("[tryToSetAutoFocus]", "set focus mode: Camera.Parameters.FOCUS_MODE_AUTO");

            } else {
                LogInstrumentation.d("[tryToSetAutoFocus]", "not supported.");
            }

            camera.setParameters(params);
        }

        private void stopCamera() {
            LogInstrumentation.d(TAG, "[stopCamera]");

            if (camera != null) {
                camera.stopPreview();

                // Order: stop the preview, detach the texture, clear the callback, then release the
                // camera and the texture; camera is null afterwards, so a second stop does nothing.
                SurfaceTexture texture = surfaceTexture;
                surfaceTexture = null;

                try {
                    camera.setPreviewTexture(null);

                } catch (Exception e) {
                    LogInstrumentation.e(TAG, "setPreviewTexture", e);
                }

                camera.setPreviewCallback(null);
                camera.release();
                if (texture != null) {
                    texture.release();
                }

                camera = null;
            }
        }

        /**
         * Starts the preview and requests one autofocus pass. Errors are only logged and the
         * camera stays open; nothing happens if startCamera failed.
         */
        private void startPreview() {
            LogInstrumentation.d(TAG, "[startPreview]");

            if (camera != null) {
                try {
                    camera.startPreview();

                    LogInstrumentation.d(TAG, "[startPreview] start preview done");

                    // Focus camera
                    camera.autoFocus(autoFocusCallback);

                    LogInstrumentation.d(TAG, "[startPreview] auto focus done");
                } catch (Throwable t) {
                    LogInstrumentation.e(TAG, "[startPreview]", t);
                }
            }
        }

        /**
         * Requests another autofocus pass on an open camera when MSG_TRIGGER_FOCUS arrives.
         */
        private void triggerFocus() {
            LogInstrumentation.d(TAG, "[triggerFocus]");

            if (camera != null) {
                try {
                    // Focus camera
                    camera.autoFocus(autoFocusCallback);

                    LogInstrumentation.d(TAG, "[triggerFocus] auto focus done");
                } catch (Throwable t) {
                    LogInstrumentation.e(TAG, "[triggerFocus]", t);
                }
            }
        }

        /**
         * Runs stop, start and preview back to back inside one message, so no other camera message
         * can run between them. For example, it can reopen the camera with another library or
         * facing.
         */
        private void restartCamera(CameraLibrary cameraLibrary, CameraFacing cameraFacing) {
            LogInstrumentation.d(TAG, "[restartCamera]");

            stopCamera();
            startCamera(cameraLibrary, cameraFacing);
            startPreview();
        }

        /**
         * Shared by startPreview and triggerFocus; it only logs whether focusing succeeded.
         */
        private final PfCamera.AutoFocusCallback autoFocusCallback = (success, camera) ->
                LogInstrumentation.d(TAG, "[Camera.AutoFocusCallback] success=" + success);
    }

    /**
     * Wraps each preview buffer in a CameraFrame, sized from the preview size read at
     * construction, and hands it to HandCam.
     */
    private static final class CameraPreviewCallback implements PfCamera.PreviewCallback {
        private final Instances instances;

        /**
         * True only for the first buffer this callback handles; startCamera makes a new callback,
         * and so a new first frame, on each open.
         */
        private boolean isFirstFrame = true;
        private final int previewWidth;
        private final int previewHeight;

        CameraPreviewCallback(Instances instances, PfCamera camera) {
            this.instances = instances;

            PfCamera.Size size = camera.getParameters().getPreviewSize();

            previewWidth = size.width;
            previewHeight = size.height;
        }

        // This method is called once per frame.
        @Override
        public void onPreviewFrame(byte[] data, PfCamera camera) {
            // Validate the callback data
            if (data == null) {
                return;
            }

            // Create camera frame
            final CameraFrame frame = new CameraFrame(data, previewWidth, previewHeight, isFirstFrame);

            // Read once into a local, so the value checked is the same one applied even if the
            // volatile field changes meanwhile.
            int cameraFrameOrientation = instances.cameraFrameOrientation;
            if (cameraFrameOrientation >= 0) {
                frame.setFrameOrientation(cameraFrameOrientation);
            }

            // Send camera frame to HandCam
            instances.handCam.sendCameraBuffer(frame);

            // Cleared only after a frame is sent, so a null buffer on the first call leaves the
            // next real frame marked as first.
            isFirstFrame = false;
        }
    }
}
