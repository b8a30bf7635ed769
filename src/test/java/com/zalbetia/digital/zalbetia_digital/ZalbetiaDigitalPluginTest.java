/*
 * Plays the zalbetia_digital method channel as Dart would, by typing console lines and reading
 * what the console prints into a captured stream. A reply or an error is printed for each call.
 * Calls back to Dart are printed as todart lines on channels named after the main channel plus a
 * mixin suffix, and each test registers a mixin with its set...Mixin call before the action that
 * should reach it. Dialogs opened by showForm are read and clicked through Robolectric's shadow
 * dialog.
 */
package com.zalbetia.digital.zalbetia_digital;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The ZalbetiaDigital plugin, played from the Dart side, with the SDK's stand-in behind it. */
@RunWith(RobolectricTestRunner.class)
public class ZalbetiaDigitalPluginTest {
    private static final String CHANNEL = "zalbetia_digital";
    /**
     * run resets this buffer before each line, so each result holds only that line's output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DartConsole console;

    @Before
    public void start() {
        // Autoflush is on, so everything printed is in the buffer when execute returns.
        console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
        // Drops the log lines written during startup, so log checks only see this test's output.
        ShadowLog.clear();
    }

    private String run(String line) {
        out.reset();
        console.execute(line);
        return out.toString();
    }

    /**
     * With null json the method is sent with no argument.
     */
    private String call(String method, String json) {
        return run("call " + CHANNEL + " " + method + (json == null ? "" : " " + json));
    }

