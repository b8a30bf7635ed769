/*
 * Drives ThirdPartyDisclaimerActivity under Robolectric through its chain of activity results.
 * Each step takes the next activity started for a result from the shadow, checks that intent, then
 * answers it with receiveResult, which makes the activity start the following step. The agreed
 * path runs disclaimer, then an auth-code request with the openid scope, then the partner's URI
 * carrying the ID token, and ends with the partner's answer passed back. The refused path stops
 * after the disclaimer.
 */
package com.sybebex.app.signin.sasdk.disclaimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The partner sign-in relay: disclaimer, then the ID token, then the partner's link. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyDisclaimerActivityTest {
    /**
     * Both tests launch with this intent: the partner's client id and the link that the ID token
     * is later sent to, checked against the partner step's data string.
     */
    private static Intent request() {
        return new Intent().putExtra("partner_client_id", "partner1").putExtra("uri", "partner://link?x=1");
    }

    @Test
    public void anAgreedDisclaimerHandsTheIdTokenToThePartnerAndItsAnswerBack() {
        Activity activity = Robolectric.buildActivity(ThirdPartyDisclaimerActivity.class, request()).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        Intent disclaimer = shadow.getNextStartedActivityForResult().intent;
        assertEquals("AGREE_TO_DISCLAIMER", disclaimer.getStringExtra("account_mode"));
        shadow.receiveResult(disclaimer, Activity.RESULT_OK, new Intent().putExtra("is_agree_to_disclaimer", true));

        Intent authCode = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.samsung.android.samsungaccount.action.REQUEST_AUTHCODE", authCode.getAction());
        assertEquals("openid", authCode.getStringExtra("scope"));
        shadow.receiveResult(authCode, Activity.RESULT_OK, new Intent().putExtra("id_token", "token1"));

        Intent partner = shadow.getNextStartedActivityForResult().intent;
        assertEquals("partner://link?x=1", partner.getDataString());
        assertEquals("token1", partner.getStringExtra("id_token"));
        // a result is asked for, so the result may not be forwarded (the platform refuses both)
        assertEquals(0, partner.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        shadow.receiveResult(partner, Activity.RESULT_OK, new Intent().putExtra("result", 1));

        assertTrue(activity.isFinishing());
        // The activity finishes with code 1000 instead of the partner's RESULT_OK, while the
        // partner's extras pass through, as the result value 1 shows.
        assertEquals(1000, shadow.getResultCode());
        assertEquals(1, shadow.getResultIntent().getIntExtra("result", 0));
    }

    @Test
    public void aRefusedDisclaimerCancels() {
        Activity activity = Robolectric.buildActivity(ThirdPartyDisclaimerActivity.class, request()).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // A RESULT_OK answer whose intent has no is_agree_to_disclaimer extra still counts as a
        // refusal, so the activity cancels instead of asking for the auth code.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }
}
