/*
 * Starts the PerfectLib SDK unless its init is already under way or done, and launches the camera
 * activity with a preload check. initSdk reads options from the launching activity's intent
 * extras, builds a Configuration and calls PerfectLib.init. On success its callback sets the cache
 * size and the stored country and locale before telling the caller.
 * startActivityWithCheckPreloadDialog reads the same do-preload extra from the intent it is given,
 * and asks the user first when a preload launch has happened before. The library's global init
 * state and one private SharedPreferences file are the state the methods share.
 */
package com.samsung.ecomm.watchcamactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.google.common.base.Strings;
import com.google.common.primitives.Ints;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.DebugMode;
import com.renvivel.perfectlib.Path;
import com.renvivel.perfectlib.PerfectLib;
import com.samsung.ecomm.R;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

@SuppressLint("SetTextI18n")
@Instrumented
public final class SdkUtility {
    private static final String TAG = "SdkUtility";
    private static final String INTENT_KEY_PRELOAD_FOLDER = "INTENT_KEY_PRELOAD_FOLDER";
    private static final String INTENT_KEY_DO_PRELOAD = "INTENT_KEY_DO_PRELOAD";
    private static final String INTENT_KEY_CACHE_SIZE = "INTENT_KEY_CACHE_SIZE";
    private static final String INTENT_KEY_IMAGE_SOURCE = "INTENT_KEY_IMAGE_SOURCE";
    private static final String INTENT_KEY_DEVELOPER_MODE = "INTENT_KEY_DEVELOPER_MODE";
    private static final String INTENT_KEY_MAPPING_MODE = "INTENT_KEY_MAPPING_MODE";
    private static final String INTENT_KEY_PREVIEW_MODE = "INTENT_KEY_PREVIEW_MODE";
    private static final String INTENT_KEY_CONFIGURATION_FILE = "INTENT_KEY_CONFIGURATION_FILE";
    /**
     * SharedPreferences flag that is set on the first preload launch and is not cleared anywhere
     * in this class.
     */
    private static final String PRE_KEY_HAS_PRELOAD_BEFORE = "PRE_KEY_HAS_PRELOAD_BEFORE";
    /**
     * Request code for every startActivityForResult call here, so the caller's onActivityResult
     * must check for it.
     */
    private static final int REQUEST_CUSTOM_SDK_CAMERA = 101;

    interface PermissionHandler {
    }

    /**
     * Returns true once init has started, finished or not; any other state returns false, so a
     * later initSdk call runs a full init.
     */
    private static boolean initAlreadyCalled() {
        return PerfectLib.getState() == PerfectLib.State.INITIALIZING || PerfectLib.getState() == PerfectLib.State.INITIALIZED;
    }

