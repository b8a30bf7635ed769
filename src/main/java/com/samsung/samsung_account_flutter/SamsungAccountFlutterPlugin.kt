/*
 * Bridges Dart calls from the generated SamsungAccountApi to account-app intents and an SDK web
 * sign-in, and reports results back through SamsungAccountResponseApi. fetchInitialStatus must run
 * first, because it stores the client id and offline-access flag that every intent builder reads.
 * On devices with the account SDK, the sign-in and auth-code calls start activities for result
 * under distinct request codes. The listener installed in onAttachedToActivity routes each
 * returning result to the matching Dart callback, and chains a successful add-account into the
 * auth-code or token flow. On other devices, the web sign-in stores a random state and code
 * verifier in shared SamsungAccountUtils fields, and signInResponseActionForNonSamsungDevices
 * later reads them to decode the redirect.
 */
package com.samsung.samsung_account_flutter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.sybebex.app.signin.sasdk.browser.BrowserUtil
import com.sybebex.app.signin.sasdk.common.SDKLog
import com.sybebex.app.signin.sasdk.common.Util
import com.sybebex.app.signin.sasdk.core.CommonAPIThread
import com.sybebex.app.signin.sasdk.core.SaSDKManager

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.Random

import kotlin.Result

import unnamed.SamsungAccountApi
import unnamed.SamsungAccountResponseApi

/** SamsungAccountFlutterPlugin */
class SamsungAccountFlutterPlugin : FlutterPlugin, SamsungAccountApi, ActivityAware, DefaultLifecycleObserver {
    /**
     * Set only by fetchInitialStatus and read by every intent builder and by the add-account
     * result branch. Several paths dereference it with !!, so those paths need fetchInitialStatus
     * to have run.
     */
    var samsungClientId: String? = null
    /**
     * When true, each of the three intent builders adds scope offline.access.
     */
    var offlineAccessRequired: Boolean = false

    /**
     * Set in onAttachedToActivity and cleared in onDetachedFromActivity. Every launch goes through
     * it with ?., so a call made while detached starts nothing.
     */
    var activity: Activity? = null
    var lifecycle: Lifecycle? = null
    /**
     * Dart-side callback channel, created on engine attach and cleared on detach. Results sent
     * while it is null are dropped by the ?. calls.
     */
    var flutterApi: SamsungAccountResponseApi?=null
    var applicationContext:Context?=null
    /**
     * Carries a choice across the add-account activity: after a successful add, true requests an
     * auth code and false an access token. It is set just before each initAddAccount call.
     */
    private var addAccountForAuthCode = false
    
    /**
     * Returns a status string at once; the code or token itself arrives later through the activity
     * result listener. isV01 selects the auth-code flow; otherwise the token flow runs with
     * codeChallengeString passed as the old token. The initial failure status is returned when
     * applicationContext is null or the SDK is absent.
     */
    override fun signInLoginActionForSamsungDevices(codeChallengeString: String?, isV01: Boolean): String {
        var status = "samsungAccountLoginTriggeredFailure"
        applicationContext?.let { context ->
            //for samsung account login
            if (SamsungAccountUtils.isSamsungAccountSDKExists(context)){
                try {
                    Log.i("SASDK", "samsungAccountLoginActionKey - $samsungClientId $")
                    // This call is inside the try, so a null samsungClientId makes !! throw and
                    // the method return the failure status.
                    val accountId: String? = SamsungAccountUtils.getAccountsByType(context, samsungClientId!!, SamsungAccountUtils.CONTENT_PROVIDER_ACCOUNT_ID_METHOD)
                    if (accountId != null) {
                        Log.i("SASDK", "Samsung account exists in device, instantiating fetch access token flow $accountId")
                    //initiate fetching auth code or access token from samsung account
                        if(isV01){
                            Log.i("SASDK", "initFetchAuthCode")
                            initFetchingAuthCode()
                        }else{
                            Log.i("SASDK", "initFetchAccessToken")
                            initFetchingAccessToken(codeChallengeString)
                        }
                    }
                    //if samsung account does not exists in device, initiate add account action
                    else{
                        Log.i("SASDK", "Samsung account does not exists in device, instantiating add new account flow")
                        // Stored because the add-account result comes back through the listener,
                        // which reads this flag to pick the follow-up flow.
                        addAccountForAuthCode = isV01
                        initAddAccount()
                    }
                    // Success means only that a launch was requested; with no attached activity
                    // nothing starts, yet this status is still returned.
                    status= "samsungAccountLoginTriggeredSuccess"
                } catch (e: Exception) {
                    Log.i("SASDK", "Exception while fetching acces token from samsung account")
                    status = "samsungAccountLoginTriggeredFailure"
                }
            }else{
                Log.i("SASDK", "Instantiating add account flow in web sa login")
            }

        }
        return status
    }

