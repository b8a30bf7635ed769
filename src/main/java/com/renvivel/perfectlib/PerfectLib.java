/*
 * Drives the SDK lifecycle through a four-value State and two futures. init runs an RxJava chain
 * that loads configuration, fetches and caches the server's init response, applies stored feature
 * flags and switches preview mode. It then prepares content and finally computes the licensed
 * functionality set. release tears handlers, caches and listeners down again. Each call waits on
 * the other's future (init on releaseFuture, release on initFuture), so overlapping calls run one
 * after the other. Product, look and tutorial handlers are reached through reflection, and only
 * when the matching ModuleConfig switch is on.
 */
package com.renvivel.perfectlib;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyberlink.clgpuimage.GPUImageRenderer;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.io.IO;
import com.renvivel.common.logger.LogController;
import com.renvivel.common.opengl.GLInfo;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.rx.Singles;
import com.renvivel.common.rx.UnhandledErrorConsumer;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.PreferenceStore;
import com.renvivel.perfectlib.core.ApplyEffectParams;
import com.renvivel.perfectlib.developermode.WatermarkBlender;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.exceptions.HttpCacheNotInstalledException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.internal.ConnectivityTrigger;
import com.renvivel.perfectlib.internal.DebugConfig;
import com.renvivel.perfectlib.internal.DebugOptions;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.clflurry.CLFlurryAgentHelper;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKInitEvent;
import com.renvivel.perfectlib.ymk.kernelctrl.TestConfigHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.InitDomainHandler;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.PreferenceManager;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import com.renvivel.uma.countly.CountlyConfig;

import javax.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

@Keep
@KeepPublicClassMembers
public final class PerfectLib
{
    /**
     * Guards the one-time Globals creation and RxJava error handler setup in init; written only
     * from init, which asserts the main thread.
     */
    private static boolean globalsInitialized = false;
    /**
     * Set to null on every release outcome; package-private, so other classes of the package can
     * assign it.
     */
    static volatile File watermarkOnPreviewOnlyImagePath = null;
    /**
     * Flags for the live effect path: filled from preferences by loadFunctionalitySettings,
     * trimmed to licensed features by getAvailableFunctionalities, and replaced with a fresh
     * instance on release.
     */
    static volatile ApplyEffectParams effectParams = new ApplyEffectParams();
    /**
     * Same role as effectParams for the photo path, with its own preference keys.
     */
    static volatile ApplyEffectParams photoMakeupParams = new ApplyEffectParams();
    static volatile HandFunctionalities handFunctionalities = new HandFunctionalities();
    public static volatile AccessoryFunctionalities accessoryFunctionalities = new AccessoryFunctionalities();
    /**
     * Skin detection switches loaded by loadFunctionalitySettings and set back to false on either
     * release outcome.
     */
    static volatile boolean isSkinTypeDetectionEnabled = false;
    static volatile boolean isSensitiveSkinDetectionEnabled = false;
    static volatile boolean isSkinEmulationEnabled = false;
    /**
     * Result of the last successful init; dispatchOnInitialized reads this field, not the future's
     * value, when notifying callers.
     */
    static volatile Set enabledFunctionalities = Collections.emptySet();
    /**
     * Read from preferences in onInitSucceeded; neither release handler resets it.
     */
    static volatile Set enabledAiFaceConditions = Collections.emptySet();
    static volatile Set skinEmulationEnabledFunctions = Collections.emptySet();
    /**
     * Configuration of the running session, replaced in onInitSucceeded and set back to DEFAULT on
     * release.
     */
    static volatile Configuration configuration = Configuration.DEFAULT;
    /**
     * Independent of the lifecycle: changed only by setDownloadCacheStrategy and kept across
     * release.
     */
    static volatile DownloadCacheStrategy downloadCacheStrategy = DownloadCacheStrategy.CACHE_FIRST;
    /**
     * init moves RELEASED to INITIALIZING, then to INITIALIZED on success or back to RELEASED on
     * failure; release moves it to RELEASING and then RELEASED. Writes happen in init, release and
     * the main-thread subscribers.
     */
    static volatile State state = State.RELEASED;
    /**
     * Future of the current or last init. It starts completed, so a release before any init
     * proceeds at once. Not volatile; it is replaced in init and read in release and addCallback,
     * all on the main thread.
     */
    private static ListenableFuture initFuture = Futures.immediateFuture(Collections.emptySet());
    /**
     * Future of the current or last release; it starts completed so the first init is not held
     * back.
     */
    private static ListenableFuture releaseFuture = Futures.immediateFuture("PerfectLib");
    /**
     * Holds subscriptions tied to one init session; initHandlers disposes it during release and
     * onInitSucceeded installs a new instance.
     */
    static volatile CompositeDisposable taskDisposables = new CompositeDisposable();
    /**
     * Future handed to CacheCleaner.cleanUp during release; init cancels it before a new session
     * starts.
     */
    private static ListenableFuture pendingFuture = Futures.immediateFuture("PerfectLib");
    /**
     * Registered at the end of initComponents and unregistered in preload during release.
     */
    final static ConnectivityTrigger internalInitializer = ConnectivityTrigger.create();

    private PerfectLib()
    {}

