/*
 * Runs a chain of three activities for a partner app and returns the partner's reply as this
 * activity's result. It reads a partner client id and a link URI from the starting intent, then
 * asks the sign-in app to show a disclaimer. After agreement it requests an ID token with the
 * openid scope, then opens the link in the partner package with that token. Each step is started
 * with startActivityForResult, and its reply comes back to onActivityResult under request codes
 * 2000, 3000 and 1000, in that order. The fields carry the client id, URI and token between these
 * callbacks.
 */
package com.sybebex.app.signin.sasdk.disclaimer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.sybebex.app.signin.sasdk.common.SDKLog;

public class ThirdPartyDisclaimerActivity extends Activity
{
    /**
     * Filled in onCreate from the starting intent. Once onCreate gets past its checks, both values
     * are non-empty and are reused in later callbacks: the client id for the token request and the
     * URI for the partner link.
     */
    public String mPartnerClientId;
    public String mPartnerUri;
    /**
     * Read from the reply to request 3000 and forwarded to the partner as-is, even when that reply
     * has no id_token extra and the value is null.
     */
    public String mIdToken;

    /**
     * Both extras are validated before anything is launched, because later steps depend on them.
     * The explicit component opens the sign-in app's account view in disclaimer-agreement mode,
     * and request code 2000 routes its reply to the first case below.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mPartnerClientId = intent.getStringExtra("partner_client_id");
        mPartnerUri = intent.getStringExtra("uri");

        // TextUtils.isEmpty rejects null and "" alike. Finishing without setResult leaves
        // Android's default RESULT_CANCELED for the caller.
        if (TextUtils.isEmpty(mPartnerClientId))
        {
            SDKLog.i("ThirdPartyDisclaimerActivity", "client_id is null or empty. request failed");
            finish();
            return;
        }

        if (TextUtils.isEmpty(mPartnerUri))
        {
            SDKLog.i("ThirdPartyDisclaimerActivity", "uri is null or empty. request failed");
            finish();
            return;
        }

        SDKLog.i("ThirdPartyDisclaimerActivity", "startThirdPartyDisclaimerActivity");
        Intent startDisclaimerActivityIntent = new Intent();
        startDisclaimerActivityIntent.setClassName("com.sybebex.app.signin", "com.sybebex.app.signin.AccountView");
        startDisclaimerActivityIntent.putExtra("client_id", mPartnerClientId);
        startDisclaimerActivityIntent.putExtra("account_mode", "AGREE_TO_DISCLAIMER");
        startDisclaimerActivityIntent.putExtra("OSP_VER", "OSP_02");
        startActivityForResult(startDisclaimerActivityIntent, 2000);
    }

    /**
     * The request code is only examined when resultCode is RESULT_OK. Each successful case starts
     * the next step, so the activity stays open until the final reply or a failure.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData)
    {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // disclaimer agreement
                case 2000:
                    // Agreement needs both a reply and a true is_agree_to_disclaimer extra. A
                    // missing extra defaults to false and counts as a refusal.
                    if (resultData == null || !resultData.getBooleanExtra("is_agree_to_disclaimer", false))
                    {
                        SDKLog.e("ThirdPartyDisclaimerActivity", "DisclaimerActivity result was failed or canceled");
                        setActivityResultFailed();
                        return;
                    }
                    SDKLog.i("ThirdPartyDisclaimerActivity", "Third party disclaimer was agreed");

                    SDKLog.i("ThirdPartyDisclaimerActivity", "startAuthCodeActivityForIdToken");
                    // The implicit action is limited to the sign-in package by setPackage, and its
                    // reply returns under request code 3000.
                    Intent startAuthCodeIntent = new Intent("com.samsung.android.samsungaccount.action.REQUEST_AUTHCODE");
                    startAuthCodeIntent.setPackage("com.sybebex.app.signin");
                    startAuthCodeIntent.putExtra("client_id", mPartnerClientId);
                    startAuthCodeIntent.putExtra("scope", "openid");
                    startActivityForResult(startAuthCodeIntent, 3000);
                    break;

                // auth code / ID token
                case 3000:
                    // Only a missing reply fails here; the token itself is not checked before
                    // being forwarded.
                    if (resultData == null)
                    {
                        SDKLog.e("ThirdPartyDisclaimerActivity", "Auth code or ID token result was failed");
                        setActivityResultFailed();
                        return;
                    }
                    mIdToken = resultData.getStringExtra("id_token");
                    SDKLog.i("ThirdPartyDisclaimerActivity", "startNetflixClient");
                    try
                    {
                        // If no activity in the partner package can handle ACTION_VIEW for this
                        // URI, startActivityForResult throws ActivityNotFoundException, which the
                        // catch below turns into a cancelled result.
                        Intent startNetflixClientIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mPartnerUri));
                        // FLAG_INCLUDE_STOPPED_PACKAGES lets the link reach a package that has
                        // never been started.
                        startNetflixClientIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        startNetflixClientIntent.setPackage("com.netflix.mediaclient");
                        startNetflixClientIntent.putExtra("id_token", mIdToken);
                        startActivityForResult(startNetflixClientIntent, 1000);
                    }
                    catch (ActivityNotFoundException e)
                    {
                        SDKLog.e("ThirdPartyDisclaimerActivity", "ActivityNotFoundException occurred during startThirdPartyFromDeepLink", e);
                        setActivityResultFailed();
                    }
                    break;

                // Netflix linking
                case 1000:
                    if (resultData == null)
                    {
                        SDKLog.e("ThirdPartyDisclaimerActivity", "Netflix linking result data is null");
                        setActivityResultFailed();
                        return;
                    }
                    // The int "result" extra defaults to 0 when absent and is only logged. The
                    // partner's whole reply intent is passed back to this activity's caller
                    // unchanged.
                    SDKLog.i("ThirdPartyDisclaimerActivity", "Netflix linking result : " + resultData.getIntExtra("result", 0));
                    setResult(requestCode, resultData);
                    finish();
                    break;

                // Any request code other than the three started here is treated as a failure.
                default:
                    setActivityResultFailed();
                    break;
            }
        }
        else
        {
            SDKLog.e("ThirdPartyDisclaimerActivity", "Result Failed or Canceled");
            setActivityResultFailed();
        }
    }

    /**
     * Sets this activity's Activity result as RESULT_CANCELED and terminates this activity.
     */
    public final void setActivityResultFailed()
    {
        // Every failure path in onActivityResult ends here, so the caller receives RESULT_CANCELED
        // with no data intent.
        setResult(RESULT_CANCELED);
        finish();
    }
}
