/*
 * Builds the URL for a requested sign-in operation and opens it in a browser chosen by
 * BrowserUtil. Request 112 gets a plain query with client id, access token, language, country and
 * display mode. Every other code gets a SvcParamVO filled from the bundle and device data,
 * encrypted by Encryption and appended to a base URI from the cached entry-point response. Device
 * values are cached in Util's static fields under the Util class lock, the same lock that Util's
 * getters use.
 */
package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.sybebex.app.signin.sasdk.browser.BaseBrowser;
import com.sybebex.app.signin.sasdk.browser.BrowserUtil;
import com.sybebex.app.signin.sasdk.common.Encryption;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.common.Util;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;
import com.sybebex.app.signin.sasdk.server.SvcParamVO;
import com.sybebex.app.signin.sasdk.server.UrlManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CommonAPITask {
    /**
     * Runs on CommonAPIThread once both the domain and entry-point responses are cached. Bundle
     * keys that are missing become empty strings throughout.
     */
    public static void startActualTask(Context context, Activity activity, int actualRequest, Bundle bundle) {
        String url;
        MetaManager.InstanceHolder.INSTANCE.mActualRequest = actualRequest;
        // The browser is created first because its target package name is part of the device info
        // sent in svcParam.
        BaseBrowser createBrowser = BrowserUtil.createBrowser(context, activity, bundle);
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
        String mode;
        // A value of 2 is UiModeManager.MODE_NIGHT_YES, so the mode parameter follows the system
        // dark theme.
        if (uiModeManager.getNightMode() == 2) {
            mode = "";
        } else {
            mode = "";
        }
        SDKLog.i("Util", "getUiModeForWebView ? ".concat(mode));
        if (112 == actualRequest) {
            String languageCode;
            // Reads or fills the cached language code with the same lazy pattern Util uses, taking
            // the first of the configured locales.
            synchronized (Util.class) {
                languageCode = Util.sLanguageCode;
                if (languageCode == null) {
                    Util.sLanguageCode = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
                    if ("".equalsIgnoreCase(Util.sLanguageCode)) {
                        Util.sLanguageCode = "";
                    }
                    SDKLog.i("Util", "languageCode : " + Util.sLanguageCode);
                    languageCode = Util.sLanguageCode;
                }
            }
            String countryCode = Util.getCountryCode(context);
            String clientId = bundle.getString("client_id", "");
            String accessToken = bundle.getString("access_token", "");
            StringBuilder sb = new StringBuilder();
            sb.append("/mobile/myprofile/settings/direct/connectedService.do");
            sb.append("?serviceID=");
            // Each value is URL-encoded on its own so that tokens containing reserved characters
            // survive the query string.
            sb.append(UrlManager.OspVer20.ChromeUrl.getUrlEncoded(clientId));
            sb.append("&tokenValue=");
            sb.append(UrlManager.OspVer20.ChromeUrl.getUrlEncoded(accessToken));
            sb.append("&languageCode=");
            sb.append(UrlManager.OspVer20.ChromeUrl.getUrlEncoded(languageCode));
            sb.append("&countryCode=");
            sb.append(UrlManager.OspVer20.ChromeUrl.getUrlEncoded(countryCode));
            sb.append("&mode=");
            sb.append(UrlManager.OspVer20.ChromeUrl.getUrlEncoded(mode));
            url = UrlManager.OspVer20.getRequestUrl(UrlManager.OspVer20.Auth2.getBaseUrlForAPI(112), sb.toString());
        } else {
            String targetBrowserPackageName = createBrowser.mTargetBrowserPackageName;
            String query = "";
            SvcParamVO svcParamVO = new SvcParamVO();
            svcParamVO.setCountryCode(Util.getCountryCode(context));
            svcParamVO.setClientId(bundle.getString("client_id", ""));
            svcParamVO.setredirect_uri(bundle.getString("redirect_uri", ""));
            svcParamVO.setState(bundle.getString("state", ""));
            svcParamVO.setResponseEncryptionYNFlag("Y");
            svcParamVO.setResponseEncryptionType("1");
            String manufacturer;
            synchronized (Util.class) {
                manufacturer = Util.sManufacturer;
                if (manufacturer == null) {
                    manufacturer = Build.MANUFACTURER;
                    Util.sManufacturer = manufacturer;
                }
            }
            // Sent in the form "<manufacturer>|<browser package>".
            svcParamVO.setDeviceInfo(manufacturer + "|" + targetBrowserPackageName);
            if (actualRequest == 105) {
                svcParamVO.setDeviceName(bundle.getString("device_name", ""));
            }
            // Only codes 103, 104 and 105 carry device identity, scope and a PKCE challenge. Codes
            // 104 and 105 add the login id, 104 adds birth date and names, and 105 adds the device
            // name and the replaceable-client connect flag.
            if (actualRequest == 103 || actualRequest == 104 || actualRequest == 105) {
                svcParamVO.setReplaceableClientId(bundle.getString("replaceable_client_id", ""));
                svcParamVO.setReplaceableDevicePhysicalAddressText(bundle.getString("replaceable_device_physical_address_text", ""));
                String scope = bundle.getString("scope", "");
                svcParamVO.setScope(scope);
                svcParamVO.setDeviceType("APP");
                String buildModel;
                synchronized (Util.class) {
                    buildModel = Util.sBuildModel;
                    if (buildModel == null) {
                        buildModel = Build.MODEL;
                        Util.sBuildModel = buildModel;
                    }
                }
                svcParamVO.setDeviceModelID(buildModel);
                svcParamVO.setDeviceUniqueID(Util.getAndroidID(context));
                String devicePhysicalAddress;
                synchronized (Util.class) {
                    devicePhysicalAddress = Util.sDevicePhysicalAddress;
                    if (devicePhysicalAddress == null) {
                        // The physical address is the Android ID with an "ANID:" prefix; for
                        // example "abc123" becomes "ANID:abc123".
                        devicePhysicalAddress = "ANID:" + Util.getAndroidID(context);
                        Util.sDevicePhysicalAddress = devicePhysicalAddress;
                    }
                }
                svcParamVO.setDevicePhysicalAddressText(devicePhysicalAddress);
                String deviceOS;
                synchronized (Util.class) {
                    deviceOS = Util.sDeviceOS;
                    if (deviceOS == null) {
                        // The OS version is the API level as text; for example 34 becomes "34".
                        deviceOS = String.valueOf(Build.VERSION.SDK_INT);
                        Util.sDeviceOS = deviceOS;
                    }
                }
                svcParamVO.setDeviceOSVersion(deviceOS);
                String codeChallenge = null;
                String competitorDevice;
                synchronized (Util.class) {
                    competitorDevice = Util.sCompetitorDevice;
                    if (competitorDevice == null) {
                        // The competitor flag depends on a case-insensitive manufacturer
                        // comparison and is cached like the other device values.
                        if (Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
                            competitorDevice = "";
                        } else {
                            competitorDevice = "";
                        }
                        Util.sCompetitorDevice = competitorDevice;
                    }
                }
                svcParamVO.setCompetitorDeviceYNFlag(competitorDevice);
                String codeVerifier = bundle.getString("code_verifier", "");
                try {
                    // S256 challenge: SHA-256 of the verifier, with the Base64 made URL-safe by
                    // dropping '=' and mapping '+' to '-' and '/' to '_'. The 32-byte digest gives
                    // 44 characters with one '=', so the challenge is 43 characters long. A
                    // missing verifier still yields the hash of an empty string.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes("UTF-8"));
                    codeChallenge = new String(Base64.encode(digest, Base64.NO_WRAP)).replaceAll("=", "").replaceAll("\\+", "-").replaceAll("/", "_");
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                    // On failure the challenge stays null and is stored that way.
                    SDKLog.e("Encryption", "Exception occurred during generateCodeChallenge", e);
                }
                svcParamVO.setcode_challenge(codeChallenge);
                svcParamVO.setcode_challenge_method("S256");
                if (actualRequest == 104 || actualRequest == 105) {
                    svcParamVO.setSvcIptLgnID(bundle.getString("ipt_login_id", ""));
                }
                if (actualRequest == 104) {
                    svcParamVO.setBirthDate(bundle.getString("birth_date", ""));
                    svcParamVO.setFirstName(bundle.getString("first_name", ""));
                    svcParamVO.setLastName(bundle.getString("last_name", ""));
                }
                if (actualRequest == 105) {
                    String replaceableClientConnectYN = bundle.getString("replaceable_client_connect_yn", "");
                    if (TextUtils.isEmpty(replaceableClientConnectYN)) {
                        replaceableClientConnectYN = "";
                    }
                    svcParamVO.setReplaceableClientConnectYN(replaceableClientConnectYN);
                }
            }
            try {
                // Encryption already URL-encodes its output, so svcParam is appended as is, while
                // locale and mode go through getUrlEncoded.
                query = "?locale=" + UrlManager.OspVer20.ChromeUrl.getUrlEncoded(Util.getLocale()) + "&svcParam="
                        + Encryption.encrypt(svcParamVO, MetaManager.InstanceHolder.INSTANCE.mEntryPointResponseData.getPbeKySpcIters())
                        + "&mode=" + UrlManager.OspVer20.ChromeUrl.getUrlEncoded(mode);
            } catch (Exception e2) {
                // Any failure here, including a missing entry-point response or a non-numeric
                // iteration count, leaves query empty for getRequestUrl.
                SDKLog.e("UrlManager", "Exception occurred during getUrlForSignUp", e2);
            }
            String baseUri = "";
            EntryPointResponseData entryPointResponseData = MetaManager.InstanceHolder.INSTANCE.mEntryPointResponseData;
            if (entryPointResponseData == null) {
                SDKLog.e("MetaManager", "EntryPointResponaseData is null");
            } else {
                // Codes 103 and 104 share the sign-up URI. Any code not listed, like a missing
                // entry-point response, leaves baseUri empty.
                switch (actualRequest) {
                    case 103:
                    case 104:
                        baseUri = entryPointResponseData.getSignUpURI();
                        break;
                    case 105:
                        baseUri = entryPointResponseData.getSignInURI();
                        break;
                    case 106:
                        baseUri = entryPointResponseData.getConfirmPasswordURI();
                        break;
                    case 107:
                        baseUri = entryPointResponseData.getSignOutURI();
                        break;
                    case 108:
                        baseUri = entryPointResponseData.getChangePasswordURI();
                        break;
                    default:
                        break;
                }
            }
            url = UrlManager.OspVer20.getRequestUrl(baseUri, query);
        }
        // Both branches end here, with the URL set before the browser is started.
        createBrowser.mUrl = url;
        createBrowser.start();
    }
}