    /**
     * Launches with request code 1234, which has no branch in the result listener, so the settings
     * result is not forwarded to Dart.
     */
    override fun invokeOpenSettings() {
        Log.i("SASDK", "invoke open settings")
        val intent = Intent()
        intent.action = "com.samsung.android.samsungaccount.action.OPEN_SASETTINGS"
        activity?.startActivityForResult(intent, 1234)
    }

    /**
     * Every failure leaves as an Exception with a descriptive message, so the Dart caller receives
     * an error rather than a silent no-op. This includes a missing activity and an action nothing
     * can handle.
     */
    override fun invokeOpenSecurityAndPrivacy() {
        try {
            Log.i("SASDK", "invoke open security and privacy")
            
            // Get context from activity
            if (activity == null) {
                throw Exception("Activity context is null. Cannot launch Security and Privacy settings.")
            }
            
            val intent = Intent()
            intent.action = "com.samsung.android.samsungaccount.action.OPEN_SECURITY_AND_PRIVACY"
            
            // Check if the intent can be resolved before starting
            if (intent.resolveActivity(activity!!.packageManager) == null) {
                throw Exception("Samsung Account Security and Privacy settings are not available on this device.")
            }
            
            activity?.startActivity(intent)
            Log.i("SASDK", "Security and Privacy settings intent launched successfully")
            
        } catch (e: SecurityException) {
            Log.e("SASDK", "Security exception in open security and privacy: $e")
            // Caught before the generic branch, so permission errors get the SECURITY_EXCEPTION
            // prefix.
            throw Exception("SECURITY_EXCEPTION: Permission denied to access Samsung Account settings. ${e.message}")
            
        } catch (e: Exception) {
            // Also catches the two exceptions thrown in the try body. A missing activity therefore
            // reaches the caller as "Failed to open Security and Privacy settings: Activity
            // context is null. Cannot launch Security and Privacy settings."
            Log.e("SASDK", "Exception in open security and privacy methodchannel: $e")
            throw Exception("Failed to open Security and Privacy settings: ${e.message}")
            
        }
    }

    /**
     * Auth-code variant of the device sign-in. With an account present it requests the code
     * directly; otherwise it adds an account first and sets addAccountForAuthCode, so the listener
     * requests the code after the add succeeds. There is no try here, so a null samsungClientId
     * makes !! throw out to the caller. "Failure" is returned when applicationContext is null.
     */
    override fun fetchAuthCode() :String{
        var status = "Failure"
        applicationContext?.let { context ->
            if (SamsungAccountUtils.isSamsungAccountSDKExists(context)) {
                val accountId: String? = SamsungAccountUtils.getAccountsByType(context, samsungClientId!!, SamsungAccountUtils.CONTENT_PROVIDER_ACCOUNT_ID_METHOD)
                if (accountId != null) {
                    Log.i("SASDK", "Samsung account exists on the device, instantiating fetch access token flow: $accountId")
                    initFetchingAuthCode()
                } else {
                    Log.i("SASDK", "Samsung account does not exist on the device, instantiating add new account flow.")
                    addAccountForAuthCode = true
                    initAddAccount()
                }
                status = "samsungAccountLoginTriggeredSuccess"
            } else {
                Log.i("SASDK", "Samsung Account SDK not available, initiating add account flow.")
                status = "samsungAccountLoginTriggeredFailure"
            }
        } ?: run {
            Log.e("SASDK", "Application context is null.")
        }
        return status
    }