    /**
     * Each preference here (countryCode, localeCode and the preload flag) lives in the one private
     * file named SdkUtility.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("SdkUtility", Context.MODE_PRIVATE);
    }

    private static void enableHttpCache(final Activity activity) {
        LogInstrumentation.d(TAG, "[enableHttpCache]");
        final File httpCacheDir = new File(activity.getCacheDir(), "http");
        try {
            // The cap is 1024 * 1024 * 10 = 10,485,760 bytes; if install fails it is only logged
            // and init goes on without a cache.
            HttpResponseCache.install(httpCacheDir, 1024 * 1024 * 10);
            LogInstrumentation.d(TAG, "[enableHttpCache] succeed.");
        } catch (IOException e) {
            LogInstrumentation.e(TAG, "[enableHttpCache] failed.", e);
        }
    }

    /**
     * Returns at once; the result reaches the caller only through callback, on success or failure.
     */
    public static void initSdk(final Activity activity, final InitialCallback callback) {
        if (initAlreadyCalled()) {
            LogInstrumentation.d(TAG, "[initSdk] SDK init method already called, new config will not be applied. current state=" + PerfectLib.getState().name());
            // If init is still INITIALIZING, the library keeps the callback given here and calls
            // it with that init's result; this configuration is not applied. Once init has
            // finished, the callback is posted.
            if (PerfectLib.getState() == PerfectLib.State.INITIALIZING) {
                PerfectLib.init(activity.getApplicationContext(), Configuration.DEFAULT, new PerfectLib.InitialCallback() {
                    @Override
                    public void onInitialized(final Set availableFunctionalities, final Map extraInfo) {
                        callback.onInitialized();
                    }

                    @Override
                    public void onFailure(Throwable e, Map extraInfo) {
                        callback.onFailure(e);
                    }
                });
            } else if (PerfectLib.getState() == PerfectLib.State.INITIALIZED) {
                // new Handler() binds to the calling thread's Looper and throws on a thread
                // without one; posting keeps this path asynchronous, like the others.
                new Handler().post(callback::onInitialized);
            }
            return;
        }
        // The HTTP cache and logging are set up only on a real first init, before PerfectLib.init
        // is called.
        enableHttpCache(activity);
        setupLog();

        LogInstrumentation.d(TAG, "SDK version=" + PerfectLib.getVersion());
        LogInstrumentation.d(TAG, "SDK initializing.");
        final SharedPreferences preferences = getSharedPreferences(activity);

        final String preloadFolder = activity.getIntent().getStringExtra(INTENT_KEY_PRELOAD_FOLDER);
        final boolean doPreload = activity.getIntent().getBooleanExtra(INTENT_KEY_DO_PRELOAD, false);
        // Ints.tryParse rejects null, hence nullToEmpty; a missing or non-numeric extra yields
        // null, for example "128" gives 128 but "abc" gives null.
        final Integer cacheSizeInMb = Ints.tryParse(Strings.nullToEmpty(activity.getIntent().getStringExtra(INTENT_KEY_CACHE_SIZE)));
        PerfectLib.InitialCallback initialCallback = new PerfectLib.InitialCallback() {
            @Override
            public void onInitialized(final Set availableFunctionalities, final Map extraInfo) {

                // Runs only after a successful init; with the null from the example above the
                // cache size falls back to 50.
                PerfectLib.setMaxCacheSize(cacheSizeInMb != null ?
                        cacheSizeInMb :
                        50);

                final String countryCode = preferences.getString("countryCode", "us");
                final String localeCode = preferences.getString("localeCode", "en_US");

                PerfectLib.setCountryCode(countryCode);
                PerfectLib.setLocaleCode(localeCode);
                // Writing the values back stores the us and en_US defaults on first run, so later
                // reads find them saved.
                preferences.edit().putString("countryCode", countryCode).putString("localeCode", localeCode).apply();

                LogInstrumentation.d(TAG, "[onInitialized] availableFunctionalities=" + availableFunctionalities);
                callback.onInitialized();
            }

            @Override
            public void onFailure(Throwable e, Map extraInfo) {
                callback.onFailure(e);
            }
        };
        final int selectImageSource = activity.getIntent().getIntExtra(INTENT_KEY_IMAGE_SOURCE, Configuration.ImageSource.FILE.ordinal());
        // The extra is an ordinal that defaults to FILE's; a value outside the enum's range, such
        // as -1, throws ArrayIndexOutOfBoundsException here.
        final Configuration.ImageSource imageSource = Configuration.ImageSource.values()[selectImageSource];
        // These extras are read but the modes below are fixed.
        activity.getIntent().getBooleanExtra(INTENT_KEY_DEVELOPER_MODE, false);
        activity.getIntent().getBooleanExtra(INTENT_KEY_MAPPING_MODE, false);
        activity.getIntent().getBooleanExtra(INTENT_KEY_PREVIEW_MODE, false);
        // This is used as a file path; when it is null or empty, no config file is set.
        final String configurationFolder = activity.getIntent().getStringExtra(INTENT_KEY_CONFIGURATION_FILE);

        final Configuration configuration = Configuration.builder()
                .setModelPath(PerfectLib.ModelPath.assets("model"))
                .setPreloadPath(doPreload ? Path.assets(preloadFolder) : null)
                .setConfigFile(!TextUtils.isEmpty(configurationFolder) ? Path.file(configurationFolder) : null)
                .setImageSource(imageSource)
                .setUserId("USER_ID_FOR_TRACKING")
                .setDeveloperMode(false)
                .setMappingMode(true)
                .setPreviewMode(true)
                .build();

        // The application context is passed so the library does not hold on to this activity.
        PerfectLib.init(activity.getApplicationContext(), configuration, initialCallback);
    }

    private static void setupLog() {
        // Logs go to an sdk_log directory under the public Documents folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "sdk_log");
        if (!file.exists()) {
            file.mkdirs();
        } else if (!file.isDirectory()) {
            file.delete();
            file.mkdir();
        }
        // Logcat receives everything from VERBOSE up, while the file receives only ERROR and
        // above.
        PerfectLib.setDebugMode(DebugMode.builder().enableLogcat(Log.VERBOSE).enableFileLogger(file, Log.ERROR).build());
    }

    public static void startActivityWithCheckPreloadDialog(Activity activity, Intent intent) {
        // Once init has begun, a new preload setting would not be applied, so the activity starts
        // without any prompt.
        if (initAlreadyCalled()) {
            LogInstrumentation.d(TAG, "[startActivityWithCheckPreloadDialog] SDK already init, new config will not be applied. current state=" + PerfectLib.getState().name());
            activity.startActivityForResult(intent, REQUEST_CUSTOM_SDK_CAMERA);
            return;
        }
        final boolean doPreload = intent.getBooleanExtra(INTENT_KEY_DO_PRELOAD, false);
        if (doPreload) {
            final SharedPreferences preferences = getSharedPreferences(activity);
            checkStatusBeforeStartActivity(activity, intent, preferences);
        } else {
            activity.startActivityForResult(intent, REQUEST_CUSTOM_SDK_CAMERA);
        }
    }

    /**
     * The first preload launch sets the flag and starts the activity; every later one shows a
     * dialog, and Cancel starts nothing.
     */
    private static void checkStatusBeforeStartActivity(final Activity activity, final Intent intent, final SharedPreferences sp) {
        final boolean preloadExecutedBefore = sp.getBoolean(PRE_KEY_HAS_PRELOAD_BEFORE, false);
        if (preloadExecutedBefore) {
            // The wrapper makes the dialog use AlertDialogTheme, whatever the activity's own theme
            // is.
            final Context contextThemeWrapper = new ContextThemeWrapper(activity, R.style.AlertDialogTheme);
            new AlertDialog.Builder(contextThemeWrapper)
                    .setTitle("Init SDK")
                    .setMessage("You already content before, are you sure you want to preload again?")
                    .setPositiveButton("Yes", (dialog, which) -> activity.startActivityForResult(intent, REQUEST_CUSTOM_SDK_CAMERA))
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            // apply writes asynchronously, so the flag is already set in memory before the
            // activity starts.
            sp.edit().putBoolean(PRE_KEY_HAS_PRELOAD_BEFORE, true).apply();
            activity.startActivityForResult(intent, REQUEST_CUSTOM_SDK_CAMERA);
        }
    }
}
