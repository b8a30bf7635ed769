/*
 * Collects device, push, app-filter, marketing-feedback and test data into JSON sections for a
 * clients upload, and applies the server's reply to stored preferences. Subclasses implement
 * beforeRequest and afterSuccess. The build methods produce the sections a ClientsRequest carries.
 * handleResponse is meant for the response body, and adjustDataAfterUploadDone for cleanup once an
 * upload succeeds. The shared PrefManager holds server configuration, previous-section snapshots
 * and push identity, and most writes to it lock on the instance itself. Failures go to afterError
 * or afterBuildRequestError, which report to UsageManager; afterError also drops the stored base
 * URL on client errors.
 */
package com.samsung.android.sdk.smp.data;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.sdk.smp.SmpConstants$OptInPolicy;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.exception.InternalException$BuildClientsException;
import com.samsung.android.sdk.smp.common.exception.InternalException$IllegalPushChannelException;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.PackageManagerUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.spsclient.SpsUtil;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ClientsRequestHandler {
    public final Context mContext;
    public final PrefManager mPrefManager;
    public final String mAppid;
    /**
     * Read from preferences once at construction, like the app id; unlike the other fields it is
     * not final, so it can be reassigned after the handler exists.
     */
    public String mSmpid;

    /**
     * Preference lookups happen here only once, so a later change to the stored smp id is not seen
     * through mSmpid unless it is reassigned.
     */
    public ClientsRequestHandler(Context context) {
        mContext = context;
        mPrefManager = PrefManager.getInstance(context);
        InitOptionsHolder initOptionsHolder = InitOptionsHolder.getInstance();
        mAppid = initOptionsHolder.getAppId(context);
        mSmpid = mPrefManager.getSmpID();
    }

    public abstract boolean beforeRequest();

    public abstract void afterSuccess(ClientsRequest clientsRequest, String response);

    /**
     * Error code 1002 is the only code that skips the upload-failure report. Any code from 400 to
     * 499 also erases the stored baseUrl. For example, 404 is reported and clears baseUrl, 503 is
     * reported but keeps it, and 1002 does neither.
     */
    public void afterError(int errorCode, String err) {
        if (errorCode != 1002) {
            UsageManager.handleUploadFail(mContext);
        }

        if (errorCode >= 400 && errorCode < 500) { // client side error
            SmpLog.w("ClientsRequestHandler", "invalid base url - server client error");
            // The lock on the shared PrefManager serializes this write with the other synchronized
            // preference writes in this class.
            synchronized (mPrefManager) {
                mPrefManager.putString("baseUrl", null);
            }
        }
    }

    /**
     * Every build failure is reported the same way; the code and message are not used.
     */
    public void afterBuildRequestError(String code, String err) {
        UsageManager.handleUploadFail(mContext);
    }

    /**
     * A null debug object, or one missing either key, stores false for that flag. So a config
     * section without "debug" switches both debug flags off.
     */
    public final void handleDebugResponse(JSONObject debugJson) {
        boolean alarm = false;
        boolean job = false;
        if (debugJson != null) {
            alarm = debugJson.optBoolean("alarm", false);
            job = debugJson.optBoolean("job", false);
        }
        synchronized (mPrefManager) {
            mPrefManager.putBoolean("debugAlarm", alarm);
        }
        synchronized (mPrefManager) {
            mPrefManager.putBoolean("debugJob", job);
        }
    }


    /**
     * A null or empty response is ignored. Each config key is applied only when present, in the
     * order written. A wrongly typed value, such as "version":"abc", throws. The throw skips every
     * later key and the spspolicy step, but values already stored stay stored.
     */
    public final void handleResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.has("config")) {
                    JSONObject conf = json.getJSONObject("config");
                    if (conf.has("session")) {
                        boolean session = conf.getBoolean("session");
                        synchronized (mPrefManager) {
                            mPrefManager.putBoolean("tracking", session);
                        }
                    }
                    if (conf.has("uploadperiod")) {
                        long uploadDelay = conf.getLong("uploadperiod");
                        synchronized (mPrefManager) {
                            // PrefManager's putLong and putInteger take the value before the key
                            // name.
                            mPrefManager.putLong(uploadDelay, "uploadDelay");
                        }
                    }
                    if (conf.has("activeperiod")) {
                        long activePeriod = conf.getLong("activeperiod");
                        synchronized (mPrefManager) {
                            mPrefManager.putLong(activePeriod, "activePeriod");
                        }
                    }
                    if (conf.has("version")) {
                        int version = conf.getInt("version");
                        synchronized (mPrefManager) {
                            mPrefManager.putInteger(version, "confVersion");
                        }
                    }
                    if (conf.has("ackperiod")) {
                        long ackPeriod = conf.getLong("ackperiod");
                        // Unlike the neighbouring keys, the ack period goes through its own setter
                        // without taking the PrefManager lock here.
                        mPrefManager.setAckPeriod(ackPeriod);
                    }
                    if (conf.has("baseUrl")) {
                        String baseUrl = conf.getString("baseUrl");
                        // An empty baseUrl is ignored, so the server cannot blank the stored URL
                        // this way; only afterError clears it.
                        if (!TextUtils.isEmpty(baseUrl)) {
                            synchronized (mPrefManager) {
                                mPrefManager.putString("baseUrl", baseUrl);
                            }
                        }
                    }

                    // optString gives an empty string when the key is absent. As a result, every
                    // config section overwrites the contents type policy, even one that does not
                    // mention it.
                    String contentsType = conf.optString("contentsType");
                    mPrefManager.setContentsTypePolicy(contentsType);

                    handleDebugResponse(conf.optJSONObject("debug"));
                }

                if (json.has("spspolicy")) {
                    // The SPS policy is forwarded only on devices using Samsung Push Service;
                    // elsewhere the section is ignored.
                    if (DeviceInfoUtil.isSamsungPushService(mContext)) {
                        JSONObject spsPolicy = json.getJSONObject("spspolicy");

                        String spsPolicyJsonCamelCase = spsPolicy.toString();
                        Context context = mContext;

                        if (context != null) {
                            SmpLog.d("BroadcastUtil", "send intent : sps policy");

                            Intent intent = new Intent();
                            // setPackage restricts delivery of the broadcast to receivers in this
                            // app's own package.
                            intent.setPackage(context.getPackageName());
                            intent.setAction("com.samsung.android.sdk.smp.SPS_POLICY_ACTION");
                            // The policy travels as its JSON text, not as a parsed object.
                            intent.putExtra("sps_policy", spsPolicyJsonCamelCase);

                            context.sendBroadcast(intent);
                        }
                    }
                }
            } catch (JSONException e) {
                SmpLog.e("ClientsRequestHandler", e.toString());
            }
        }
    }

    /**
     * Produces one {"mid", "feedback"} object per entry of the pending feedback map, so an empty
     * map yields an empty array rather than null. adjustDataAfterUploadDone later reads these same
     * two keys back to delete what was sent.
     */
    public static JSONArray buildMarketingData(DBHandler handler) throws JSONException {
        JSONArray fvArray = new JSONArray();
        HashMap<?, ?> fMap = handler.getAllFeedbacksToSend();
        if (fMap.size() > 0) {
            for (Map.Entry<?, ?> entry : fMap.entrySet()) {
                JSONObject fObj = new JSONObject();
                fObj.put("mid", entry.getKey());
                fObj.put("feedback", entry.getValue());
                fvArray.put(fObj);
            }
        }

        return fvArray;
    }

    /**
     * Throws SMP_0401 when the push type or push token is missing. Throws SMP_0103 when neither a
     * device country code nor a SIM country code can be found. Other missing values become empty
     * strings or are left out.
     */
    public final JSONObject buildBasicData() throws InternalException$BuildClientsException, JSONException {
        long initSts = mPrefManager.getSmpFirstUploadTime();
        String lc = DeviceInfoUtil.getLocale();
        int osv = Build.VERSION.SDK_INT;

        String ptype = mPrefManager.getPushType();
        if (TextUtils.isEmpty(ptype)) {
            SmpLog.he("ClientsRequestHandler", "buildBasicData error. push type null");
            throw new InternalException$BuildClientsException("SMP_0401", "Internal error");
        }
        String pid = mPrefManager.getPushToken();
        if (TextUtils.isEmpty(pid)) {
            SmpLog.he("ClientsRequestHandler", "buildBasicData error. push token null");
            throw new InternalException$BuildClientsException("SMP_0401", "Internal error");
        }

        String dccTemp = DeviceInfoUtil.getCountryIsoCode();
        String dcc = dccTemp == null ? "" : dccTemp;

        // sim mcc: first three digits of the operator of a ready sim
        TelephonyManager simTm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String mccTemp = null;
        // The SIM operator code is used only when the SIM is ready and the code is longer than
        // three characters. For an operator "310260", mcc becomes "310" and the mnc step below
        // yields "260". A three-character code yields neither.
        if (simTm != null && simTm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String simOperator = simTm.getSimOperator();
            if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 3) {
                mccTemp = simOperator.substring(0, 3);
            }
        }
        String mcc = mccTemp == null ? "" : mccTemp;
        // At least one of the device country and the SIM country must be non-empty; a missing
        // network operator alone never fails the build.
        if (TextUtils.isEmpty(dcc) && TextUtils.isEmpty(mcc)) {
            SmpLog.hi("ClientsRequestHandler", "buildBasicData error. country code and sim mcc null");
            throw new InternalException$BuildClientsException("SMP_0103", "Fail to init. device and sim country code are empty");
        }

        TelephonyManager networkMccTm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String nmccTemp = null;
        // The network operator is read whatever the SIM state is, so nmcc and nmnc can be filled
        // on a device whose SIM is absent or not ready.
        if (networkMccTm != null) {
            String networkOperator = networkMccTm.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 3) {
                nmccTemp = networkOperator.substring(0, 3);
            }
        }
        String nmcc = nmccTemp == null ? "" : nmccTemp;

        TelephonyManager simMncTm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String mncTemp = null;
        if (simMncTm != null && simMncTm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String simOperator = simMncTm.getSimOperator();
            if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 3) {
                mncTemp = simOperator.substring(3);
            }
        }
        String mnc = mncTemp == null ? "" : mncTemp;

        TelephonyManager networkMncTm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String nmncTemp = null;
        if (networkMncTm != null) {
            String networkOperator = networkMncTm.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 3) {
                nmncTemp = networkOperator.substring(3);
            }
        }
        String nmnc = nmncTemp == null ? "" : nmncTemp;

        String model = Build.MODEL;
        boolean isShipVersion;
        try {
            // Any property value other than "true" counts as an engineering build. A failure to
            // read the property counts as a ship build, so no suffix is added. For example, model
            // "ABC" on a non-ship build is sent as "ABC_eng".
            isShipVersion = "true".equals(DeviceInfoUtil.getSystemProperty("ro.product_ship"));
        } catch (Throwable e) {
            Log.e("DeviceInfoUtil", String.valueOf(e.getMessage()));
            isShipVersion = true;
        }
        if (!isShipVersion) {
            model = model + "_eng";
        }

        String csc;
        try {
            csc = DeviceInfoUtil.getSystemProperty("ro.csc.sales_code");
        } catch (Exception e) {
            SmpLog.w("DeviceInfoUtil", "get csc code fail. " + e.toString());
            // With csc left null, JSONObject.put below removes the "csc" key instead of sending a
            // null value.
            csc = null;
        }

        BaseBundle metaData = DeviceInfoUtil.getMetaData(mContext, mContext.getPackageName());
        String sdkv;
        // The SDK version comes from the app's manifest meta-data. It is an empty string when no
        // meta-data exists, and it is left out of the JSON when the meta-data lacks the key, since
        // put with null removes it.
        if (metaData == null) {
            SmpLog.w("DeviceInfoUtil", "fail to get sdk version");
            sdkv = "";
        } else {
            sdkv = metaData.getString("com.samsung.android.sdk.smp.sdkv");
        }

        String appv;
        try {
            appv = PackageManagerUtil.getPackageInfo(mContext, 0, mContext.getPackageName()).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty version string instead of failing the build.
            appv = "";
        }

        int targetSdkVersion = DeviceInfoUtil.getTargetSdkVersion(mContext);
        JSONObject channel = getNotificationSettingDisabledInfoAsJson();
        JSONObject spsPolicy = null;

        if (DeviceInfoUtil.isSamsungPushService(mContext)) {
            // A policy that fails to parse is only logged, and spsPolicy stays null, so the
            // section is simply omitted below.
            String spsPolicyStrCamelCase = SpsUtil.queryValueFromSps(mContext, "spspolicy");
            if (!TextUtils.isEmpty(spsPolicyStrCamelCase)) {
                try {
                    spsPolicy = new JSONObject(spsPolicyStrCamelCase);
                    SmpLog.i("SpsUtil", "getSpsPolicy success. policy : " + spsPolicyStrCamelCase);
                } catch (JSONException e) {
                    SmpLog.e("SpsUtil", "getSpsPolicy error. " + e.toString());
                }
            }
        }

        int confVersion;
        synchronized (mPrefManager) {
            // -1 means no config version has been stored yet by handleResponse; otherwise the last
            // version the server sent is echoed back as confv.
            confVersion = mPrefManager.getInteger(-1, "confVersion");
        }
        String uid = mPrefManager.getUID();
        // True only when the stored opt-in policy equals INTEGRATED_BASED.
        boolean oi = (SmpConstants$OptInPolicy.INTEGRATED_BASED).equals(mPrefManager.getOptinPolicy());
        boolean optin = mPrefManager.getOptIn();
        long optintime = mPrefManager.getOptInTime();
        boolean datasaver = DeviceInfoUtil.isDataSaverMode(mContext);
        boolean powersaver = DeviceInfoUtil.isPowerSaveMode(mContext);
        String timezone = TimeZone.getDefault().getID();
        // Both services are looked up on the application context, and their results are sent as
        // they are.
        boolean isBackgroundRestricted = ((ActivityManager) mContext.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE)).isBackgroundRestricted();
        int standbyBucket = ((UsageStatsManager) mContext.getApplicationContext()
                .getSystemService(Context.USAGE_STATS_SERVICE)).getAppStandbyBucket();
        int smallestScreenWidth = mContext.getResources().getConfiguration().smallestScreenWidthDp;
        boolean isOutfolded = DeviceInfoUtil.isFoldDevice();

        JSONObject jsonObj = new JSONObject();
        jsonObj.put("initsts", initSts);
        jsonObj.put("dcc", dcc);
        jsonObj.put("lc", lc);
        jsonObj.put("os", "Android");
        jsonObj.put("osv", osv);
        jsonObj.put("mcc", mcc);
        jsonObj.put("nmcc", nmcc);
        jsonObj.put("mnc", mnc);
        jsonObj.put("nmnc", nmnc);
        jsonObj.put("model", model);
        jsonObj.put("csc", csc);
        jsonObj.put("sdkv", sdkv);
        jsonObj.put("appv", appv);
        jsonObj.put("targetsdklevel", targetSdkVersion);
        jsonObj.put("channel", channel);
        jsonObj.put("pid", pid);
        jsonObj.put("ptype", ptype);
        jsonObj.put("confv", confVersion);
        jsonObj.put("uid", uid);
        jsonObj.put("optin", optin);
        jsonObj.put("optintime", optintime);
        jsonObj.put("isIntegratedOptin", oi);
        jsonObj.put("powersaver", powersaver);
        jsonObj.put("datasaver", datasaver);
        jsonObj.put("timezone", timezone);
        // spspolicy is added only when the SPS query returned JSON that parsed.
        if (spsPolicy != null) {
            jsonObj.put("spspolicy", spsPolicy);
        }
        jsonObj.put("standbybucket", standbyBucket);
        jsonObj.put("backgroundRestricted", isBackgroundRestricted);
        jsonObj.put("smallestScreenWidth", smallestScreenWidth);
        jsonObj.put("fold", isOutfolded);

        return jsonObj;
    }

    /**
     * Rows come from the appfilter table, with null and empty values excluded by the query. The
     * TreeMap orders them by key, and Android's JSONObject keeps insertion order, so the same
     * filters always serialize to the same text stored later as "prev_appfilters".
     */
    public final JSONObject buildAppFilterData(DBHandler handler) throws JSONException, InternalException$BuildClientsException {
        String key;
        String value;
        Map<String, String> afData = new TreeMap<>();

        // Locking on the handler serializes this query with other code that synchronizes on the
        // same DBHandler. A query error is logged, and whatever rows were already read are still
        // used.
        synchronized (handler) {
            Cursor cursor = null;
            try {
                cursor = handler.mDb.query("appfilter", new String[]{"key", "value"},
                        "value is not null and value != ?", new String[]{""}, null, null, null);
                while (cursor.moveToNext()) {
                    afData.put(cursor.getString(cursor.getColumnIndex("key")),
                            cursor.getString(cursor.getColumnIndex("value")));
                }
            } catch (Exception e) {
                SmpLog.e("DBHandler", "get app filter error. " + e.toString());
            } finally {
                DBHandler.closeCursor(cursor);
            }
        }

        // On Samsung Push Service devices a non-empty p_deviceId filter is required; without it
        // the build fails with SMP_0401.
        if (DeviceInfoUtil.isSamsungPushService(mContext)
                && TextUtils.isEmpty(afData.get("p_deviceId"))) {
            SmpLog.he("ClientsRequestHandler", "buildAppFilter error. deviceid null");
            throw new InternalException$BuildClientsException("SMP_0401", "Internal error");
        }

        JSONObject jObj = new JSONObject();
        for (Map.Entry<String, String> entry : afData.entrySet()) {
            key = entry.getKey();
            // Empty keys are dropped. The null check on the value is a fallback, since the query
            // already filters null values out.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            value = entry.getValue();
            if (value == null) {
                value = "";
            }

            jObj.put(key, value);
        }

        return jObj;
    }

    /**
     * The test-mode check runs first so that the nickname it sets is current. The method returns
     * null when there is no nickname, so callers must expect no test section.
     */
    public final JSONObject buildTestData() throws JSONException {
        TestModeChecker.checkModeAndEnableLog(mContext);
        String nickName = TestModeChecker.mNickname;
        if (!TextUtils.isEmpty(nickName)) {
            JSONObject jObj = new JSONObject();
            jObj.put("devicename", nickName);
            return jObj;
        }
        return null;
    }

    /**
     * Runs once an upload is done. It resets the failure count, records the completion time and
     * deletes only the feedback that was sent. It then deletes all app-start and session rows, not
     * just the ones sent. Last, it saves the sent sections as the "prev_" snapshots.
     */
    public final void adjustDataAfterUploadDone(ClientsRequest request) {
        mPrefManager.setUploadFailCount(0);
        long now = System.currentTimeMillis();
        synchronized (mPrefManager) {
            mPrefManager.putLong(now, "last_upload_complete_time");
        }

        // remove the feedbacks that were sent with this request
        JSONArray marketingData = request.mMarketingData;
        // With no marketing section, no feedback is deleted, but the rest of the cleanup still
        // runs.
        if (marketingData == null) {
            SmpLog.e("FeedbackManager", "deleteFeedbacks. error : marketings empty");
        } else {
            DBHandler feedbackHandler = DBHandler.open(mContext);
            if (feedbackHandler == null) {
                SmpLog.e("FeedbackManager", "deleteFeedbacks. error : dbhandler null");
            } else {
                // Each feedback value must be JSON array text. An entry that fails to parse or
                // delete is logged and skipped, and the loop continues with the next one.
                for (int i = 0; i < marketingData.length(); i++) {
                    try {
                        JSONObject marketing = marketingData.getJSONObject(i);
                        String mid = marketing.getString("mid");
                        String feedback = marketing.getString("feedback");
                        feedbackHandler.deleteFeedbacks(mid, new JSONArray(feedback));
                    } catch (Exception e) {
                        SmpLog.e("FeedbackManager", "deleteFeedbacks. error : " + e.toString());
                    }
                }
                feedbackHandler.close();
            }
        }

        // A separate handler is opened for the bulk deletes; if it cannot be opened, those rows
        // are kept.
        DBHandler dbHandler = DBHandler.open(mContext);
        if (dbHandler != null) {
            dbHandler.deleteAllAppStartData();
            dbHandler.deleteAllSessionData();
            dbHandler.close();
        }

        // A snapshot is replaced only when the request carried that section, so a null section
        // leaves the previous snapshot unchanged.
        JSONObject basicData = request.mBasicData;
        if (basicData != null) {
            String basic = basicData.toString();
            synchronized (mPrefManager) {
                mPrefManager.putString("prev_basic", basic);
            }
        }
        JSONObject appFilterData = request.mAppFilterData;
        if (appFilterData != null) {
            String appFilters = appFilterData.toString();
            synchronized (mPrefManager) {
                mPrefManager.putString("prev_appfilters", appFilters);
            }
        }
        JSONArray appReferrerKeyData = request.mAppReferrerKeyData;
        if (appReferrerKeyData != null) {
            String appReferrerKeys = appReferrerKeyData.toString();
            synchronized (mPrefManager) {
                mPrefManager.putString("prev_app_referrer_keys", appReferrerKeys);
            }
        }
    }

    /**
     * Builds the "channel" object for buildBasicData from notification channels 1 and 2, stored as
     * "notice" and "marketing". A value is true when the setting is not disabled. A channel error
     * leaves that value false, which is reported the same as disabled.
     */
    private JSONObject getNotificationSettingDisabledInfoAsJson() throws JSONException {
        Context context = mContext;
        PrefManager prefsManager = mPrefManager;

        boolean notice = false;
        try {
            notice = !DeviceInfoUtil.isNotiSettingOptionDisabled(context, prefsManager.getNotiChannelId(1));
        } catch (InternalException$IllegalPushChannelException e) {
            //SDK internal error disable notify to upload property
        }

        boolean marketing = false;
        try {
            marketing = !DeviceInfoUtil.isNotiSettingOptionDisabled(context, prefsManager.getNotiChannelId(2));
        } catch (InternalException$IllegalPushChannelException e) {
            //SDK internal error disable notify to upload property
        }

        JSONObject json = new JSONObject();
        json.put("notice", notice);
        json.put("marketing", marketing);

        return json;
    }
}
