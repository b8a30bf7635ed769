/*
 * Keeps a lazily created CountlyDatabase behind an event queue and a first-in-first-out queue of
 * connection request strings, and also builds a URL-encoded JSON description of the device and
 * app. Events are turned into Version32Upgrade records using the start seconds and time-zone
 * offset from a TimeInfo, then stored. drainEvents reads every stored event and then clears the
 * table. Connections are used by reading getFirstConnection and then calling
 * removeFirstConnection. Methods that change data are synchronized on this instance, which is also
 * the lock used when the database is first created; the count and read methods take no lock.
 */
package com.renvivel.uma.countly;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.renvivel.uma.log.Log2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
class CountlyCore {
    private final Context context;
    /**
     * Created on first use by getDatabase, not in the constructor. It is volatile so the unlocked
     * null check there sees a fully built instance.
     */
    private volatile CountlyDatabase database;

    CountlyCore(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("must provide valid context");
        }
        this.context = context;
    }

    /**
     * Puts each device field into a JSON object, serializes it and URL-encodes it as UTF-8. A
     * JSONException stops the remaining keys from being added, but the keys already put are still
     * encoded. If UTF-8 is reported unsupported, the raw JSON string is returned.
     */
    static String buildDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("_device", Build.MODEL);
            json.put("_os", "Android");
            json.put("_os_version", Build.VERSION.RELEASE);
            // If no TelephonyManager is available, or the operator name is null or empty, _carrier
            // is stored as an empty string.
            TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
            String carrier = manager != null ? manager.getNetworkOperatorName() : "";
            if (carrier == null || carrier.length() == 0) {
                Log2.info("CountlyDeviceInfo", "No carrier found");
                carrier = "";
            }
            json.put("_carrier", carrier);
            WindowManager wm = (WindowManager) context.getSystemService("window");
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Produces a value such as "1080x1920" (width x height in pixels of the default
            // display).
            json.put("_resolution", metrics.widthPixels + "x" + metrics.heightPixels);
            String scale = "";
            // Only the eight listed dpi values get a label; any other value, for example 280,
            // leaves _density as an empty string.
            switch (context.getResources().getDisplayMetrics().densityDpi) {
                case 120:
                    scale = "LDPI";
                    break;
                case 160:
                    scale = "MDPI";
                    break;
                case 213:
                    scale = "TVDPI";
                    break;
                case 240:
                    scale = "HDPI";
                    break;
                case 320:
                    scale = "XHDPI";
                    break;
                case 400:
                    scale = "XMHDPI";
                    break;
                case 480:
                    scale = "XXHDPI";
                    break;
                case 640:
                    scale = "XXXHDPI";
                    break;
            }
            json.put("_density", scale);
            // Uses the first entry of the default locale list, giving for example "en_US".
            Locale locale = LocaleList.getDefault().get(0);
            json.put("_locale", locale.getLanguage() + "_" + locale.getCountry());
            json.put("_app_version", getAppVersion(context));
        } catch (JSONException e) {
        }
        String jsonStr = JSONObjectInstrumentation.toString(json);
        try {
            return URLEncoder.encode(jsonStr, "UTF-8");
        } catch (UnsupportedEncodingException e2) {
            return jsonStr;
        }
    }

    /**
     * Falls back to "1.0" when the package manager cannot find this package.
     */
    private static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log2.warn("CountlyDeviceInfo", "No app version found");
            return "1.0";
        }
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * building a CountlyDatabase. The lock is the same monitor the synchronized methods use.
     */
    public CountlyDatabase getDatabase() {
        if (this.database == null) {
            synchronized (this) {
                if (this.database == null) {
                    this.database = new CountlyDatabase(this.context);
                }
            }
        }
        return this.database;
    }

    synchronized void addConnection(String requestData) {
        getDatabase().addConnection(requestData);
    }

    /**
     * A null or empty key is rejected with IllegalArgumentException. timeInfo is dereferenced, so
     * it must not be null.
     */
    synchronized void addEvent(String key, Map segmentation, int count, double sum, TimeInfo timeInfo) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("valid key required");
        }
        Version32Upgrade event = new Version32Upgrade(key, segmentation, count, sum, timeInfo.getStartSeconds(), timeInfo.getTzOffset());
        getDatabase().addEvent(event);
    }

    int getEventCount() {
        return (int) getDatabase().getEventCount();
    }

    int getConnectionCount() {
        return (int) getDatabase().getConnectionCount();
    }

    /**
     * Reading and clearing happen under one lock, so two drains through this core cannot both
     * return the same rows. The delete is skipped when nothing was read, including when the read
     * failed. Rows that fail to parse are not in the list but are still deleted.
     */
    synchronized List drainEvents() {
        List list;
        list = getDatabase().getAllEvents();
        if (!list.isEmpty()) {
            getDatabase().removeAllEvents();
        }
        return list;
    }

    boolean isConnectionsEmpty() {
        return getDatabase().getConnectionCount() == 0;
    }

    /**
     * Returns the row with the smallest _ID, or null when the table is empty or the query fails.
     */
    String getFirstConnection() {
        return getDatabase().getFirstConnection();
    }

    /**
     * Returns true whenever the delete statement runs without an exception, even if there was no
     * row to remove.
     */
    synchronized boolean removeFirstConnection() {
        return getDatabase().removeFirstConnection();
    }

    SQLiteDatabase getSQLiteDatabase() {
        return getDatabase().getDatabase();
    }
}