    /**
     * Clicks a button of the most recent dialog, then idles so the work posted by the click runs
     * and its printed output is returned.
     */
    private String click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        return run("idle");
    }

    @Test
    public void sdkInitNeedsAToken() {
        // A token of a single space is refused as empty.
        String printed = call("sdkInit", "{\"token\":\" \"}");
        assertTrue(printed, printed.contains("error " + CHANNEL + " 3 \"The API token is empty\""));
        // The log level is set before init, and the test then expects the init message among the
        // logs.
        call("setLogLevel", "{\"logLevel\":\"info\"}");
        assertTrue(call("sdkInit", "{\"token\":\"app-token\"}").contains("reply " + CHANNEL + " null"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals("initialized for Flutter")));
    }

    @Test
    public void formShownSubmittedAndClosedTellsTheFormAndFeedbackMixins() {
        call("sdkInit", "{\"token\":\"app-token\"}");
        call("setFormMixin", null);
        call("setFeedbackMixin", null);
        call("setUserId", "{\"userId\":\"u1\"}");
        call("setCustomParameters", "{\"parameters\":{\"tier\":\"gold\"}}");
        call("setCustomParameter", "{\"name\":\"cart\",\"value\":2}");
        call("setDebugForm", "{\"debug\":true}");
        call("setCustomAppearance", "{\"appearanceMode\":\"dark\"}");
        String printed;
        assertTrue(call("updateCustomLocale", "{\"locale\":\"fr-FR\"}").contains("reply " + CHANNEL + " null"));
        // "123" is not taken as a locale, and the call fails with error code 3.
        printed = call("updateCustomLocale", "{\"locale\":\"123\"}");
        assertTrue(printed, printed.contains("error " + CHANNEL + " 3"));

        printed = call("showForm", "{\"id\":\"42\"}");
        assertTrue(printed, printed.contains("reply " + CHANNEL + " null"));
        // The displayed event reflects the earlier calls: the fr-FR locale and the dark
        // appearance, which is sent as DARK.
        assertTrue(printed, printed.contains("todart " + CHANNEL + "_form_mixin onFormDisplayed {")
                && printed.contains("\"engagementId\":\"42\"") && printed.contains("\"formTriggerType\":\"Code\"")
                && printed.contains("\"formLocaleSet\":\"fr-FR\"")
                && printed.contains("\"formHeaderAppearanceSet\":\"DARK\""));
        TextView message = ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message);
        // The form's message shows the user id set earlier.
        assertTrue(message.getText().toString().contains("user: u1"));

        printed = click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(printed, printed.contains("todart " + CHANNEL + "_form_mixin onFormSubmitted {"));
        // The feedback payload comes as a JSON string inside the event, so its quotes are escaped.
        // It carries the user id and both custom parameters, with cart kept as the number 2.
        assertTrue(printed, printed.contains("todart " + CHANNEL + "_feedback_mixin onFeedbackSubmitted {")
                && printed.contains("\\\"userId\\\":\\\"u1\\\"") && printed.contains("\\\"tier\\\":\\\"gold\\\"")
                && printed.contains("\\\"cart\\\":2"));

        // nothing on screen: nothing to close
        assertTrue(call("closeEngagement", null).contains("error " + CHANNEL + " 6"));
        // Opens a new form so that closeEngagement has something to close.
        call("showForm", "{\"id\":\"43\"}");
        printed = call("closeEngagement", null);
        assertTrue(printed, printed.contains("reply " + CHANNEL + " null")
                && printed.contains("todart " + CHANNEL + "_form_mixin onFormDismissed {"));
        call("showForm", "{\"id\":\"44\"}");
        // The negative button closes the form without submitting it.
        assertTrue(click(AlertDialog.BUTTON_NEGATIVE).contains("onFormClosed"));
    }

    @Test
    public void interceptsReachTheInterceptMixins() {
        call("sdkInit", "{\"token\":\"app-token\"}");
        call("setInterceptMixin", null);
        call("setCustomInterceptMixin", null);
        String printed = call("handleNotification", "{\"id\":\"7\"}");
        assertTrue(printed, printed.contains("reply " + CHANNEL + " null")
                && printed.contains("todart " + CHANNEL + "_custom_intercept_mixin onTargetEvaluationSuccess {")
                && printed.contains("\"engagementId\":\"7\""));

        printed = call("customInterceptTrigger", "{\"engagementId\":\"7\",\"actionType\":\"declined\"}");
        assertTrue(printed, printed.contains("todart " + CHANNEL + "_intercept_mixin onInterceptDeclined {")
                && printed.contains("\"engagementType\":\"CustomIntercept\""));

        // While intercepts are disabled, a trigger fails with error code 5 and no accepted event
        // is sent.
        call("disableIntercept", null);
        printed = call("customInterceptTrigger", "{\"engagementId\":\"7\",\"actionType\":\"accepted\"}");
        assertTrue(printed, printed.contains("error " + CHANNEL + " 5") && !printed.contains("onInterceptAccepted"));
        call("enableIntercept", null);
        printed = call("customInterceptTrigger", "{\"engagementId\":\"7\",\"actionType\":\"accepted\"}");
        assertTrue(printed, printed.contains("onInterceptAccepted"));
        // Once intercepts are enabled again, the accepted trigger leaves a dialog showing.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stoppedSdkShowsNothingUntilReverted() {
        call("sdkInit", "{\"token\":\"app-token\"}");
        call("stopSDK", "{\"clearData\":true}");
        // After stopSDK, showing a form fails until revertStopSDK is called.
        assertTrue(call("showForm", "{\"id\":\"42\"}").contains("error " + CHANNEL + " 2 \"The SDK is stopped\""));
        call("revertStopSDK", null);
        assertTrue(call("showForm", "{\"id\":\"42\"}").contains("reply " + CHANNEL + " null"));
    }

    @Test
    public void touchesReachTheTouchMixin() {
        call("setTouchEventMixin", null);
        // A touch at (10, 20) sends a down event (action 0) and then an up event (action 1) to the
        // touch mixin.
        String printed = run("touch 10 20");
        assertTrue(printed, printed.contains("todart " + CHANNEL + "_touch_event_mixin onMDTouchEvent {\"action\":0}")
                && printed.contains("todart " + CHANNEL + "_touch_event_mixin onMDTouchEvent {\"action\":1}"));
        assertFalse(printed.contains("fail"));
    }
}