    /**
     * Attaches to whatever initFuture is current at call time, so init must replace initFuture
     * before calling this. Both outcomes are posted through PfCommons.post instead of running on
     * the thread that completes the future.
     */
    private static void addCallback(final InitialCallbackWrapper wrapper)
    {
        MoreFutures.addCallback(initFuture, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result)
            {
                PfCommons.post(() -> dispatchOnInitialized(wrapper));
            }

            @Override
            public void onFailure(Throwable error)
            {
                PfCommons.post(() -> dispatchOnError(wrapper, error));
            }
        });
    }

    /**
     * Runs onReleased for either outcome of releaseFuture, so a failed release reaches the caller
     * the same way as a successful one; unlike the init variant it does not go through
     * PfCommons.post.
     */
    private static void addCallback(ReleaseCallback callback)
    {
        MoreFutures.addCallback(releaseFuture, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result)
            {
                callback.onReleased();
            }

            @Override
            public void onFailure(Throwable t)
            {
                callback.onReleased();
            }
        });
    }

    /**
     * onInitSucceeded assigns enabledFunctionalities before completing the future, so the static
     * field matches the future's value here. The failures map holds whatever the wrapper collected
     * through put.
     */
    private static void dispatchOnInitialized(InitialCallbackWrapper wrapper)
    {
        wrapper.callback.onInitialized(enabledFunctionalities, wrapper.failures);
    }

    /**
     * Hands the init error to the wrapped callback together with the failures gathered so far.
     */
    private static void dispatchOnError(InitialCallbackWrapper wrapper,
                                        Throwable error)
    {
        wrapper.callback.onFailure(error, wrapper.failures);
    }

    /**
     * Adds the functionality only if its license window covers the current time. A null license
     * skips it, and an endDate earlier than System.currentTimeMillis() counts as expired, while an
     * endDate equal to now still passes. A startDate in the future is accepted only in developer
     * mode. Example: startDate = now + 1000 and endDate = now + 5000 adds it with isDeveloperMode
     * true and skips it otherwise.
     */
    static void addFunctionalityIfLicensed(InitResponse.FunctionalityLicenses.License license,
                                           Collection functionalityCollector,
                                           Functionality functionality,
                                           boolean isDeveloperMode)
    {
        long currentTimestamp;
        if (license == null)
        {
            Log.w("PerfectLib", functionality + " has no license.");
            return;
        }
        // Read once so the end and start checks compare against the same instant.
        currentTimestamp = System.currentTimeMillis();
        if (license.endDate < currentTimestamp)
        {
            Log.w("PerfectLib", functionality + " license has expired.");
            return;
        }
        if (license.startDate > currentTimestamp)
        {
            if (isDeveloperMode)
            {
                Log.d("PerfectLib", functionality + " license hasn\'t started yet but developer mode enabled.");
                functionalityCollector.add(functionality);
                return;
            }
            Log.w("PerfectLib", functionality + " license hasn\'t started yet.");
            return;
        }
        Log.d("PerfectLib", functionality + " license is valid.");
        functionalityCollector.add(functionality);
    }

    /**
     * Grants MAKEUP limited to foundation by setting enableFoundationOnly on both parameter sets;
     * both callers use it only when full makeup is off and SHADE_FINDER is present.
     */
    private static void addFoundationOnlyMakeup(Collection functionalityCollector)
    {
        Log.d("PerfectLib", "Add makeup functionality for shade finder. Only foundation can be used.");
        functionalityCollector.add(Functionality.MAKEUP);
        effectParams.enableFoundationOnly = true;
        photoMakeupParams.enableFoundationOnly = true;
    }

    /**
     * Computes the enabled set and, as a side effect, turns off flags in effectParams and
     * photoMakeupParams whose feature is not granted. It must therefore run after
     * loadFunctionalitySettings has loaded those flags. With stored licenses each feature passes
     * through addFunctionalityIfLicensed; without them only ModuleConfig switches and the makeup
     * and hair-dye flags decide.
     */
    static Set getAvailableFunctionalities(Configuration configuration)
    {
        InitResponse.FunctionalityLicenses licenses = PreferenceManager.getInstance().getLicenses();
        if (licenses != null)
        {
            boolean isDeveloperMode = configuration.isDeveloperMode;
            // EnumSet collects in enum order, and ImmutableSet.copyOf keeps that order in the
            // returned set.
            Set available = EnumSet.noneOf(Functionality.class);
            if (ModuleConfig.SUPPORT_SHADE_FINDER)
            {
                addFunctionalityIfLicensed(licenses.shadeFinder, available, Functionality.SHADE_FINDER, isDeveloperMode);
            }
            if (ModuleConfig.SUPPORT_SKIN_CARE_3)
            {
                addFunctionalityIfLicensed(licenses.skincare, available, Functionality.SKIN_CARE, isDeveloperMode);
            }
            if (ModuleConfig.SUPPORT_MAKEUP)
            {
                // Makeup is license-checked only when one of the two makeup flags is on; otherwise
                // MAKEUP stays absent and the block below runs.
                if (effectParams.enableMakeup || photoMakeupParams.enableMakeup)
                {
                    addFunctionalityIfLicensed(licenses.makeup, available, Functionality.MAKEUP, isDeveloperMode);
                }
                // Without MAKEUP, face shaper, eye enlarger and teeth whitening go off with makeup
                // in both sets. Example: a missing makeup license with a valid shade finder
                // license gives {SHADE_FINDER, MAKEUP}, with enableMakeup false and
                // enableFoundationOnly true.
                if (!available.contains(Functionality.MAKEUP))
                {
                    effectParams.enableFaceShaper = false;
                    effectParams.enableEyeEnlarger = false;
                    effectParams.enableTeethWhitening = false;
                    effectParams.enableMakeup = false;
                    photoMakeupParams.enableFaceShaper = false;
                    photoMakeupParams.enableEyeEnlarger = false;
                    photoMakeupParams.enableTeethWhitening = false;
                    photoMakeupParams.enableMakeup = false;
                    if (available.contains(Functionality.SHADE_FINDER))
                    {
                        addFoundationOnlyMakeup(available);
                    }
                }
                // Hair color is checked when either parameter set wants it and is cleared in both
                // when not granted.
                if (effectParams.enableHairDye || photoMakeupParams.enableHairDye)
                {
                    addFunctionalityIfLicensed(licenses.hairColor, available, Functionality.HAIR_COLOR, isDeveloperMode);
                }
                if (!available.contains(Functionality.HAIR_COLOR))
                {
                    effectParams.enableHairDye = false;
                    photoMakeupParams.enableHairDye = false;
                }
                // Fun sticker is checked and cleared only on effectParams; photoMakeupParams is
                // not touched for it.
                if (effectParams.enableFunSticker)
                {
                    addFunctionalityIfLicensed(licenses.funSticker, available, Functionality.FUN_STICKER, isDeveloperMode);
                }
                if (!available.contains(Functionality.FUN_STICKER))
                {
                    effectParams.enableFunSticker = false;
                }
                // For reshape, eyewear, 3D eyewear, earrings and background, only the effectParams
                // flag triggers the license check, yet both sets are cleared when the feature is
                // absent. A feature switched on only in photoMakeupParams therefore ends up off.
                if (effectParams.enableDetailedReshape)
                {
                    addFunctionalityIfLicensed(licenses.reshape, available, Functionality.RESHAPE, isDeveloperMode);
                }
                if (!available.contains(Functionality.RESHAPE))
                {
                    effectParams.enableDetailedReshape = false;
                    photoMakeupParams.enableDetailedReshape = false;
                }
                if (effectParams.enableCubeEyewear)
                {
                    addFunctionalityIfLicensed(licenses.eyewear, available, Functionality.EYEWEAR, isDeveloperMode);
                }
                if (!available.contains(Functionality.EYEWEAR))
                {
                    effectParams.enableCubeEyewear = false;
                    photoMakeupParams.enableCubeEyewear = false;
                }
                if (effectParams.enableReal3DEyewear)
                {
                    addFunctionalityIfLicensed(licenses.eyewear3D, available, Functionality.EYEWEAR_3D, isDeveloperMode);
                }
                if (!available.contains(Functionality.EYEWEAR_3D))
                {
                    effectParams.enableReal3DEyewear = false;
                    photoMakeupParams.enableReal3DEyewear = false;
                }
                if (effectParams.enableEarrings)
                {
                    addFunctionalityIfLicensed(licenses.earring, available, Functionality.EARRINGS, isDeveloperMode);
                }
                if (!available.contains(Functionality.EARRINGS))
                {
                    effectParams.enableEarrings = false;
                    photoMakeupParams.enableEarrings = false;
                }
                if (effectParams.enableBackground)
                {
                    addFunctionalityIfLicensed(licenses.background, available, Functionality.BACKGROUND, isDeveloperMode);
                }
                if (!available.contains(Functionality.BACKGROUND))
                {
                    effectParams.enableBackground = false;
                    photoMakeupParams.enableBackground = false;
                }
            }
            // From here on, features are license-checked whenever their module is supported, with
            // no flag condition.
            if (ModuleConfig.SUPPORT_ACCESSORY)
            {
                addFunctionalityIfLicensed(licenses.necklace, available, Functionality.NECKLACE, isDeveloperMode);
            }
            if (ModuleConfig.SUPPORT_FACE_ATTRIBUTE)
            {
                addFunctionalityIfLicensed(licenses.aiFaceAnalyzer, available, Functionality.FACE_ATTRIBUTE, isDeveloperMode);
            }
            if (ModuleConfig.SUPPORT_HAND)
            {
                // Each hand feature has its own license; JEWELRY is granted by the stacking
                // license.
                addFunctionalityIfLicensed(licenses.nail, available, Functionality.NAIL, isDeveloperMode);
                addFunctionalityIfLicensed(licenses.ring, available, Functionality.RING, isDeveloperMode);
                addFunctionalityIfLicensed(licenses.watch, available, Functionality.WATCH, isDeveloperMode);
                addFunctionalityIfLicensed(licenses.bracelet, available, Functionality.BRACELET, isDeveloperMode);
                addFunctionalityIfLicensed(licenses.stacking, available, Functionality.JEWELRY, isDeveloperMode);
            }
            if (ModuleConfig.SUPPORT_HAIR_STYLIST)
            {
                addFunctionalityIfLicensed(licenses.hairStyle, available, Functionality.HAIR_STYLIST, isDeveloperMode);
            }
            if (ModuleConfig.SUPPORT_TUTORIAL)
            {
                addFunctionalityIfLicensed(licenses.tutorial, available, Functionality.TUTORIAL, isDeveloperMode);
            }
            Log.d("PerfectLib", "[getAvailableFunctionalities] effectParams=" + effectParams);
            Log.d("PerfectLib", "[getAvailableFunctionalities] photoMakeupParams=" + photoMakeupParams);
            return ImmutableSet.copyOf(available);
        }
        // Without license information only the built-in module support decides.
        Set available = EnumSet.noneOf(Functionality.class);
        if (ModuleConfig.SUPPORT_SHADE_FINDER)
        {
            available.add(Functionality.SHADE_FINDER);
        }
        if (ModuleConfig.SUPPORT_SKIN_CARE_3)
        {
            available.add(Functionality.SKIN_CARE);
        }
        // No dates are checked in this branch, and only makeup and hair color depend on flags; the
        // other effect flags stay as loaded. Example: both makeup flags false with shade finder
        // supported gives {SHADE_FINDER, MAKEUP} in foundation-only mode.
        if (ModuleConfig.SUPPORT_MAKEUP)
        {
            if (!effectParams.enableMakeup && !photoMakeupParams.enableMakeup)
            {
                if (available.contains(Functionality.SHADE_FINDER))
                {
                    addFoundationOnlyMakeup(available);
                }
            }
            else
            {
                available.add(Functionality.MAKEUP);
            }
            if (effectParams.enableHairDye || photoMakeupParams.enableHairDye)
            {
                available.add(Functionality.HAIR_COLOR);
            }
        }
        return ImmutableSet.copyOf(available);
    }

    /**
     * Runs on the main thread as the last step of a successful init chain. It publishes
     * configuration, developer-mode flags, a fresh taskDisposables and the enabled sets before
     * future.set, so callbacks attached to the future read the new values.
     */
    static void onInitSucceeded(Configuration configuration, SettableFuture future, Set enabledFunctionalities)
    {
        state = State.INITIALIZED;
        // Clears any occluder path left in the shared effectParams from an earlier session.
        effectParams.defaultOccluderFilePath = "";
        PerfectLib.configuration = configuration;
        CLFlurryAgentHelper.trackingInfo = configuration.trackingInfo;
        PreferenceStore preferences = PreferenceManager.getInstance();
        // The activation event is sent once per SDK build.
        if (preferences.getInt("ACTIVATION_EVENT_SENT_VERSION", 0) != 11900)
        {
            MCSDKInitEvent.newBuilder().send2();
            preferences.putInt("ACTIVATION_EVENT_SENT_VERSION", 11900);
        }
        new MCSDKInitEvent().send();
        // The renderer and the watermark blender both take the session's developer flag; release
        // sets both back to false.
        GPUImageRenderer.isDeveloperMode = configuration.isDeveloperMode;
        WatermarkBlender.isDeveloperMode = configuration.isDeveloperMode;
        // The previous container was disposed during release; work of this session attaches to the
        // new one.
        taskDisposables = new CompositeDisposable();
        PerfectLib.enabledFunctionalities = enabledFunctionalities;
        // Read with an empty default; loadFunctionalitySettings does not touch this set.
        enabledAiFaceConditions = PreferenceManager.getInstance()
                .getStringSet("f0a4e420-6682-45ec-abf2-79604f725e66", Collections.emptySet());
        Log.d("PerfectLib", "SDK initialized. availableFunctionalities=" + enabledFunctionalities
                + ", enabledAiFaceConditions=" + enabledAiFaceConditions);
        // Completing the future last fires the callbacks queued by addCallback and any release
        // waiting on initFuture.
        future.set(PerfectLib.enabledFunctionalities);
    }

    /**
     * Builds and subscribes the init chain. Globals.initInBackground runs on the io scheduler;
     * later steps run in strict order: debug config, configuration file, network init, stored
     * flags, preview mode, content, components, then the functionality set. A failing debug config
     * is only logged; an error from any other step skips the rest and passes through onInitError
     * to onInitFailed. observeOn moves both outcomes to the main thread. The returned Disposable
     * is not kept.
     */
    static void initialize(SettableFuture future, Configuration configuration, InitialCallbackWrapper wrapper)
    {
        Completable.fromAction(Globals::initInBackground).subscribeOn(Schedulers.io())
                .andThen(Completable.fromAction(PerfectLib::initDebugConfig).onErrorResumeNext(throwable -> {
                    Log.e("PerfectLib", "DebugConfig::init.", throwable);
                    return Completable.complete();
                }))
                .doOnComplete(() -> loadConfiguration(configuration))
                .andThen(Completable.defer(() -> initNetwork(configuration)))
                .doOnComplete(PerfectLib::loadFunctionalitySettings)
                .andThen(Completable.defer(() -> setPreviewMode(configuration)))
                .andThen(Completable.defer(() -> prepareContents(configuration, wrapper)))
                .doOnComplete(() -> initComponents(configuration))
                .andThen(Single.fromCallable(() -> getAvailableFunctionalities(configuration)))
                .doOnSuccess(Globals::onFunctionalitiesLoaded).onErrorResumeNext(PerfectLib::onInitError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> onInitSucceeded(configuration, future, enabled),
                        throwable -> onInitFailed(future, throwable));
    }

    /**
     * Applies the same reset as onReleaseSucceeded even though release failed, so the SDK always
     * ends RELEASED and a new init can start. The error goes to the release future, whose
     * addCallback listeners still call onReleased.
     */
    static void onReleaseFailed(SettableFuture future, Throwable error)
    {
        state = State.RELEASED;
        effectParams = new ApplyEffectParams();
        photoMakeupParams = new ApplyEffectParams();
        handFunctionalities = new HandFunctionalities();
        isSkinTypeDetectionEnabled = false;
        isSensitiveSkinDetectionEnabled = false;
        isSkinEmulationEnabled = false;
        skinEmulationEnabledFunctions = Collections.emptySet();
        configuration = Configuration.DEFAULT;
        CLFlurryAgentHelper.trackingInfo = null;
        GPUImageRenderer.isDeveloperMode = false;
        WatermarkBlender.isDeveloperMode = false;
        enabledFunctionalities = Collections.emptySet();
        watermarkOnPreviewOnlyImagePath = null;
        Log.e("PerfectLib", "SDK release failed.", error);
        LogController.flush();
        future.setException(error);
    }

    /**
     * Resets the static session state to its defaults; accessoryFunctionalities,
     * enabledAiFaceConditions and downloadCacheStrategy are left as they are. Completing
     * releaseFuture last starts any init that was waiting on it.
     */
    static void onReleaseSucceeded(SettableFuture future)
    {
        state = State.RELEASED;
        effectParams = new ApplyEffectParams();
        photoMakeupParams = new ApplyEffectParams();
        handFunctionalities = new HandFunctionalities();
        isSkinTypeDetectionEnabled = false;
        isSensitiveSkinDetectionEnabled = false;
        isSkinEmulationEnabled = false;
        skinEmulationEnabledFunctions = Collections.emptySet();
        configuration = Configuration.DEFAULT;
        CLFlurryAgentHelper.trackingInfo = null;
        GPUImageRenderer.isDeveloperMode = false;
        WatermarkBlender.isDeveloperMode = false;
        enabledFunctionalities = Collections.emptySet();
        watermarkOnPreviewOnlyImagePath = null;
        Log.d("PerfectLib", "SDK released.");
        LogController.flush();
        future.set("PerfectLib");
    }

    /**
     * Returns to RELEASED so a later init call starts a fresh attempt; flags loaded before the
     * failure stay in the static fields until they are reloaded.
     */
    static void onInitFailed(SettableFuture future, Throwable error)
    {
        state = State.RELEASED;
        Log.e("PerfectLib", "SDK init failed.", error);
        future.setException(error);
    }

    /**
     * Generic so it fits onErrorResumeNext of any Single: it runs CLFlurryAgentHelper.onStop and
     * then re-emits the same error, so the failure still reaches the subscriber.
     */
    static <T> SingleSource<T> onInitError(Throwable error)
    {
        return Completable.fromRunnable(CLFlurryAgentHelper::onStop).andThen(Single.<T>error(error));
    }

    /**
     * Only INITIALIZED passes; calls made while INITIALIZING or RELEASING throw as well.
     */
    static void assertInitialized()
    {
        if (!isSdkInitialized())
            throw new IllegalStateException("Use SDK without initialized.");
    }

    /**
     * Applies the logging switches from DebugConfig, then DebugOptions. Within the init chain, a
     * FileNotFoundException or any other error from here is logged and ignored, so it never fails
     * init.
     */
    static void initDebugConfig() throws FileNotFoundException
    {
        DebugConfig.init();
        DebugConfig debugConfig = DebugConfig.instance;
        if (debugConfig.logcat)
        {
            LogController.enableLogcat(true);
            LogController.setLogcatLevel(2);
        }
        if (debugConfig.file)
        {
            // The file logger is disabled first so it is enabled again with the app's external
            // files directory.
            LogController.disableFileLogger();
            LogController.enableFileLogger(PfCommons.getApplicationContext().getExternalFilesDir(null));
            LogController.setFileLoggerLevel(2);
        }
        DebugOptions.apply();
    }

    /**
     * Loads the configuration file from assets or a file path when one is given, otherwise the
     * default one. An invalid result throws IOException, which fails init;
     * CLFlurryAgentHelper.onStart runs only after the file has been applied.
     */
    static void loadConfiguration(Configuration configuration) throws IOException
    {
        Path configurationPath = configuration.configurationPath;
        if (configurationPath != null)
        {
            ConfigurationFile.load(configurationPath.isAssets, configurationPath.path);
        }
        else
        {
            ConfigurationFile.loadDefault();
        }
        if (!ConfigurationFile.current.isValid())
        {
            throw new IOException("No valid configuration file.");
        }
        ConfigurationFile.apply();
        // The API key is logged as a placeholder so its value never reaches the log.
        Log.d("PerfectLib", MoreObjects.toStringHelper("SDK configurations")
                .add("VERSION", getVersion())
                .add("COUNTLY_ID", ConfigurationFile.current.countlyId)
                .add("COUNTLY_DOMAIN", ConfigurationFile.current.countlyDomain)
                .add("API_KEY", "<hidden>")
                .add("PARAMETER_PLATFORM", ConfigurationFile.current.platform)
                .add("PARAMETER_PRODUCT", ConfigurationFile.current.product)
                .add("PARAMETER_VERSION", ConfigurationFile.current.version)
                .add("PARAMETER_VERSION_TYPE", ConfigurationFile.current.versionType)
                .add("DOMAINS", ConfigurationFile.current.domains).toString());
        Log.d("PerfectLib", "localeCode=" + SettingHelper.getLanguageLocaleCode());
        Log.d("PerfectLib", "countryCode=" + SettingHelper.getCountryCode());
        CLFlurryAgentHelper.onStart(PfCommons.getApplicationContext());
    }

    /**
     * Sets developer mode on the domain handler before the init request is made. A successful
     * response is stored through saveInitResponse and the value itself discarded; failures go to
     * handleInitResponseError, which decides whether init can go on.
     */
    static CompletableSource initNetwork(Configuration configuration)
    {
        NetworkTaskManagerHolder.getInitDomainHandler().setDeveloperMode(configuration.isDeveloperMode);
        Single<InitResponse> single = Singles.fromListenableFuture(FluentFuture.from(NetworkTaskManagerHolder.get().init()),
                CallingThread.ANY);
        PreferenceManager preferences = PreferenceManager.getInstance();
        return single.doOnSuccess(preferences::saveInitResponse).ignoreElement()
                .onErrorResumeNext(PerfectLib::handleInitResponseError);
    }

    /**
     * Chooses between failing init and continuing with the stored init response. An
     * AuthorizationFailedException records its status code under the key and fails. Other errors
     * continue only when the stored code is 200; otherwise the error, passed through
     * wrapNoNetworkExceptionIfNecessary, fails init. Example: a timeout with 200 stored continues,
     * while the same timeout with nothing stored (default 0) fails.
     */
    static CompletableSource handleInitResponseError(Throwable error)
    {
        if (error instanceof AuthorizationFailedException)
        {
            int statusCode = ((AuthorizationFailedException) error).getStatusCode();
            PreferenceManager.getInstance().putInt("45619df4-1ce2-41cf-bc62-64d8c0fc00dc", statusCode);
            Log.e("PerfectLib", "[Authorization] server return error");
            return Completable.error(error);
        }
        if (PreferenceManager.getInstance().getInt("45619df4-1ce2-41cf-bc62-64d8c0fc00dc", 0) == 200)
        {
            Log.d("PerfectLib", "[Authorization] get the latest init response failed, use the previous one", error);
            return Completable.complete();
        }
        try
        {
            // Throwing and catching at once turns the returned Throwable, checked or not, into a
            // value that Completable.error can carry.
            throw InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(error);
        }
        catch (Throwable wrapped)
        {
            Log.e("PerfectLib", "[Authorization] network error");
            return Completable.error(wrapped);
        }
    }

    /**
     * Copies the enable flags of both parameter sets, hand and accessory features and skin options
     * from preferences into the static fields. Most flags default to true when unset, while skin
     * emulation defaults to false. getAvailableFunctionalities later clears the flags that lack a
     * license, so this must run first.
     */
    static void loadFunctionalitySettings()
    {
        PerfectLib.effectParams.enableFaceShaper = PreferenceManager.getInstance().isFaceShaperEnabled();
        PerfectLib.effectParams.enableEyeEnlarger = PreferenceManager.getInstance().isEyeEnlargerEnabled();
        PerfectLib.effectParams.enableTeethWhitening = PreferenceManager.getInstance().isTeethWhiteningEnabled();
        // A local alias of the static field; both names point at the same object while this method
        // runs.
        ApplyEffectParams effectParams = PerfectLib.effectParams;
        PreferenceStore preferences = PreferenceManager.getInstance();
        boolean needToLogEvents = true;
        effectParams.enableMakeup = preferences.getBoolean("8c533e4d-8dee-472b-88ae-23958087a236", true);
        PerfectLib.effectParams.enableHairDye = PreferenceManager.getInstance()
                .getBoolean("5392ce5e-fb36-4c65-864a-45e27399802f", true);
        PerfectLib.effectParams.enableFunSticker = PreferenceManager.getInstance()
                .getBoolean("770cb509-08c2-4004-ad1c-fe00050c5155", true);
        PerfectLib.effectParams.enableDetailedReshape = PreferenceManager.getInstance()
                .getBoolean("a5d92b49-599e-4647-94bb-0cb5c4b39b54", true);
        PerfectLib.effectParams.enableCubeEyewear = PreferenceManager.getInstance()
                .getBoolean("db6c20d6-9772-440a-83b5-7c7cd45c22d6", true);
        PerfectLib.effectParams.enableReal3DEyewear = PreferenceManager.getInstance()
                .getBoolean("b354a7ba-9828-44bb-b6b8-e529b1b1a2da", true);
        PerfectLib.effectParams.enableEarrings = PreferenceManager.getInstance()
                .getBoolean("05982a41-e607-43af-a1da-9c9ac30681f8", true);
        PerfectLib.effectParams.enableBackground = PreferenceManager.getInstance()
                .getBoolean("163a3804-45c7-49fa-8fb4-e12c2fe1f99f", true);
        PerfectLib.effectParams.enableNecklace = PreferenceManager.getInstance().isNecklaceEnabled();
        photoMakeupParams.enableFaceShaper = PreferenceManager.getInstance().isFaceShaperEnabled();
        photoMakeupParams.enableEyeEnlarger = PreferenceManager.getInstance().isEyeEnlargerEnabled();
        photoMakeupParams.enableTeethWhitening = PreferenceManager.getInstance().isTeethWhiteningEnabled();
        photoMakeupParams.enableMakeup = PreferenceManager.getInstance()
                .getBoolean("a04adc79-a0ab-4726-bee8-4dc857a8672e", true);
        photoMakeupParams.enableHairDye = PreferenceManager.getInstance()
                .getBoolean("089d2498-8bf1-411d-bc73-66cd9262897d", true);
        photoMakeupParams.enableDetailedReshape = PreferenceManager.getInstance()
                .getBoolean("8db48cd5-5537-44a2-9280-347994063ac1", true);
        photoMakeupParams.enableCubeEyewear = PreferenceManager.getInstance()
                .getBoolean("0e409f66-17cd-4bcd-99f9-f0faaf885790", true);
        photoMakeupParams.enableReal3DEyewear = PreferenceManager.getInstance()
                .getBoolean("f3162186-d3c4-465b-af95-4da31cb1851a", true);
        photoMakeupParams.enableEarrings = PreferenceManager.getInstance()
                .getBoolean("5d60e3a7-a146-4cef-bab8-6a00860c29de", true);
        photoMakeupParams.enableBackground = PreferenceManager.getInstance()
                .getBoolean("93b923b7-81da-4336-a0fb-3d5a1b7a00ba", true);
        photoMakeupParams.enableNecklace = PreferenceManager.getInstance().isPhotoNecklaceEnabled();
        Log.d("PerfectLib", "effectParams=" + PerfectLib.effectParams);
        Log.d("PerfectLib", "photoMakeupParams=" + photoMakeupParams);
        // Hand and accessory settings are rebuilt from preferences, replacing the instances in
        // place before this call.
        handFunctionalities = new HandFunctionalities(PreferenceManager.getInstance());
        Log.d("PerfectLib", "handFunctionalities=" + handFunctionalities);
        accessoryFunctionalities = new AccessoryFunctionalities(PreferenceManager.getInstance());
        Log.d("PerfectLib", "accessoryFunctionalities=" + accessoryFunctionalities);
        isSkinTypeDetectionEnabled = PreferenceManager.getInstance()
                .getBoolean("fabe521a-8db3-4acc-86e2-54fca06645c0", true);
        PreferenceStore skinPreferences = PreferenceManager.getInstance();
        // Sensitive skin detection also needs the skin type key to be true; with both keys unset
        // both flags are true.
        isSensitiveSkinDetectionEnabled = skinPreferences.getBoolean("fabe521a-8db3-4acc-86e2-54fca06645c0", true)
                && skinPreferences.getBoolean("c5f8d538-52b0-4ed4-ad25-e2830c2870a4", true);
        isSkinEmulationEnabled = PreferenceManager.getInstance()
                .getBoolean("bfaf5b94-5ed9-4bde-a3f3-59f5f2885dec", false);
        skinEmulationEnabledFunctions = PreferenceManager.getInstance()
                .getStringSet("a80035bc-615b-4422-925d-e48d7e79262c", Collections.emptySet());
        // needToLogEvents stays true when no analytics section is stored. With one stored, it is
        // true only when collectData lists "consoleReport"; for example, ["crash"] or a null list
        // gives false. The event queue size is copied only when analytics exists.
        InitResponse.Analytics analytics = PreferenceManager.getInstance().getAnalytics();
        if (analytics != null)
        {
            List<String> collectData = analytics.collectData;
            if (collectData == null || !collectData.contains("consoleReport"))
            {
                needToLogEvents = false;
            }
            Log.d("PerfectLib", "countlyEventQueueSize=" + analytics.countlyEventQueueSize);
            CountlyConfig.eventQueueSize = analytics.countlyEventQueueSize;
        }
        CLFlurryAgentHelper.needToLogEvents = needToLogEvents;
        Log.d("PerfectLib", "needToLogEvents=" + needToLogEvents);
    }

    /**
     * Returns at once when the requested mode equals the one PreferenceManager reports. On a
     * change it clears skus, makeup looks, nail looks, jewelry looks and tutorials in that order,
     * logging and ignoring each failure, and only then applies the new mode.
     */
    static CompletableSource setPreviewMode(Configuration configuration)
    {
        boolean isPreviewMode = configuration.isPreviewMode;
        Log.d("PerfectLib", "setPreviewMode start. isEnable=" + isPreviewMode);
        if (PreferenceManager.getInstance().isPreviewMode() == isPreviewMode)
        {
            Log.d("PerfectLib", "setPreviewMode (unchanged) end. isEnable=" + isPreviewMode);
            return Completable.complete();
        }
        // Switching the mode clears all cached skus, looks and tutorials first.
        return Completable.defer(PerfectLib::clearAllSkus).onErrorResumeNext(throwable -> {
                    Log.e("PerfectLib", "SkuHandler::clearAllCompletable", throwable);
                    return Completable.complete();
                })
                .andThen(Completable.defer(PerfectLib::clearAllLooks)).onErrorResumeNext(throwable -> {
                    Log.e("PerfectLib", "LookHandler::clearAllCompletable", throwable);
                    return Completable.complete();
                })
                .andThen(Completable.defer(PerfectLib::clearAllNailLooks)).onErrorResumeNext(throwable -> {
                    Log.e("PerfectLib", "NailLookHandler::clearAllCompletable", throwable);
                    return Completable.complete();
                })
                .andThen(Completable.defer(PerfectLib::clearAllJewelryLooks)).onErrorResumeNext(throwable -> {
                    Log.e("PerfectLib", "JewelryLookHandler::clearAllCompletable", throwable);
                    return Completable.complete();
                })
                .andThen(Completable.defer(PerfectLib::clearAllTutorials)).onErrorResumeNext(throwable -> {
                    Log.e("PerfectLib", "TutorialHandler::clearAllCompletable", throwable);
                    return Completable.complete();
                })
                .andThen(Completable.fromAction(() -> applyPreviewMode(isPreviewMode)))
                .doOnTerminate(() -> Log.d("PerfectLib", "setPreviewMode end. isEnable=" + isPreviewMode));
    }

    /**
     * Invokes SkuHandler's static clearAllCompletable by reflection and casts the result.
     * Reflection errors are thrown inside Completable.defer, so setPreviewMode treats them like a
     * failed clear and ignores them.
     */
    static CompletableSource clearAllSkus() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException
    {
        if (!ModuleConfig.SUPPORT_PRODUCT_HANDLER)
        {
            return Completable.complete();
        }
        return (Completable) SkuHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
    }

    /**
     * Same pattern for LookHandler. Each clear step logs the completion of the step before it, so
     * "clear sku finish" is printed here.
     */
    static CompletableSource clearAllLooks() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException
    {
        Log.d("PerfectLib", "clear sku finish");
        if (!ModuleConfig.SUPPORT_PRODUCT_HANDLER)
        {
            return Completable.complete();
        }
        return (Completable) LookHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
    }

    /**
     * Same pattern for NailLookHandler; the log line reports the finished makeup look clear.
     */
    static CompletableSource clearAllNailLooks() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException
    {
        Log.d("PerfectLib", "clear makeup look finish");
        if (!ModuleConfig.SUPPORT_PRODUCT_HANDLER)
        {
            return Completable.complete();
        }
        return (Completable) NailLookHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
    }

    /**
     * Same pattern for JewelryLookHandler; the log line reports the finished nail look clear.
     */
    static CompletableSource clearAllJewelryLooks() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException
    {
        Log.d("PerfectLib", "clear nail look finish");
        if (!ModuleConfig.SUPPORT_PRODUCT_HANDLER)
        {
            return Completable.complete();
        }
        return (Completable) JewelryLookHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
    }

    /**
     * TutorialHandler is looked up by name at run time and gated by SUPPORT_TUTORIAL, not
     * SUPPORT_PRODUCT_HANDLER; Class.forName throws ClassNotFoundException if the class is absent.
     */
    static CompletableSource clearAllTutorials() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException
    {
        Log.d("PerfectLib", "clear jewelry look finish");
        if (!ModuleConfig.SUPPORT_TUTORIAL)
        {
            return Completable.complete();
        }
        return (Completable) Class.forName("com.renvivel.perfectlib.TutorialHandler")
                .getDeclaredMethod("clearAllCompletable").invoke(null);
    }

    /**
     * Logs the finish of the tutorial clear step, then passes the new mode to InitDomainHandler.
     */
    static void applyPreviewMode(boolean isPreviewMode)
    {
        Log.d("PerfectLib", "clear tutorial finish");
        InitDomainHandler.setPreviewMode(isPreviewMode);
    }

    /**
     * Does work only with product handler support; otherwise it completes at once. It requires an
     * installed android.net.http.HttpResponseCache and then initializes the database. Next come
     * the cache-first content update for the configured image source, the fun sticker quality
     * check and the preload, in that order.
     */
    static CompletableSource prepareContents(Configuration configuration, InitialCallbackWrapper wrapper)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        if (ModuleConfig.SUPPORT_PRODUCT_HANDLER)
        {
            // getInstalled returns null when the app has installed no cache; the exception escapes
            // the Completable.defer that calls this method and fails init.
            if (HttpResponseCache.getInstalled() == null)
            {
                Log.e("PerfectLib",
                        "HttpResponseCache doesn't be installed. Please refer to the doc of android.net.http.HttpResponseCache.");
                throw new HttpCacheNotInstalledException("HttpResponseCache doesn't be installed, please check starting guide.");
            }
            // initDbAndCleanUp is a static method called by reflection; any failure is logged and
            // rethrown, so init stops here.
            try
            {
                YMKDatabase.class.getDeclaredMethod("initDbAndCleanUp").invoke(null);
            }
            catch (Throwable error)
            {
                Log.e("PerfectLib", "[initDbAndCleanUp] failed.", error);
                throw error;
            }
            // The returned Completable must finish before the quality check and preload chained
            // after it start.
            Completable completable = (Completable) CacheStrategyContentUpdater.class
                    .getDeclaredMethod("updateCacheFirstThenUpdateContent", Configuration.ImageSource.class)
                    .invoke(null, configuration.imageSource);
            return completable.andThen(Completable.fromAction(() -> checkFunStickerQuality(configuration)))
                    .andThen(Completable.defer(() -> preloadContents(configuration, wrapper)));
        }
        return Completable.complete();
    }

    /**
     * Deletes looks when the configured fun sticker quality differs from the stored one, then
     * stores the new name, so the delete happens once per change. Unset storage counts as SD: a
     * first run configured with SD deletes nothing, while any other quality deletes looks and
     * stores its name. Enum.valueOf throws IllegalArgumentException for a stored name that is no
     * constant.
     */
    static void checkFunStickerQuality(Configuration configuration) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException
    {
        if (Configuration.FunStickerQuality.valueOf(PreferenceManager.getInstance()
                .getString("FUN_STICKER_QUALITY", Configuration.FunStickerQuality.SD.name()))
                != configuration.funStickerQuality)
        {
            Log.d("PerfectLib", "fun sticker quality changed");
            LookHandler.class.getDeclaredMethod("deleteLooksForFunStickerQualityChanged").invoke(null);
            PreferenceManager.getInstance()
                    .putString("FUN_STICKER_QUALITY", configuration.funStickerQuality.name());
        }
    }

    /**
     * Skips preloading when the path is missing or empty. Otherwise it creates a ContentPreloader
     * through its four-argument constructor and runs preload. Errors emitted by preload are logged
     * and ignored, while reflection failures thrown before that Completable exists propagate and
     * fail init.
     */
    static CompletableSource preloadContents(Configuration configuration, InitialCallbackWrapper wrapper)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException
    {
        Path preloadPath = configuration.preloadPath;
        if (preloadPath != null && !TextUtils.isEmpty(preloadPath.path))
        {
            Constructor declaredConstructor = ContentPreloader.class.getDeclaredConstructor(Path.class,
                    InitialCallbackWrapper.class, Configuration.ImageSource.class, Configuration.FunStickerQuality.class);
            Completable completable = (Completable) ContentPreloader.class.getDeclaredMethod("preload")
                    .invoke(declaredConstructor.newInstance(preloadPath, wrapper, configuration.imageSource,
                            configuration.funStickerQuality));
            return completable.onErrorResumeNext(throwable -> {
                Log.e("PerfectLib", "preload failed.", throwable);
                return Completable.complete();
            });
        }
        Log.d("PerfectLib", "preloadPath is empty, ignore preload step");
        return Completable.complete();
    }

    /**
     * Last step before the functionality set is computed. It calls getSettingCountryCode,
     * discarding the result, and finishes Globals setup. With product handler support it
     * initializes the sku, look and tutorial handlers; in every case it then registers
     * internalInitializer.
     */
    static void initComponents(Configuration configuration) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException
    {
        QuickLaunchPreferenceHelper.getSettingCountryCode();
        Globals.initFully();
        Log.d("PerfectLib", "maxTextureSize=" + GLInfo.MAX_TEXTURE_SIZE);
        if (TestConfigHelper.getInstance().isConfigExist())
        {
            Log.d("PerfectLib", "enable test config");
        }
        if (ModuleConfig.SUPPORT_PRODUCT_HANDLER)
        {
            // Handlers receive the same image source used for the content update in
            // prepareContents.
            SkuHandler.class.getDeclaredMethod("init", Configuration.ImageSource.class)
                    .invoke(null, configuration.imageSource);
            LookHandler.class.getDeclaredMethod("init", Configuration.ImageSource.class)
                    .invoke(null, configuration.imageSource);
            LookHandler.class.getDeclaredMethod("deleteLooksByServerResponse").invoke(null);
            if (ModuleConfig.SUPPORT_TUTORIAL)
            {
                Class.forName("com.renvivel.perfectlib.TutorialHandler").getDeclaredMethod("init").invoke(null);
            }
        }
        // Registered whether or not the product handler module is supported; release unregisters
        // it in preload.
        internalInitializer.register();
    }

    /**
     * Throws IllegalStateException unless initialized; the result may be null, as the annotation
     * marks.
     */
    @Nullable
    public static String getCountryCode()
    {
        assertInitialized();
        return SettingHelper.getCountryCode();
    }

    /**
     * Readable in any state and never null, since the setter rejects null and the default is
     * CACHE_FIRST.
     */
    public static DownloadCacheStrategy getDownloadCacheStrategy()
    {
        return downloadCacheStrategy;
    }

    public static String getLocaleCode()
    {
        assertInitialized();
        return SettingHelper.getLanguageLocaleCode();
    }

    /**
     * Megabytes, as stored by setMaxCacheSize; throws unless initialized.
     */
    public static int getMaxCacheSize()
    {
        assertInitialized();
        return PreferenceManager.getInstance().getMaxCacheSizeInMb();
    }

    public static State getState()
    {
        return state;
    }

    /**
     * Returns a fixed string in any state; loadConfiguration includes it in its configuration log.
     */
    public static String getVersion()
    {
        return "5.13.1.95112008";
    }

    /**
     * Starts or joins initialization; it must be called on the main thread. When already
     * initialized or initializing, the callback joins the current initFuture and the given
     * configuration is ignored. Otherwise a new initFuture is created and the init chain begins
     * once releaseFuture settles, whatever its outcome. The callback later receives the enabled
     * set or the error, plus the wrapper's failures.
     */
    public static void init(Context context, Configuration configuration, InitialCallback initCallback)
    {
        Globals globals;
        InitialCallbackWrapper wrapper;
        SettableFuture initFuture;
        String message;
        // The wrapper is built before the main-thread check, so a null callback throws
        // NullPointerException before anything else.
        wrapper = new InitialCallbackWrapper(initCallback);
        Threads.assertMainThread();
        Objects.requireNonNull(context, "applicationContext can\'t be null");
        Objects.requireNonNull(configuration, "configuration can\'t be null");
        Log.d("PerfectLib", "SDK start init. configuration=" + configuration);
        if (state == State.INITIALIZED)
        {
            message = "SDK already initialized.";
            Log.d("PerfectLib", message);
            addCallback(wrapper);
            return;
        }
        if (state == State.INITIALIZING)
        {
            message = "SDK is initializing.";
            Log.d("PerfectLib", message);
            addCallback(wrapper);
            return;
        }
        Log.d("PerfectLib", "SDK start initializing.");
        state = State.INITIALIZING;
        // Globals and the RxJava error handler are set up once per process; an init after a
        // release skips this block.
        if (!globalsInitialized)
        {
            globals = new Globals(context.getApplicationContext());
            globals.onCreate();
            Log.d("PerfectLib", "isDebug=" + PfCommons.isDebug());
            RxJavaPlugins.setErrorHandler(new UnhandledErrorConsumer());
            globalsInitialized = true;
        }
        // Cancels the future handed to the previous release's cache cleanup; cancel(false) does
        // not ask for interruption.
        pendingFuture.cancel(false);
        initFuture = SettableFuture.create();
        // Published before addCallback below so the callback attaches to this attempt's future,
        // not the previous one.
        PerfectLib.initFuture = initFuture;
        // Initialization starts once a pending release has settled.
        MoreFutures.addCallback(releaseFuture, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result)
            {
                initialize(initFuture, configuration, wrapper);
            }

            @Override
            public void onFailure(Throwable exception)
            {
                initialize(initFuture, configuration, wrapper);
            }
        }, AsyncTask.THREAD_POOL_EXECUTOR);
        addCallback(wrapper);
        return;
    }

    static boolean isSdkInitialized()
    {
        return state == State.INITIALIZED;
    }


    /**
     * Builds the release work on the io scheduler: reset the domain handler, release handlers and
     * caches through initHandlers, unregister internalInitializer, then create the initial unzip
     * task. initHandlers runs while the chain is built, so pendingFuture and the captured
     * taskDisposables are fixed when preload is called, not when the chain runs.
     */
    static Completable preload()
    {
        InitDomainHandler initDomainHandler = NetworkTaskManagerHolder.getInitDomainHandler();
        Completable completable;
        completable = Completable.fromRunnable(initDomainHandler::reset);
        completable = completable.andThen(initHandlers());
        completable = completable.andThen(Completable.fromRunnable(internalInitializer::unregister));
        // Runs last, after internalInitializer has been unregistered.
        completable = completable.andThen(Completable.fromRunnable(UnzipContentController::createInitialTask));

        return completable.subscribeOn(Schedulers.io());
    }

    /**
     * Chains handler release, cache cleanup and disposal of taskDisposables; each step logs and
     * ignores its error so the rest of the release still runs. Without product handler support
     * only the disposal remains.
     */
    private static Completable initHandlers(){
        Completable completable = Completable.complete();
        if (ModuleConfig.SUPPORT_PRODUCT_HANDLER)
        {
            completable = completable.andThen(Completable.fromAction(PerfectLib::releaseSkuHandler))
                    .onErrorResumeNext(throwable -> {
                        Log.e("PerfectLib", "skuHandler::release", throwable);
                        return Completable.complete();
                    })
                    .andThen(Completable.fromAction(PerfectLib::releaseLookHandler))
                    .onErrorResumeNext(throwable -> {
                        Log.e("PerfectLib", "lookHandler::release", throwable);
                        return Completable.complete();
                    });

            if (ModuleConfig.SUPPORT_TUTORIAL)
            {
                completable = completable.andThen(Completable.fromAction(PerfectLib::releaseTutorialHandler))
                        .onErrorResumeNext(throwable -> {
                            Log.e("PerfectLib", "TutorialHandler::release", throwable);
                            return Completable.complete();
                        });
            }

            // A fresh future is published as pendingFuture so a following init can cancel the
            // cleanup through it.
            final SettableFuture future = SettableFuture.create();
            pendingFuture = future;
            completable = completable.andThen(Completable.defer(() -> cleanUpCache(future)).onErrorResumeNext(throwable -> {
                Log.e("PerfectLib", "cleanUp", throwable);
                return Completable.complete();
            }));
        }

        // Captured now, so the container disposed is the one current when release began, not any
        // replacement a later init installs.
        final CompositeDisposable task = taskDisposables;
        completable = completable.andThen(Completable.fromRunnable(task::dispose)).onErrorResumeNext(throwable -> {
            Log.e("PerfectLib", "taskDisposables::dispose", throwable);
            return Completable.complete();
        });
        return completable;
    }

    /**
     * Calls SkuHandler's static release by reflection; errors are swallowed by initHandlers.
     */
    static void releaseSkuHandler() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        SkuHandler.class.getDeclaredMethod("release").invoke(null);
    }

    /**
     * Calls LookHandler's static release by reflection; errors are swallowed by initHandlers.
     */
    static void releaseLookHandler() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        LookHandler.class.getDeclaredMethod("release").invoke(null);
    }

    /**
     * Looks TutorialHandler up by name, as the other tutorial calls do, and invokes its static
     * release.
     */
    static void releaseTutorialHandler() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException
    {
        Class.forName("com.renvivel.perfectlib.TutorialHandler").getDeclaredMethod("release").invoke(null);
    }

    /**
     * Passes the stored maximum cache size in megabytes and the cancellable future to
     * CacheCleaner.cleanUp. The size is read when this deferred step runs, so a setMaxCacheSize
     * call made before that moment is used.
     */
    static CompletableSource cleanUpCache(SettableFuture future) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException
    {
        return (Completable) CacheCleaner.class.getDeclaredMethod("cleanUp", int.class, Future.class)
                .invoke(null, PreferenceManager.getInstance().getMaxCacheSizeInMb(), future);
    }

    /**
     * Runs preload and then stops analytics, ignoring errors from the stop, and reports on the
     * main thread through onReleaseSucceeded or onReleaseFailed. An error from preload itself
     * leads to onReleaseFailed.
     */
    static void releaseInternal(SettableFuture future)
    {
        preload().andThen(Completable.fromRunnable(CLFlurryAgentHelper::onStop).onErrorResumeNext(throwable -> {
                    Log.e("PerfectLib", "CLFlurryAgentHelper::onStop", throwable);
                    return Completable.complete();
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onReleaseSucceeded(future), throwable -> onReleaseFailed(future, throwable));
    }

    /**
     * Starts or joins a release on the main thread. Already released: the callback is posted at
     * once. Releasing: it joins the current releaseFuture. Otherwise a new releaseFuture is
     * created and releaseInternal starts once initFuture settles. If this happens during init,
     * onInitSucceeded still sets INITIALIZED before the release ends in RELEASED.
     */
    public static void release(ReleaseCallback releaseCallback)
    {
        Threads.assertMainThread();
        Objects.requireNonNull(releaseCallback, "releaseCallback can\'t be null");
        // Every path below calls only this wrapped instance, never the caller's object directly.
        final ReleaseCallback wrapCallback = Proxies.dispatchUncaughtException(ReleaseCallback.class, releaseCallback);
        if (state == State.RELEASED)
        {
            Log.d("PerfectLib", "SDK already released.");
            PfCommons.post(() -> wrapCallback.onReleased());
            return;
        }
        if (state == State.RELEASING)
        {
            Log.d("PerfectLib", "SDK is releasing.");
            PerfectLib.addCallback(wrapCallback);
            return;
        }
        Log.d("PerfectLib", "SDK start releasing.");
        state = State.RELEASING;
        final SettableFuture future = SettableFuture.create();
        releaseFuture = future;
        // Release starts once the pending init has settled, whatever its outcome.
        MoreFutures.addCallback(initFuture, new FutureCallback<Object>(){

            @Override
            public void onSuccess(Object result)
            {
                releaseInternal(future);
            }

            @Override
            public void onFailure(Throwable throwable)
            {
                releaseInternal(future);
            }
        }, AsyncTask.THREAD_POOL_EXECUTOR);
        // Attached after releaseFuture has been replaced, so the callback waits for this release.
        PerfectLib.addCallback(wrapCallback);
    }

    /**
     * Throws IllegalStateException unless initialized. It accepts exactly two ASCII letters in any
     * case and stores the code unchanged; "us" and "US" pass, while "USA", "u1" and "" return
     * false.
     */
    public static boolean setCountryCode(String code)
    {
        assertInitialized();
        if (TextUtils.isEmpty(code))
        {
            Log.e("PerfectLib", "countryCode is empty string or null.");
            return false;
        }
        if (!Pattern.compile("^[a-zA-Z]{2}$")
                .matcher(code).matches())
        {
            Log.e("PerfectLib", "countryCode doesn\'t match the pattern /^[a-zA-Z]{2}$/.");
            return false;
        }
        Log.i("PerfectLib", "Set countryCode=\"" + code + "\" to SDK.");
        SettingHelper.setCountryCode(code);
        return true;
    }

    /**
     * Handles logcat and file logging independently, and a flag set in the debug config wins over
     * the passed mode for its logger. The early return skips only the file logger part, after the
     * logcat part has run. No assertInitialized check is made here.
     */
    public static void setDebugMode(DebugMode debugMode)
    {
        Objects.requireNonNull(debugMode, "debugMode can\'t be null");
        Log.d("PerfectLib", "[setDebugMode] debugMode=" + debugMode);
        // DebugConfig flags come from initDebugConfig during init.
        if (DebugConfig.instance.logcat)
        {
            Log.d("PerfectLib", "[setDebugMode] logcat debug flag on, skip config");
        }
        else if (debugMode.isLogcatEnabled)
        {
            LogController.enableLogcat(true);
            LogController.setLogcatLevel(debugMode.logcatLevel);
        }
        else
        {
            LogController.enableLogcat(false);
        }
        if (DebugConfig.instance.file)
        {
            Log.d("PerfectLib", "[setDebugMode] file logger debug flag on, skip config");
            return;
        }
        if (debugMode.isFileLoggerEnabled)
        {
            LogController.enableFileLogger(debugMode.fileLoggerFolder);
            LogController.setFileLoggerLevel(debugMode.fileLoggerLevel);
        }
        else
        {
            LogController.disableFileLogger();
        }
    }

    /**
     * Stored without any state check and kept across release.
     */
    public static void setDownloadCacheStrategy(DownloadCacheStrategy downloadCacheStrategy)
    {
        Objects.requireNonNull(downloadCacheStrategy, "downloadCacheStrategy can\'t be null");
        PerfectLib.downloadCacheStrategy = downloadCacheStrategy;
    }

    /**
     * Throws IllegalStateException unless initialized. It expects two letters, an underscore and
     * two letters, kept in the case given; "en_US" passes, while "en-US" and "eng_US" return
     * false.
     */
    public static boolean setLocaleCode( String locale)
    {
        assertInitialized();
        if (TextUtils.isEmpty(locale))
        {
            Log.e("PerfectLib", "localeCode is empty string or null.");
            return false;
        }
        if (!Pattern.compile("^[a-zA-Z]{2}_[a-zA-Z]{2}$")
                .matcher(locale).matches())
        {
            Log.e("PerfectLib", "localeCode doesn\'t match the pattern /^[a-zA-Z]{2}_[a-zA-Z]{2}$.");
            return false;
        }
        Log.i("PerfectLib", "Set localeCode=\"" + locale + "\" to SDK.");
        SettingHelper.setLanguageLocaleCode(locale);
        return true;
    }

    /**
     * Zero is accepted and only negative values throw. The value is read by getMaxCacheSize and by
     * cleanUpCache during the next release.
     */
    public static void setMaxCacheSize(int maxCacheSizeInMb)
    {
        assertInitialized();
        if (maxCacheSizeInMb < 0)
        {
            throw new IllegalArgumentException("maxCacheSizeInMb can\'t less than zero.");
        }
        PreferenceManager.getInstance().putInt("MAX_CACHE_SIZE_IN_MB", maxCacheSizeInMb);
        Log.d("PerfectLib", "setMaxCacheSize=" + maxCacheSizeInMb);
    }

    /**
     * Lifecycle values; init and release use the two transitional values to decide whether to
     * start, join or skip work.
     */
    @Keep
    @KeepPublicClassMembers
    public static enum State
    {
        INITIALIZED,
        INITIALIZING,
        RELEASED,
        RELEASING;

    }

    /**
     * Called once the release the caller joined has finished, whether it succeeded or failed.
     */
    @Keep
    @KeepPublicClassMembers
    public static interface ReleaseCallback
    {
        public void onReleased();
    }

    /**
     * Pairs the caller's callback, wrapped with Proxies.dispatchUncaughtException, with a map of
     * named failures gathered during init and handed to either callback method.
     */
    static class InitialCallbackWrapper
    {
        final InitialCallback callback;
        /**
         * A ConcurrentHashMap, so recording from several threads is allowed; it rejects null names
         * and null errors.
         */
        final Map failures;

        InitialCallbackWrapper(InitialCallback callback)
        {
            this.failures = new ConcurrentHashMap();
            Objects.requireNonNull(callback, "initialCallback can\'t be null!");
            this.callback = Proxies.dispatchUncaughtException(InitialCallback.class, callback);
        }

        /**
         * Keeps the first error reported for a name; later reports with the same name are dropped.
         */
        void put(String name, Throwable error)
        {
            if (!failures.containsKey(name))
            {
                failures.put(name, error);
            }
            return;
        }
    }

    /**
     * Receives the init outcome: the enabled set on success or the error on failure, each with the
     * failures map.
     */
    @Keep
    @KeepPublicClassMembers
    public static interface InitialCallback
    {
        public void onInitialized(Set<Functionality> functionalities, Map<String, Throwable> failures);

        public void onFailure(Throwable error, Map<String, Throwable> failures);
    }

    /**
     * Holds a directory path, stored after IO.makeDirPrefix, and whether it is read from assets;
     * the constructor rejects a null path.
     */
    @Keep
    @KeepPublicClassMembers
    public static final class ModelPath
    {
        final boolean isAssets;
        final String path;

        private ModelPath(boolean isAssets, String path)
        {
            this.isAssets = isAssets;
            Objects.requireNonNull(path);
            this.path = IO.makeDirPrefix(path);
        }

        /**
         * Checks for null with its own message before the constructor's own check.
         */
        public static ModelPath assets(String dirPath)
        {
            Objects.requireNonNull(dirPath, "path can\'t be null");
            ModelPath path = new ModelPath(true, dirPath);
            return path;
        }

        /**
         * Relies on the constructor's null check, which throws without a message.
         */
        public static ModelPath file(String dirPath)
        {
            ModelPath path = new ModelPath(false, dirPath);
            return path;
        }

        @Override
        public final String toString()
        {
            return MoreObjects.toStringHelper("ModelPath").add("isAssets", this.isAssets).add("path", this.path).toString();
        }
    }

}
