/*
 * Routes the SDK's broadcasts by action: scheduled task alarms, notification body and button
 * clicks, notification clears, display outcomes and device boot. Alarm and boot intents are turned
 * into STask objects and passed to STaskDispatcher. Click, clear and display-result intents are
 * handled here and end by recording feedback through FeedbackManager or by changing state through
 * Marketing. Each user-facing path needs a non-empty "mid" extra, and an intent without one is
 * logged and dropped. A display that failed but can be retried is rescheduled as a new marketing
 * task through a dispatch alarm.
 */
package com.samsung.android.sdk.smp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DebugDataManager;
import com.samsung.android.sdk.smp.display.DisplayManager;
import com.samsung.android.sdk.smp.display.DisplayResultHandler;
import com.samsung.android.sdk.smp.marketing.FeedbackManager;
import com.samsung.android.sdk.smp.marketing.Marketing;
import com.samsung.android.sdk.smp.marketing.MarketingLink;
import com.samsung.android.sdk.smp.marketing.UserActionLauncher;
import com.samsung.android.sdk.smp.task.SMarketingTask;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

public class SmpReceiver extends BroadcastReceiver {
  public SmpReceiver() {
  }

  /**
   * A null context or intent is only logged, so the receiver never throws on a malformed
   * broadcast.
   */
  public final void onReceive(Context context, Intent intent) {
    if (context == null) {
      SmpLog.e("SmpReceiver", "context is null");
    } else if (intent == null) {
      SmpLog.e("SmpReceiver", "intent is null");
    } else {
      SmpLog.i("SmpReceiver", "onReceive");
      if ("com.samsung.android.sdk.smp.TASK_ALARM".equals(intent.getAction())) {
        Bundle alarmExtras = intent.getExtras();
        if (alarmExtras != null) {
          // The task is rebuilt entirely from the alarm's extras, and an alarm with no extras is
          // dropped without dispatching anything.
          STask task = STask.fromBundle(alarmExtras);
          // Only marketing tasks carry a data bundle and mid worth logging to the debug feedback
          // store; other tasks go straight to dispatch.
          if (task instanceof SMarketingTask) {
            SMarketingTask marketingTask = (SMarketingTask)task;
            DebugDataManager.addFeedback(context, task.mData, marketingTask.mMid, false);
          }

          STaskDispatcher.dispatchOnService(context, task);
        }
      } else if ("com.samsung.android.sdk.smp.MARKETING_CLICK".equals(intent.getAction())) {
        String mid = intent.getStringExtra("mid");
        if (TextUtils.isEmpty(mid)) {
          SmpLog.e("UserActionLauncher", "fail to handle click event. mid null");
        } else {
          // Defaults to false when absent and is passed through unchanged to each click attempt.
          boolean pLink = intent.getBooleanExtra("p_link", false);
          Marketing.setToGone(context, mid, true);

          // Try each click link in order until one can be handled
          for(int index = 0; index < 5; ++index) {
            // Links are read as click_link0 through click_link4, and the first missing index ends
            // the search. For example, if only click_link0 and click_link1 exist and neither
            // launches, index 2 is null and a CLICKED "fail_to_connect_target" feedback is
            // recorded.
            Bundle linkBundle = intent.getBundleExtra("click_link" + index);
            if (linkBundle == null) {
              FeedbackManager.addFeedback(context, mid, FeedbackEvent.CLICKED, "fail_to_connect_target");
              return;
            }

            MarketingLink link = MarketingLink.parse(linkBundle);
            // An "ignore" link stops the search and records IGNORED rather than CLICKED, so no
            // later link is tried.
            if ("ignore".equals(link.mType)) {
              FeedbackManager.addFeedback(context, mid, FeedbackEvent.IGNORED, (String)null);
              return;
            }

            // The false fourth argument marks this as a body click, unlike the button branch,
            // which passes true. The first link that launches records CLICKED with its link type
            // as the detail.
            if (UserActionLauncher.handleClickAction(context, mid, link, false, pLink)) {
              FeedbackManager.addFeedback(context, mid, FeedbackEvent.CLICKED, link.mType);
              return;
            }
          }

          // Reached only when all five link slots are present and none could be handled.
          FeedbackManager.addFeedback(context, mid, FeedbackEvent.CLICKED, "fail_to_connect_target");
        }
      } else if (!"com.samsung.android.sdk.smp.MARKETING_BUTTON_1_CLICK".equals(intent.getAction()) && !"com.samsung.android.sdk.smp.MARKETING_BUTTON_2_CLICK".equals(intent.getAction()) && !"com.samsung.android.sdk.smp.MARKETING_BUTTON_3_CLICK".equals(intent.getAction())) {
        if ("com.samsung.android.sdk.smp.MARKETING_CLEAR".equals(intent.getAction())) {
          String clearMid = intent.getStringExtra("mid");
          if (TextUtils.isEmpty(clearMid)) {
            SmpLog.e("UserActionLauncher", "fail to handle clear. mid null");
          } else {
            String marketingType = intent.getStringExtra("marketingType");
            // A missing display_id reads as -1, and the check below then skips clearing the shown
            // item, while the mid is still set to gone and an IGNORED feedback is still recorded.
            int displayId = intent.getIntExtra("display_id", -1);
            SmpLog.i("UserActionLauncher", clearMid, "onClear. type:" + marketingType + ", displayId : " + displayId);
            DisplayManager displayManager = DisplayManager.getDisplayManager(marketingType);
            if (displayManager != null && displayId > 0) {
              displayManager.clear(displayId, context);
            }

            Marketing.setToGone(context, clearMid, false);
            FeedbackManager.addFeedback(context, clearMid, FeedbackEvent.IGNORED, (String)null);
          }
        } else if ("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT".equals(intent.getAction())) {
          Bundle extras = intent.getExtras();
          if (extras == null) {
            SmpLog.e("DisplayResultHandler", "fail to handle display result. data null");
          } else {
            // A missing result reads as "", which matches no case and is ignored by the default
            // branch.
            String displayResult = extras.getString("display_result", "");
            boolean isFirstDisplay = extras.getBoolean("is_first_display");
            String resultMid = extras.getString("mid");
            if (TextUtils.isEmpty(resultMid)) {
              SmpLog.e("DisplayResultHandler", "fail to handle display result. mid null");
              return;
            }

            DBHandler handler;
            STask retryTask;
            switch(displayResult) {
            case "success":
              long clearTime = extras.getLong("clear_time", -1L);
              DisplayResultHandler resultHandler = new DisplayResultHandler(resultMid, clearTime, isFirstDisplay);
              resultHandler.onSuccess(context, (String)null, false);
              break;
            case "fail_but_retry":
              // The fail count persists in the database across attempts, so a retry cannot proceed
              // without it. If the open fails, no retry is scheduled.
              handler = DBHandler.open(context);
              if (handler == null) {
                SmpLog.e("DisplayResultHandler", resultMid, "fail to retry display. db open fail");
                return;
              }

              try {
                // The count is incremented before the limit check, so the stored value grows even
                // on the attempt that gives up. Stored counts 0 to 4 lead to a retry, which gives
                // five retries. At a stored 5 the value becomes 6 and the retrying stops.
                int failCount = handler.getMarketingFailCount(resultMid);
                handler.updateMarketingFailCount(failCount + 1, resultMid);
                if (failCount >= 5) {
                  SmpLog.w("DisplayResultHandler", resultMid, "fail to retry display. over retry count");
                  // Only a first display is marked as failed. A failed redisplay is only logged.
                  if (isFirstDisplay) {
                    Marketing.setToFail(context, resultMid, FeedbackEvent.CONSUME_FAIL, "C1009");
                  }

                  return;
                }
              } finally {
                // Runs on both the give-up return and the normal path, so the handler is closed
                // before any alarm is scheduled.
                handler.close();
              }

              Bundle taskData = new Bundle();
              taskData.putString("marketing_sub_action", "display");
              taskData.putBoolean("is_first_display", isFirstDisplay);
              // The retry is a fresh BASIC marketing task whose sub-action asks for the display
              // again and keeps the first-display flag.
              retryTask = new SMarketingTask(STask.MarketingAction.BASIC, taskData, resultMid);
              STaskDispatcher.setDispatchAlarm(context, retryTask, System.currentTimeMillis() + MarketingConstants.DISPLAY_RETRY_DELAY_MILLIS, 0);
              return;
            case "no_action":
              Marketing.setToGone(context, resultMid, false);
              FeedbackManager.addFeedback(context, resultMid, FeedbackEvent.NONE_REACTION, (String)null);
              break;
            case "fail":
              // A missing feedback_event reads as -1. When fromInt yields null, nothing is
              // recorded for this failure.
              FeedbackEvent failEvent = FeedbackEvent.fromInt(extras.getInt("feedback_event", -1));
              if (failEvent != null) {
                String feedbackDetail = extras.getString("feedback_detail");
                if (isFirstDisplay) {
                  Marketing.setToFail(context, resultMid, failEvent, feedbackDetail);
                }
              }
              break;
            default:
              break;
            }
          }
        } else if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
          SmpLog.hi("SmpInterfaceImpl", "boot completed");
          // The boot event carries no data, and all boot handling is left to the dispatched task.
          STaskDispatcher.dispatchOnService(context, new STask(STask.CommonAction.HANDLE_BOOT_COMPLETED_EVENT, (Bundle)null));
        }
      } else {
        String buttonMid = intent.getStringExtra("mid");
        if (TextUtils.isEmpty(buttonMid)) {
          SmpLog.e("UserActionLauncher", "fail to handle click event. mid null");
        } else {
          boolean buttonPLink = intent.getBooleanExtra("p_link", false);
          // Unlike body clicks, the feedback event comes from the intent itself and defaults to
          // code 0 when absent.
          FeedbackEvent buttonEvent = FeedbackEvent.fromInt(intent.getIntExtra("feedback_event", 0));

          // Follows the same link search as body clicks, but passes true as the fourth argument to
          // handleClickAction and reports buttonEvent instead of CLICKED.
          for(int buttonIndex = 0; buttonIndex < 5; ++buttonIndex) {
            Bundle buttonLinkBundle = intent.getBundleExtra("click_link" + buttonIndex);
            if (buttonLinkBundle == null) {
              FeedbackManager.addFeedback(context, buttonMid, buttonEvent, "fail_to_connect_target");
              return;
            }

            MarketingLink buttonLink = MarketingLink.parse(buttonLinkBundle);
            if ("ignore".equals(buttonLink.mType)) {
              FeedbackManager.addFeedback(context, buttonMid, FeedbackEvent.IGNORED, (String)null);
              return;
            }

            if (UserActionLauncher.handleClickAction(context, buttonMid, buttonLink, true, buttonPLink)) {
              FeedbackManager.addFeedback(context, buttonMid, buttonEvent, buttonLink.mType);
              return;
            }
          }

          FeedbackManager.addFeedback(context, buttonMid, buttonEvent, "fail_to_connect_target");
        }
      }

    }
  }
}