    /**
     * Stores clientId and offlineAccessRequired for all later intents. It returns an empty map
     * when there is no context or the SDK is missing. Otherwise isOpenSettingsIntentAvailable is
     * always present and existingAccountId only when an account is found. For example, account a1
     * with versionCode 430000000 gives {existingAccountId=a1, isOpenSettingsIntentAvailable=true}.
     */
    override fun fetchInitialStatus(clientId: String, offlineAccessRequired: Boolean): Map<String?, String?> {
        Log.i("SASDK", "samsungAccountFetchInitialStatusdKey - $clientId , $offlineAccessRequired")

        val result = mutableMapOf<String?, String?>()
        this.samsungClientId = clientId
        this.offlineAccessRequired = offlineAccessRequired

        applicationContext?.let { context ->
            if (!SamsungAccountUtils.isSamsungAccountSDKExists(context)) return result
            
            val accountId = SamsungAccountUtils.getAccountsByType(context, samsungClientId!!, SamsungAccountUtils.CONTENT_PROVIDER_ACCOUNT_ID_METHOD)
            
            val packageManager = context.getPackageManager()
            // Stays false when the package is missing (NameNotFoundException) or its versionCode
            // is below 420000000.
            var saVerifc = false

            try {
                val packageInfo = packageManager.getPackageInfo("com.sybebex.app.signin", 0)
                Log.i(SamsungAccountUtils.LOG_TAG, "SA version is " + packageInfo.versionCode)

                if (packageInfo.versionCode >= 420000000) { // MINIMUM_REQUIRED_VERSION_SDK
                    saVerifc = true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.i(SamsungAccountUtils.LOG_TAG, "SA SDK doesn't exist")
            }
            
            if (accountId!=null)
                result["existingAccountId"] = accountId.toString()

            result["isOpenSettingsIntentAvailable"] = saVerifc.toString()
            return result
        }
        
        return result
    }

    /**
     * Starts the add-account activity under request code 32767. On success, the listener's 32767
     * branch chains into the code or token flow. applicationContext!! throws if the engine is
     * detached.
     */
    fun initAddAccount() {
        val i = Intent()
        i.putExtra("client_id", samsungClientId)
        i.putExtra("mypackage", applicationContext!!.packageName)
        i.putExtra("OSP_VER", "OSP_02")
        i.putExtra("MODE", "ADD_ACCOUNT")
        if(offlineAccessRequired){
            i.putExtra("scope", "offline.access")
        }
        i.action = "com.sybebex.app.signin.action.ADD_SAMSUNG_ACCOUNT"
        activity?.startActivityForResult(i, 32767)
    }

    /**
     * Auth code flow
     * Note: Login and Add account flows are based on the client Id
     *       scope is added for offline access
     */
    fun initFetchingAuthCode() {
        // The result returns under request code 32763, and that listener branch forwards the
        // extras to fetchAuthCodeResponseAction.
        Log.i("SASDK", "initFetching Authcode: parameters client key - $samsungClientId")
        val intent = Intent()
        intent.putExtra("client_id", samsungClientId)
        if (offlineAccessRequired) {
            intent.putExtra("scope", "offline.access")
        }
        intent.action = "com.samsung.android.samsungaccount.action.REQUEST_AUTHCODE"
        activity?.startActivityForResult(intent, 32763)
    }

    /**
     * Fetch Access Token flow
     * Note: Login and Add account flows are based on the client Id
     *
     * @param oldAccessToken expired access token to be replaced, null or empty if there is none
     */
    fun initFetchingAccessToken(oldAccessToken: String?) {
        val REQUEST_TOKEN_INTENT = "com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN"
        Log.i("SASDK", "parameters client key - $samsungClientId with old AccessToken ${!oldAccessToken.isNullOrEmpty()}")
        val intent = Intent()
        val EXPIRED_ACCESS_TOKEN = "expired_access_token"
        // 32765 marks a refresh with an expired token and 32766 a first fetch. The listener uses
        // the difference to add isWithNewToken=Y; for example, a non-empty oldAccessToken leads to
        // 32765.
        val requestCode: Int
        if (oldAccessToken != null && oldAccessToken.length > 0) {
            requestCode = 32765
        } else {
            requestCode = 32766
        }
        intent.putExtra("client_id", samsungClientId)
        if (oldAccessToken != null && oldAccessToken.length > 0) {
            intent.putExtra(EXPIRED_ACCESS_TOKEN, oldAccessToken)
        }
        if (offlineAccessRequired) {
            intent.putExtra("scope", "offline.access")
        }
        // Names extra fields wanted in the result. The listener copies every returned extra into
        // the map sent to Dart, so these values reach Dart as strings.
        intent.putExtra(
            "additional",
            arrayOf("user_id", "birthday", "cc", "api_server_url", "auth_server_url", "refresh_token")
        )
        intent.action = REQUEST_TOKEN_INTENT
        // Logs only the extra keys. Any exception while reading them is swallowed, so the launch
        // below still happens.
        try {
            val bundle: Bundle? = intent.getExtras()
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    Log.i("SASDK", "Fetch access token params - $key")
                }
            }
        } catch (e: Exception) {

        }
        activity?.startActivityForResult(intent, requestCode)
    }

    /**
     * Requires the host activity to be a FragmentActivity, since the cast throws otherwise.
     * Registers this plugin as a lifecycle observer and installs one result listener that turns
     * each returning intent into a Dart callback, keyed by request code.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        (binding.activity as FragmentActivity).let {
            lifecycle = it.lifecycle
            lifecycle?.addObserver(this)

            activity = it
            // Returns true for every request code, including codes with no branch here, so each
            // result is reported as handled. Extras are stringified with toString(), so non-string
            // values reach Dart as their text form.
            binding.addActivityResultListener { requestCode: Int, resultCode: Int, data: Intent? ->
                Log.i("SASDK", "on start activity - $requestCode 32767")
                // Auth-code result. RESULT_OK sends all extras, and any other result code sends an
                // empty map, which is how Dart learns of failure or cancellation.
                if (requestCode == 32763) {
                    Log.i("SASDK", "request AuthCode response received , result code -  $requestCode")
                    if (resultCode == Activity.RESULT_OK) {
                        val extras: Bundle? = data?.extras
                        val dataBundle: HashMap<String, String> = HashMap()
                        if (extras != null) for (key in extras.keySet()) {
                            dataBundle.put(key, extras[key].toString())
                        }
                        Log.i("SASDK", "request AuthCode response received , ${extras?.keySet()}")
                        flutterApi?.fetchAuthCodeResponseAction(dataBundle) {}
                    } else {
                        val extras: Bundle? = data?.extras
                        Log.d(
                            "SASDK",
                            "Abort initFetchingAccessTokenrting request AccessToken, Access token generation Failed/Cancelled"
                        )
                        Log.d("SASDK", " Failure bundle ")
                        if (extras != null) for (key in extras.keySet()) {
                            Log.d("SASDK", "$key  - ${extras[key]}")
                        }
                        flutterApi?.fetchAuthCodeResponseAction(mapOf()) {}
                        //Abort (failed or cancelled)
                    }
                } else if (requestCode == 32766 || requestCode == 32765) {
                    // Token result from either request code set by initFetchingAccessToken; the
                    // same empty-map convention signals failure.
                    Log.i("SASDK", "request AccessToken response received jhj , result code -  $requestCode")
                    if (resultCode == Activity.RESULT_OK) {
                        val extras: Bundle? = data?.extras
                        val dataBundle: HashMap<String, String> = HashMap()
                        if (extras != null) for (key in extras.keySet()) {
                            dataBundle.put(key, extras[key].toString())
                        }
                        // Only the expired-token request gets this marker. For example, request
                        // 32765 with extras {a, b} yields {a, b, isWithNewToken=Y}.
                        if (requestCode == 32765) {
                            dataBundle["isWithNewToken"]="Y"
                        }
                        flutterApi?.signInResponseAction(dataBundle) {}
                        Log.i("SASDK", "request AccessToken response received , ${dataBundle.keys}")
                        // ...handle newly obtained access_token, those bundle values will give details
                    } else {
                        val extras: Bundle? = data?.extras
                        Log.d(
                            "SASDK",
                            "Abort initFetchingAccessTokenrting request AccessToken, Access token generation Failed/Cancelled"
                        )
                        Log.d("SASDK", " Failure bundle ")
                        if (extras != null) for (key in extras.keySet()) {
                            Log.d("SASDK", "$key  - ${extras[key]}")
                        }
                        flutterApi?.signInResponseAction(mapOf()) {}
                        //Abort (failed or cancelled)
                    }
                } else if (requestCode == 32767) {
                    Log.i("SASDK", "Received requestCode as addNewSamsungAccountActionKey")
                    when (resultCode) {
                        // After a successful add the account id is looked up again, so Dart
                        // receives the new id before the follow-up request starts.
                        Activity.RESULT_OK -> {
                            Log.i("SASDK", "addAccount action completed successfully.")
                            // Samsung account in device
                            val result: HashMap<String, String> = HashMap()
                            Log.i("SASDK", "clientId $samsungClientId")
                            // Without a client id, neither updateExistingAccount nor a follow-up
                            // request is sent.
                            if (samsungClientId != null) {
                                val accountId: String? = SamsungAccountUtils.getAccountsByType(applicationContext!!, samsungClientId!!, SamsungAccountUtils.CONTENT_PROVIDER_ACCOUNT_ID_METHOD)
                                if (accountId != null) {
                                    result["existingAccountId"] = accountId.toString()
                                }
                                Log.i("SASDK", "Result map in new add account: $result")
                                flutterApi?.updateExistingAccount(result) {}
                                // After an add started by fetchAuthCode or a V01 sign-in the auth code flow follows.
                                // Otherwise the token flow starts with no old token, so its result
                                // arrives under request code 32766.
                                if (addAccountForAuthCode) {
                                    initFetchingAuthCode()
                                } else {
                                    initFetchingAccessToken(null)
                                }
                            }
                        }
                        // A cancelled or failed add reaches Dart as an empty signInResponseAction
                        // map, even when the add was started for an auth code.
                        Activity.RESULT_CANCELED -> {
                            Log.e("SASDK", "Aborting addAccount - cancelled")
                            // User aborted the add account action
                            flutterApi?.signInResponseAction(mapOf()) {}
                        }
                        else -> {
                            // The error extras are only logged; Dart receives the same empty map
                            // as for a cancel.
                            val errorMessage = data?.getStringExtra("error_message")
                            val errorCode = data?.getStringExtra("error_code")
                            Log.e("SASDK", "addAccount action Failed with errorMessage: $errorMessage, errorCode: $errorCode")
                            flutterApi?.signInResponseAction(mapOf()) {}
                        }
                    }

                } else if (resultCode == 32764) {
                    Log.d("SASDK", "handle intent uri action key is , result code -  $resultCode, result data -  ${data?.toString()}")
                }
                true
            }
        }
    }

    /**
     * Clearing activity makes later launches no-ops until the next onAttachedToActivity.
     */
    override fun onDetachedFromActivity() {
        lifecycle?.removeObserver(this)
        lifecycle = null
        activity = null
    }

    /**
     * Registers this object as the Dart-callable handler and creates the response channel on the
     * same messenger. Both must exist before any Dart call can work.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        SamsungAccountApi.setUp(flutterPluginBinding.binaryMessenger, this)
        applicationContext = flutterPluginBinding.applicationContext
        flutterApi = SamsungAccountResponseApi(Objects.requireNonNull(flutterPluginBinding.binaryMessenger))

    }

    /**
     * Only the observer is removed here. activity keeps its value until
     * onReattachedToActivityForConfigChanges replaces it through onAttachedToActivity.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        lifecycle?.removeObserver(this)
    }

    /**
     * Passing null unregisters the handler, so no further Dart calls arrive on this messenger.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        applicationContext = null
        flutterApi = null
        SamsungAccountApi.setUp(binding.getBinaryMessenger(), null)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // The lifecycle observer, activity and result listener are set again for the new binding.
        onAttachedToActivity(binding)
    }

    /**
     * Web path for devices without the account SDK. It first stores a fresh state and code
     * verifier in SamsungAccountUtils, then runs the checks inline: context, activity, network,
     * browsers, app version and parameters. A failed check sets manager.mCode and finishes through
     * sendSdkErrorResponse with SignInResultHandler. Success either launches the standalone app
     * and reports success at once, or starts CommonAPIThread, which reports through the same
     * handler.
     */
    override fun signInLoginActionForNonSamsungDevices(clientId: String, redirectUri: String, scopeValue: String, callback: (Result<Unit>) -> Unit) {
        // State value should not be consecutive, it should contain upper/lower case letters and digits
        SamsungAccountUtils.saSDKEncryptionState = synchronized(SamsungAccountUtils) {
            try {
                // A missing SHA1PRNG provider raises a GeneralSecurityException, leaving the state
                // null.
                val random: Random = SecureRandom.getInstance("SHA1PRNG")
                var count = 20
                val buffer = CharArray(20)
                // fills the buffer from the end, keeping surrogate pairs together
                while (count != 0) {
                    val index = count - 1
                    // ch is drawn from 32..122 and only letters and digits are kept, so each
                    // stored character is an ASCII letter or digit. For these values the last
                    // branch stores it and lowers count by one, filling indexes 19 down to 0.
                    val ch = (random.nextInt(91) + 32).toChar()
                    if (!Character.isLetter(ch) && !Character.isDigit(ch)) {
                        // A rejected character does not use up a slot; the loop just draws again.
                        continue
                    }
                    if (ch >= '\uDC00' && ch < '\uE000') {
                        if (index == 0) {
                            continue
                        }
                        buffer[index] = ch
                        count -= 2
                        buffer[count] = (random.nextInt(128) + 55296).toChar()
                    } else if (ch >= '\uD800' && ch < '\uDB80') {
                        if (index == 0) {
                            continue
                        }
                        buffer[index] = (random.nextInt(128) + 56320).toChar()
                        count -= 2
                        buffer[count] = ch
                    } else if (ch >= '\uDB80' && ch < '\uDC00') {
                        continue
                    } else {
                        buffer[index] = ch
                        count = index
                    }
                }
                // Returned from the synchronized block and stored as saSDKEncryptionState. The
                // response parser passes it to SaSDKManager.decrypt for each encoded field.
                String(buffer)
            } catch (e: GeneralSecurityException) {
                Log.i(SamsungAccountUtils.LOG_TAG, "GeneralSecurityException occurred", e)
                null
            } catch (e: Exception) {
                Log.i(SamsungAccountUtils.LOG_TAG, "Exception occurred", e)
                null
            }
        }
        SamsungAccountUtils.saSDKEncryptionCodeVerifier = synchronized(SamsungAccountUtils) {
            try {
                val random = SecureRandom()
                // 64 random bytes encode to 86 URL-safe characters without padding or line breaks
                // (512 bits divided by 6, rounded up). The value is sent as code_verifier and
                // later returned to Dart by the response parser.
                val bytes = ByteArray(64)
                random.nextBytes(bytes)
                Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            } catch (e: GeneralSecurityException) {
                Log.i(SamsungAccountUtils.LOG_TAG, "GeneralSecurityException occurred", e)
                null
            } catch (e: Exception) {
                Log.i(SamsungAccountUtils.LOG_TAG, "Exception occurred", e)
                null
            }
        }
        // If either generator failed, the call ends here with a failure result and nothing is
        // launched.
        if (SamsungAccountUtils.saSDKEncryptionCodeVerifier == null || SamsungAccountUtils.saSDKEncryptionState == null) {
            val result = Result.failure<Unit>(Exception("Code verifier/ state value is empty"))
            callback(result)
        } else if (applicationContext != null) {
            val mParams = Bundle()
            mParams.putString("client_id", clientId)
            mParams.putString("redirect_uri", redirectUri)
            mParams.putString("state", SamsungAccountUtils.saSDKEncryptionState)
            mParams.putString("replaceable_client_connect_yn", "Y")
            mParams.putString("code_verifier", SamsungAccountUtils.saSDKEncryptionCodeVerifier)
            // scopeValue is a string flag: only exactly "true" adds offline access, while "True"
            // or "1" do not.
            if (scopeValue == "true") {
                mParams.putString("scope", "offline.access")
            }
            // Shared by every exit below, so both the error path and the thread path complete the
            // same Dart callback.
            val signInResultHandler = SignInResultHandler(callback)
            val manager = SaSDKManager.InstanceHolder.INSTANCE
            val context = applicationContext
            val currentActivity = activity
            if (context == null) {
                SDKLog.e("SaSDKManager", "checkApiCallValidity : context is null !!!")
                manager.mCode = 1003
            } else if (currentActivity == null) {
                SDKLog.e("SaSDKManager", "checkApiCallValidity : activity is null !!!")
                manager.mCode = 1004
            } else {
                var isNetworkConnected: Boolean
                // Any exception while reading connectivity counts as offline.
                try {
                    val activeNetworkInfo: NetworkInfo? =
                        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    isNetworkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
                } catch (e: Exception) {
                    SDKLog.e("Util", "Exception occurred during isNetworkConnected", e)
                    isNetworkConnected = false
                }
                SDKLog.i("Util", "== isNetworkConnected == $isNetworkConnected")
                if (isNetworkConnected) {
                    // collect the enabled browsers that can open a web sign-in page
                    val browserIntent = Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com"))
                    // sUsableBrowsers is a shared static list, reset on each call and refilled
                    // from the current query, so the size logged below reflects only this call.
                    val usableBrowsers = BrowserUtil.sUsableBrowsers
                    if (usableBrowsers == null) {
                        BrowserUtil.sUsableBrowsers = ArrayList()
                    } else {
                        usableBrowsers.clear()
                    }
                    val packageManager = context.packageManager
                    if (packageManager != null) {
                        for (info: ResolveInfo in packageManager.queryIntentActivities(browserIntent, PackageManager.GET_RESOLVED_FILTER)) {
                            val packageName = info.activityInfo.packageName
                            SDKLog.i("BrowserUtil", "resolveInfoList has $packageName")
                            val enabledSetting = context.packageManager.getApplicationEnabledSetting(packageName)
                            // Packages in state DEFAULT or ENABLED count as usable; any other
                            // enabled-setting value excludes them.
                            val isPackageDisabled = enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT &&
                                    enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            SDKLog.i("BrowserUtil", "isPackageDisabled ? $isPackageDisabled")
                            if (!isPackageDisabled) {
                                BrowserUtil.sUsableBrowsers.add(packageName)
                            }
                        }
                    }
                    SDKLog.i("BrowserUtil", "Usable Browsers(Size) : " + BrowserUtil.sUsableBrowsers.size)

                    // The finally block decides from saPackageInfo, so a missing package simply
                    // leaves isIotSaAppInstalled false.
                    var saPackageInfo: PackageInfo? = null
                    var isIotSaAppInstalled = false
                    try {
                        saPackageInfo = context.packageManager.getPackageInfo("com.sybebex.app.signin", 0)
                        SDKLog.i("Util", "SA does exist")
                    } catch (e: PackageManager.NameNotFoundException) {
                        SDKLog.i("Util", "SA doesn't exist")
                    } finally {
                        if (saPackageInfo != null) {
                            SDKLog.i("Util", "SA version = " + saPackageInfo.versionCode)
                            if (saPackageInfo.versionCode >= 220267000) {
                                SDKLog.i("Util", "iot SA version")
                                isIotSaAppInstalled = true
                            } else {
                                SDKLog.i("Util", "old SA version")
                            }
                        }
                    }
                    SDKLog.i("Util", "isIotSaAppInstalled ? $isIotSaAppInstalled")
                    // An installed app at versionCode 220267000 or higher, without standalone
                    // support in the metadata, ends the call with code 1002 instead of continuing.
                    val canUseIotSaApp = isIotSaAppInstalled && !Util.getSupportStandAloneFromMetaData(context)
                    SDKLog.i("Util", "canUseIotSaApp ? $canUseIotSaApp")
                    if (canUseIotSaApp) {
                        SDKLog.e("SaSDKManager", "checkSaClientAndBrowserStatus : IOT SA app is installed")
                        manager.mCode = 1002
                    } else {
                        val isStandAloneSaAppInstalled = Util.getSupportStandAloneFromMetaData(context)
                        SDKLog.i("Util", "isStandAloneSaAppInstalled ? $isStandAloneSaAppInstalled")
                        val browsers = BrowserUtil.sUsableBrowsers
                        // Code 1001 is set only when there is neither standalone support nor any
                        // usable browser; with standalone support, an empty browser list is
                        // allowed.
                        if (!isStandAloneSaAppInstalled && browsers != null && browsers.isEmpty()) {
                            SDKLog.e("SaSDKManager", "checkSaClientAndBrowserStatus : No Client and No Browsers are available")
                            manager.mCode = 1001
                        } else {
                            // Parameters are rechecked from mParams in the order client_id,
                            // redirect_uri, code_verifier. A missing key falls back to "" and
                            // fails the same way as an empty value.
                            val paramClientId = mParams.getString("client_id", "")
                            val paramRedirectUri = mParams.getString("redirect_uri", "")
                            if (TextUtils.isEmpty(paramClientId)) {
                                SDKLog.e("SaSDKManager", "checkCommonApiCallValidity : client_id is null or empty !!!")
                                manager.mCode = 1007
                            } else if (TextUtils.isEmpty(paramRedirectUri)) {
                                SDKLog.e("SaSDKManager", "checkCommonApiCallValidity : part_uri is null or empty !!!")
                                manager.mCode = 1008
                            } else if (TextUtils.isEmpty(mParams.getString("code_verifier", ""))) {
                                SDKLog.e("SaSDKManager", "checkCommonApiCallValidity : code_verifier is null or empty !!!")
                                manager.mCode = 1012
                            } else {
                                val isStandAlone = Util.getSupportStandAloneFromMetaData(context)
                                SDKLog.i("Util", "isStandAloneSaAppInstalled ? $isStandAlone")
                                if (isStandAlone) {
                                    // sign in through the installed Samsung Account app
                                    val signInIntent = Intent()
                                    signInIntent.action = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_IN_FROM_WEB_SDK"
                                    signInIntent.setPackage("com.sybebex.app.signin")
                                    signInIntent.putExtra("key_activity_bundle_extra", mParams)
                                    signInIntent.putExtra("client_id", mParams.getString("client_id", ""))
                                    signInIntent.putExtra("package_name", currentActivity.packageName)
                                    try {
                                        // Request code 100 has no branch in the result listener,
                                        // so success is reported once the activity starts, not
                                        // when sign-in finishes.
                                        currentActivity.startActivityForResult(signInIntent, 100)
                                        callback(Result.success(Unit))
                                    } catch (e: ActivityNotFoundException) {
                                        SDKLog.e("SaSDKManager", "ActivityNotFoundException occurred")
                                        callback(Result.failure(Exception("Samsung Account sign-in activity not found")))
                                    }
                                    // Returning here skips the error response at the end of the
                                    // method.
                                    return
                                }
                                // The thread holds weak references to the context and activity.
                                // Its outcome reaches Dart only through signInResultHandler.
                                val thread = CommonAPIThread()
                                thread.mContextRef = WeakReference(context)
                                thread.mActivityRef = WeakReference(currentActivity)
                                thread.mServiceType = 105
                                thread.mBundle = mParams
                                thread.mSdkCallback = signInResultHandler
                                thread.start()
                                return
                            }
                        }
                    }
                    // Reached after codes 1001, 1002, 1007, 1008 and 1012. The return keeps the
                    // network-failure code below from overwriting mCode.
                    manager.sendSdkErrorResponse(signInResultHandler)
                    return
                }
                SDKLog.e("SaSDKManager", "checkExceptionCases : Network not available !!!")
                manager.mCode = 1010
            }
            // Reached after codes 1003, 1004 and 1010.
            SDKLog.i("SaSDKManager", "Finish requested api because of the exception case.")
            manager.sendSdkErrorResponse(signInResultHandler)
        }
    }

    /**
     * Parses the redirect URI from the web sign-in, which must come from the most recent
     * signInLoginActionForNonSamsungDevices call because decryption uses its stored state. Absent
     * fields and null decrypt results become "", and a missing result defaults to "true". For
     * example, ?code=X&result=false gives code=decrypt(X), both URLs "", code_expires_in "",
     * result "false", plus the stored code_verifier.
     */
    override fun signInResponseActionForNonSamsungDevices(uriEncoded: String?):  HashMap<String,String>
    {
        val response = Uri.parse(uriEncoded)
        val map = hashMapOf<String,String>()
        response?.let {
            val codeEncoded = it.getQueryParameter("code")
            val code = if (codeEncoded != null) {
                SaSDKManager.decrypt(codeEncoded, SamsungAccountUtils.saSDKEncryptionState) ?: ""
            } else ""

            val apiServerLinkEncoded = it.getQueryParameter("api_server_url")
            val apiServerLink = if (apiServerLinkEncoded != null) {
                SaSDKManager.decrypt(apiServerLinkEncoded, SamsungAccountUtils.saSDKEncryptionState) ?: ""
            } else ""

            val authServerLinkEncoded = it.getQueryParameter("auth_server_url")
            val authServerLink = if (authServerLinkEncoded != null) {
                SaSDKManager.decrypt(authServerLinkEncoded, SamsungAccountUtils.saSDKEncryptionState) ?: ""
            } else ""
            // Copied as received, not decrypted.
            val accessTokenExpiry = it.getQueryParameter("code_expires_in") ?: ""
            val result = it.getQueryParameter("result") ?: "true"

            map["code"]=code
            map["api_server_url"]=apiServerLink
            map["auth_server_url"]=authServerLink
            map["code_expires_in"]=accessTokenExpiry
            map["result"]=result
            // Returned alongside the code so that both values reach Dart together; it is "" if
            // verifier generation failed.
            map["code_verifier"]=SamsungAccountUtils.saSDKEncryptionCodeVerifier?:""
        }
        return map
    }


}
