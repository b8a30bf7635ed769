/*
 * Each test arranges the device with Robolectric shadows and then drives the plugin only through
 * console lines, reading back what was printed. The arranged parts are the account app package,
 * accounts of its type and the server URL in the app's metadata. In the output, reply lines answer
 * a send, todart lines are calls the plugin makes into Dart, and started lines show launched
 * intents with their action and extras. Sign-in state kept in static fields of MetaManager and
 * SamsungAccountUtils outlives a test, so reset clears it. The web sign-in tests need an installed
 * browser package and a MockWebServer, and they wait with runUntil because that work ends off the
 * main thread.
 */
package com.samsung.samsung_account_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Base64;

import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.http.HttpRequestClient;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account plugin's Pigeon API, played from the Dart side through the program's start. The
 * account app is a package with an activity for the account intents (its answers are the console's
 * {@code result} lines); the account server is a TLS MockWebServer named by the manifest setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungAccountFlutterPluginTest {
    /**
     * Channel prefixes to which a method name is appended: API for calls from Dart into the
     * plugin, RESPONSE_API for the plugin's calls back, which show up after todart.
     */
    private static final String API = "dev.flutter.pigeon.samsung_account_flutter.SamsungAccountApi.";
    private static final String RESPONSE_API = "dev.flutter.pigeon.samsung_account_flutter.SamsungAccountResponseApi.";
    /**
     * The package name and the account type are the same string, but they serve as two separate
     * constants.
     */
    private static final String ACCOUNT_APP = "com.sybebex.app.signin";
    private static final String ACCOUNT_TYPE = "com.sybebex.app.signin";

    /**
     * Collects everything the console prints; run resets it before each line, so its result
     * belongs to that line alone.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DartConsole console;
    private Context app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
    }

    @After
    public void reset() {
        // the SDK keeps the server's answers process-wide
        MetaManager.InstanceHolder.INSTANCE.mDomainResponseData = null;
        MetaManager.InstanceHolder.INSTANCE.mEntryPointResponseData = null;
        // A state and verifier left over from one web sign-in would otherwise be read by the next
        // test.
        SamsungAccountUtils.saSDKEncryptionState = null;
        SamsungAccountUtils.saSDKEncryptionCodeVerifier = null;
    }

    private String run(String line) {
        out.reset();
        console.execute(line);
        return out.toString();
    }

    /** Runs the looper until a line holding the text is printed (the work is on other threads). */
    private String runUntil(String line, String expected) {
        String output = run(line);
        // At most 40 extra idle commands; the buffer is not reset between them, so the result
        // holds everything printed since the send, and a timeout shows up as a failed contains
        // check.
        for (int i = 0; i < 40 && !output.contains(expected); i++) {
            console.execute("idle 250");
            output = out.toString();
        }
        return output;
    }

    /** The account app: a package of the given version with an activity for the account intents. */
    private void installAccountApp(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = ACCOUNT_APP;
        // Installing again under the same package name replaces the version; the first test does
        // this to drop below the accepted version.
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = ACCOUNT_APP;
        // setServer writes into this bundle, so it must exist before any server is set.
        info.applicationInfo.metaData = new Bundle();
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName accountView = new ComponentName(ACCOUNT_APP, ACCOUNT_APP + ".AccountView");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(accountView);
        // One filter covers all five account actions the plugin launches, so each of them resolves
        // to this activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sybebex.app.signin.action.ADD_SAMSUNG_ACCOUNT");
        filter.addAction("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN");
        filter.addAction("com.samsung.android.samsungaccount.action.REQUEST_AUTHCODE");
        filter.addAction("com.samsung.android.samsungaccount.action.OPEN_SASETTINGS");
        filter.addAction("com.samsung.android.samsungaccount.action.OPEN_SECURITY_AND_PRIVACY");
        filter.addCategory("android.intent.category.DEFAULT");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(accountView, filter);
    }

    private void addAccount(String name) {
        shadowOf(AccountManager.get(app)).addAccount(new Account(name, ACCOUNT_TYPE));
    }

    /** The manifest setting that names the account server. */
    private void setServer(String url) {
        // Writes the URL into the installed package's own metadata, the place a later sign-in
        // reads the server from.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("com.sybebex.app.signin.sasdk.server", url);
    }

    @Test
    public void initialStatusTellsTheAccountAndWhetherTheAppIsNewEnough() {
        // With no account app and no account, the status map is empty.
        assertTrue(run("send " + API + "fetchInitialStatus [\"client1\", false]")
                .contains("reply " + API + "fetchInitialStatus [{}]"));

        // Version 420000000 makes the settings intent available and 419999999 does not, so the
        // accepted minimum lies between the two.
        installAccountApp(420000000);
        addAccount("user@example.com");
        String status = run("send " + API + "fetchInitialStatus [\"client1\", false]");
        assertTrue(status, status.contains("\"existingAccountId\":\"user@example.com\""));
        assertTrue(status, status.contains("\"isOpenSettingsIntentAvailable\":\"true\""));

        installAccountApp(419999999);
        shadowOf(AccountManager.get(app)).removeAllAccounts();
        status = run("send " + API + "fetchInitialStatus [\"client1\", false]");
        // With no account left, the map holds only the availability flag and no existingAccountId.
        assertTrue(status, status.contains("[{\"isOpenSettingsIntentAvailable\":\"false\"}]"));
    }

    @Test
    public void signInAddsTheAccountThenFetchesTheAccessTokenForDart() {
        installAccountApp(420000000);
        // The client id given here appears later as the client_id extra of the add-account intent.
        run("send " + API + "fetchInitialStatus [\"client1\", true]");

        // No account exists, so login launches add-account with the stored client id and the
        // offline.access scope.
        String login = run("send " + API + "signInLoginActionForSamsungDevices [null, false]");
        assertTrue(login, login.contains("reply " + API + "signInLoginActionForSamsungDevices [\"samsungAccountLoginTriggeredSuccess\"]"));
        assertTrue(login, login.contains("action=com.sybebex.app.signin.action.ADD_SAMSUNG_ACCOUNT"));
        assertTrue(login, login.contains("S.client_id=client1"));
        assertTrue(login, login.contains("S.scope=offline.access"));

        addAccount("new@example.com");
        // After OK, the plugin tells Dart the new account's name and at once requests a token,
        // without an expired_access_token extra because none was passed.
        String added = run("result OK");
        assertTrue(added, added.contains("todart " + RESPONSE_API + "updateExistingAccount [{\"existingAccountId\":\"new@example.com\"}]"));
        assertTrue(added, added.contains("action=com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN"));
        assertFalse(added, added.contains("expired_access_token"));

        // The result's JSON extras go to Dart in signInResponseAction, and isWithNewToken is
        // absent because no old token was sent.
        String token = run("result OK {\"access_token\":\"token1\",\"user_id\":\"u1\"}");
        assertTrue(token, token.contains("todart " + RESPONSE_API + "signInResponseAction"));
        assertTrue(token, token.contains("\"access_token\":\"token1\""));
        assertFalse(token, token.contains("isWithNewToken"));
    }

    @Test
    public void anExpiredTokenIsSentForANewOneAndTheAnswerIsMarked() {
        installAccountApp(420000000);
        addAccount("user@example.com");
        run("send " + API + "fetchInitialStatus [\"client1\", false]");

        // With an account present and an old token passed, add-account is skipped and the token
        // request carries the old token as expired_access_token.
        String login = run("send " + API + "signInLoginActionForSamsungDevices [\"old-token\", false]");
        assertTrue(login, login.contains("S.expired_access_token=old-token"));
        String token = run("result OK {\"access_token\":\"token2\"}");
        assertTrue(token, token.contains("\"access_token\":\"token2\""));
        assertTrue(token, token.contains("\"isWithNewToken\":\"Y\""));

        run("send " + API + "signInLoginActionForSamsungDevices [\"old-token\", false]");
        // A canceled token request gives Dart an empty map.
        assertTrue(run("result CANCELED").contains("todart " + RESPONSE_API + "signInResponseAction [{}]"));
    }

    @Test
    public void authCodeIsRequestedFromTheAccountAppAndSentToDart() {
        // Before any setup, with no account app and no client id, fetchAuthCode replies with
        // failure.
        assertTrue(run("send " + API + "fetchAuthCode")
                .contains("reply " + API + "fetchAuthCode [\"samsungAccountLoginTriggeredFailure\"]"));

        installAccountApp(420000000);
        addAccount("user@example.com");
        run("send " + API + "fetchInitialStatus [\"client1\", false]");
        // With true as the second argument, login requests an auth code instead of a token.
        String login = run("send " + API + "signInLoginActionForSamsungDevices [null, true]");
        assertTrue(login, login.contains("action=com.samsung.android.samsungaccount.action.REQUEST_AUTHCODE"));
        assertTrue(run("result OK {\"code\":\"code1\"}")
                .contains("todart " + RESPONSE_API + "fetchAuthCodeResponseAction [{\"code\":\"code1\"}]"));

        // Once an account exists, fetchAuthCode replies with success and goes straight to the auth
        // code request, and a cancel gives Dart an empty map.
        String fetch = run("send " + API + "fetchAuthCode");
        assertTrue(fetch, fetch.contains("reply " + API + "fetchAuthCode [\"samsungAccountLoginTriggeredSuccess\"]"));
        assertTrue(fetch, fetch.contains("action=com.samsung.android.samsungaccount.action.REQUEST_AUTHCODE"));
        assertTrue(run("result CANCELED").contains("todart " + RESPONSE_API + "fetchAuthCodeResponseAction [{}]"));
    }

    @Test
    public void anAccountAddedForTheAuthCodeIsFollowedByTheAuthCodeRequest() {
        installAccountApp(420000000);
        run("send " + API + "fetchInitialStatus [\"client1\", false]");
        // With no account, fetchAuthCode first launches add-account, and the OK below leads to the
        // auth code request without another send.
        assertTrue(run("send " + API + "fetchAuthCode").contains("action=com.sybebex.app.signin.action.ADD_SAMSUNG_ACCOUNT"));
        addAccount("new@example.com");
        String added = run("result OK");
        assertTrue(added, added.contains("action=com.samsung.android.samsungaccount.action.REQUEST_AUTHCODE"));
    }

    @Test
    public void settingsPagesOpenInTheAccountApp() {
        // Opening settings launches even with no account app, but the security page prints a
        // failure and starts nothing until the app is installed.
        assertTrue(run("send " + API + "invokeOpenSettings")
                .contains("action=com.samsung.android.samsungaccount.action.OPEN_SASETTINGS"));

        String missing = run("send " + API + "invokeOpenSecurityAndPrivacy");
        assertTrue(missing, missing.contains("Failed to open Security and Privacy settings"));
        assertFalse(missing, missing.contains("started"));

        installAccountApp(420000000);
        String open = run("send " + API + "invokeOpenSecurityAndPrivacy");
        // A reply of null means the void call completed.
        assertTrue(open, open.contains("reply " + API + "invokeOpenSecurityAndPrivacy [null]"));
        assertTrue(open, open.contains("action=com.samsung.android.samsungaccount.action.OPEN_SECURITY_AND_PRIVACY"));
    }

    @Test
    public void webSignInAsksTheServersThenOpensTheSignInPageInABrowser() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build();
        // The SDK's HTTP client checks server certificates against this key store, so the test
        // certificate is added as an entry in it.
        HttpRequestClient.InstanceHolder.INSTANCE.mTrustedKeyStore.setCertificateEntry("system:test", certificate.certificate());
        try (MockWebServer server = new MockWebServer()) {
            server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
            server.start();
            String host = server.getHostName() + ":" + server.getPort();
            setServer("https://" + host);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            // A real 2048-bit RSA public key, Base64 with no line breaks, is served as
            // pkiPublicKey in the second answer.
            String publicKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
            // Two answers are queued in the order they are asked for: the server lookup points
            // every server at this mock, then the entry point gives the sign-in URI.
            server.enqueue(new MockResponse().setBody("{\"api_server_url\":\"" + host + "\",\"auth_server_url\":\""
                    + host + "\",\"idm_server_url\":\"" + host + "\"}"));
            server.enqueue(new MockResponse().setBody("{\"signInURI\":\"https://" + host + "/signIn\",\"pkiPublicKey\":\""
                    + publicKey + "\",\"chkDoNum\":\"4711\",\"pbeKySpcIters\":\"1000\"}"));
            // Without an installed browser package the web sign-in fails to launch, as the next
            // test shows.
            DartConsole.installBrowser("com.brave.browser");

            String signIn = runUntil("send " + API + "signInLoginActionForNonSamsungDevices [\"client1\", \"shop://signin\", \"true\"]",
                    "started");
            // The browser is opened at the served sign-in URI with locale and svcParam parameters,
            // aimed at the installed browser package.
            assertTrue(signIn, signIn.contains("started https://" + host + "/signIn?locale="));
            assertTrue(signIn, signIn.contains("&svcParam="));
            assertTrue(signIn, signIn.contains("package=com.brave.browser"));
            // takeRequest returns requests in arrival order, so the server lookup comes before the
            // entry point request.
            assertEquals("/v2/license/open/whoareyou", server.takeRequest().getPath());
            RecordedRequest entryPoint = server.takeRequest();
            assertTrue(entryPoint.getPath(), entryPoint.getPath().startsWith("/accounts/ANDROIDSDK/getEntryPoint?countryCode="));
            assertTrue(SamsungAccountUtils.saSDKEncryptionState.matches("[A-Za-z0-9]{20}"));
            // A verifier of 86 URL-safe characters is the unpadded Base64 length of 64 bytes,
            // since 512 bits over 6 bits per character rounds up to 86.
            assertTrue(SamsungAccountUtils.saSDKEncryptionCodeVerifier.matches("[A-Za-z0-9_-]{86}"));
        }
    }

    @Test
    public void webSignInFailsToDartWhenNoBrowserOrServerAnswers() throws Exception {
        // With no browser installed, the sign-in fails at once and never needs the server.
        String noBrowser = run("send " + API + "signInLoginActionForNonSamsungDevices [\"client1\", \"shop://signin\", \"false\"]");
        assertTrue(noBrowser, noBrowser.contains("SA SDK sign in failed to launch"));

        DartConsole.installBrowser("com.brave.browser");
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            // This server speaks plain HTTP; the 500 from the first request ends the flow, so
            // exactly one request is made.
            setServer(server.url("/").toString());
            server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"error\":\"server_error\"}"));
            String failed = runUntil("send " + API + "signInLoginActionForNonSamsungDevices [\"client1\", \"shop://signin\", \"false\"]",
                    "SA SDK sign in failed to launch");
            assertTrue(failed, failed.contains("SA SDK sign in failed to launch"));
            assertFalse(failed, failed.contains("started"));
            assertEquals(1, server.getRequestCount());
        }
    }

    @Test
    public void anErrorPageFromTheServerFailsTheWebSignInToDart() throws Exception {
        DartConsole.installBrowser("com.brave.browser");
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            setServer(server.url("/").toString());
            // An HTML error page in place of JSON must end in the same launch failure printed to
            // the console.
            server.enqueue(new MockResponse().setResponseCode(502).setBody("<html><body>Bad gateway</body></html>"));
            String failed = runUntil("send " + API + "signInLoginActionForNonSamsungDevices [\"client1\", \"shop://signin\", \"false\"]",
                    "SA SDK sign in failed to launch");
            assertTrue(failed, failed.contains("SA SDK sign in failed to launch"));
        }
    }

    @Test
    public void theReturnedUriIsReadWithTheStateOfTheSignIn() throws Exception {
        // the sign-in makes the state and verifier even when it cannot go on (no browser here)
        run("send " + API + "signInLoginActionForNonSamsungDevices [\"client1\", \"shop://signin\", \"false\"]");
        // The state made by the sign-in above is the source of the key that encrypt uses for each
        // value.
        String state = SamsungAccountUtils.saSDKEncryptionState;
        // Each value is encrypted on its own with a fresh IV, while code_expires_in is passed as
        // plain text.
        String uri = "shop://signin?code=" + encrypt("code1", state) + "&api_server_url=" + encrypt("api.example", state)
                + "&auth_server_url=" + encrypt("auth.example", state) + "&code_expires_in=300";
        String response = run("send " + API + "signInResponseActionForNonSamsungDevices [\"" + uri + "\"]");
        assertTrue(response, response.contains("\"code\":\"code1\""));
        assertTrue(response, response.contains("\"api_server_url\":\"api.example\""));
        assertTrue(response, response.contains("\"auth_server_url\":\"auth.example\""));
        assertTrue(response, response.contains("\"code_expires_in\":\"300\""));
        assertTrue(response, response.contains("\"result\":\"true\""));
        // The code_verifier given back is the one made together with the state.
        assertTrue(response, response.contains("\"code_verifier\":\"" + SamsungAccountUtils.saSDKEncryptionCodeVerifier + "\""));

        // An error return gives result false and an empty code.
        String error = run("send " + API + "signInResponseActionForNonSamsungDevices [\"shop://signin?result=false&error=access_denied\"]");
        assertTrue(error, error.contains("\"result\":\"false\""));
        assertTrue(error, error.contains("\"code\":\"\""));
    }

    /** What the server sends: Base64 (URL-safe) of the IV and AES/CBC cipher text under the state's key. */
    private static String encrypt(String value, String state) throws Exception {
        // The key is the first 16 bytes of SHA-256 over the UTF-8 state, which makes it an AES-128
        // key.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(state.getBytes(StandardCharsets.UTF_8)), 16);
        // A random IV for each value is placed before the cipher text, so the reader splits the
        // data at byte 16.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] text = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] data = new byte[16 + text.length];
        System.arraycopy(iv, 0, data, 0, 16);
        System.arraycopy(text, 0, data, 16, text.length);
        // Example: "code1" is 5 bytes, which pads to one 16-byte block, so data is 32 bytes, and
        // without padding that is 43 Base64 characters.
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
