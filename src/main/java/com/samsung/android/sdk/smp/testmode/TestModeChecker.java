/*
 * Decides whether the app runs in test mode and sets SMP logging to match. On the Samsung Push
 * Service path, a non-empty "testdevice" value from SPS turns test mode on. On the other path,
 * each signer of the installed register app is hashed with SHA-1 and compared with a fixed digest.
 * Only when a signer matches is the register app's content provider asked for test info keyed by
 * this app's id. The level found, 0 to 2, then chooses the log settings, and any device nickname
 * found is kept in a static field.
 */
package com.samsung.android.sdk.smp.testmode;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.PackageManagerUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.spsclient.SpsUtil;

import java.security.MessageDigest;
import java.util.Arrays;

public final class TestModeChecker {
    /**
     * A 20-byte value compared with the SHA-1 digest of each signer of the register app; a match
     * on any one signer is enough.
     */
    public static final byte[] SIGNATURE_APPLICATION = {+0x39, +0x77, +0x4d, -0x28, -0x1e, -0x1a, -0x24, -0x4e, +0x70, -0xd, +0x76, +0x79, +0x15, +0x4c, +0x5, -0x1c, -0x43, +0x3e, -0x52, +0x53};

    /**
     * Set to true at the start of every check, before any lookup, so it records that a check ran,
     * not what the check found.
     */
    public static boolean mTestModeChecked = false;
    /**
     * Test device nickname, taken from SPS or from the provider's devicename column; it keeps its
     * previous value when no test mode is found.
     */
    public static String mNickname = "";

    public static void checkModeAndEnableLog(Context context) {
        mTestModeChecked = true;
        // 0: not test mode, 1: test mode without file log, 2: test mode with file log
        int testMode = 0;

        if (DeviceInfoUtil.isSamsungPushService(context)) {
            String nickname = SpsUtil.queryValueFromSps(context, "testdevice");
            // An empty or null value means the device is not registered for testing, so testMode
            // stays 0.
            if (!TextUtils.isEmpty(nickname)) {
                testMode = 1;
                mNickname = nickname;

                // File logging is added only when the log file can be written, which gives level 2
                // instead of 1.
                if (!SmpLog.isFileLogNotWritable(context)) {
                    testMode = 2;
                }
            }
        } else {
            // The app id is read first because both the provider URI and the check of its reply
            // use it.
            final String appId = InitOptionsHolder.getInstance().getAppId(context);
            try {
                PackageInfo packageInfo = PackageManagerUtil.getPackageInfo(context, PackageManager.GET_SIGNING_CERTIFICATES, "com.samsung.android.smp.register");

                Signature[] apkContentsSigners = packageInfo.signingInfo.getApkContentsSigners();

                if (apkContentsSigners == null) {
                    SmpLog.he("TestModeChecker", "error : register app signature is null");
                } else {
                    boolean signatureMatched = false;
                    for (Signature signature : apkContentsSigners) {
                        if (signature != null) {
                            byte[] array = signature.toByteArray();

                            // If SHA-1 is unavailable, digest stays null, and Arrays.equals with a
                            // null array is false, so that signer simply fails to match.
                            byte[] digest = null;
                            try {
                                MessageDigest md = MessageDigest.getInstance("SHA");
                                digest = md.digest(array);
                            } catch (Exception e) {
                                SmpLog.e("TestModeChecker", e.getMessage());
                            }

                            if (Arrays.equals(SIGNATURE_APPLICATION, digest)) {
                                signatureMatched = true;
                                break;
                            }
                        }
                    }

                    // With no matching signer the provider is never queried, so testMode stays 0.
                    if (!signatureMatched) {
                        SmpLog.he("TestModeChecker", "error : register app signature does not match. You may have to update Smp Device Register app to the latest version.");
                    } else {
                        // The app id goes in the aid query parameter, and the provider's reply is
                        // still checked against it below.
                        Uri testUri = Uri.parse("content://com.samsung.android.smp.testreg.provider/testinfo").buildUpon().appendQueryParameter("aid", appId).build();
                        Cursor cursor = null;
                        try {
                            cursor = context.getContentResolver().query(testUri, null, null, null, null);
                            // A null or empty cursor leaves testMode at 0; only the first row is
                            // read.
                            if (cursor != null && cursor.moveToFirst()) {
                                String aidInfo = cursor.getString(cursor.getColumnIndex("aid"));
                                String nicknameInfo = cursor.getString(cursor.getColumnIndex("devicename"));
                                // Test mode is granted only when the provider returns this app's
                                // own id in the aid column.
                                if (appId.equals(aidInfo)) {
                                    mNickname = nicknameInfo;
                                    // Same file-log rule as the SPS path: a writable log file
                                    // gives level 2, otherwise level 1.
                                    testMode = SmpLog.isFileLogNotWritable(context) ? 1 : 2;
                                } else {
                                    SmpLog.hi("TestModeChecker", "not test mode. aid is not matched. test aid: " + aidInfo);
                                }
                            }
                        } catch (Exception e) {
                            // a failed query leaves test mode off
                        } finally {
                            // Closed in finally so the cursor is released even when reading a
                            // column throws.
                            if (cursor != null) cursor.close();
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the register app is not installed: not test mode
            } catch (Exception e) {
                SmpLog.he("TestModeChecker", "error : " + e.getMessage());
            }

        }
        // The SDK version from the manifest metadata is used only in the log lines below; missing
        // metadata gives an empty version.
        BaseBundle metaData = DeviceInfoUtil.getMetaData(context, context.getPackageName());
        String version;
        if (metaData == null) {
            SmpLog.w("DeviceInfoUtil", "fail to get sdk version");
            version = "";
        } else {
            version = metaData.getString("com.samsung.android.sdk.smp.sdkv");
        }

        // testMode maps onto the two flags of setSmpLogSetting: 0 turns both off, 1 turns only the
        // first on, and 2 turns both on.
        switch (testMode) {
            case 0: {
                SmpLog.setSmpLogSetting(context, false, false);
                SmpLog.hi("TestModeChecker", "Test mode: false, v:" + version + ", " + context.getPackageName());
                break;
            }
            case 1: {
                SmpLog.setSmpLogSetting(context, true, false);
                SmpLog.hi("TestModeChecker", "Test mode: true, canWrite: false, v:" + version + ", " + context.getPackageName());
                break;
            }
            case 2: {
                SmpLog.setSmpLogSetting(context, true, true);
                SmpLog.hi("TestModeChecker", "Test mode: true, canWrite: true, v:" + version + ", " + context.getPackageName());
                break;
            }
        }
    }
}
