/*
 * Runs one queued STask by branching on its action, after first requiring a supported country code
 * and an SDK that is not deactivated (the DEACTIVATE action is let through anyway). Marketing
 * tasks carry a message id. They are checked against the stored marketing state, which drops
 * canceled messages, and then routed to handleMarketingBasicAction, handleScreenOn or direct
 * Marketing and FeedbackManager calls. The listed internal exceptions go to
 * MarketingManager.handleMarketingExceptions. All other tasks are common actions such as init,
 * uploads, acknowledgements, boot or update handling and deactivation. Several branches build
 * follow-up STasks and hand them to STaskDispatcher, either at once or through an alarm, so work
 * is chained across tasks rather than done in one pass.
 */
package com.samsung.android.sdk.smp.taskhandler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.SmpConstants$PushModeForHkAndMo;
import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingState;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.exception.InternalException$DBException;
import com.samsung.android.sdk.smp.common.exception.InternalException$DisplayErrorDueToDoNotDisturbTimeException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidArgumentException;
import com.samsung.android.sdk.smp.common.exception.InternalException$NotSupportedTypeException;
import com.samsung.android.sdk.smp.common.exception.InternalException$WrongMarketingDataException;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariableManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpBroadcastHelper;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.common.util.TimeUtil;
import com.samsung.android.sdk.smp.data.DataManager;
import com.samsung.android.sdk.smp.data.DebugDataManager;
import com.samsung.android.sdk.smp.data.UsageManager;
import com.samsung.android.sdk.smp.gdpr.GDPRManager;
import com.samsung.android.sdk.smp.interfaceimpl.SmpInterfaceImpl;
import com.samsung.android.sdk.smp.marketing.FeedbackManager;
import com.samsung.android.sdk.smp.marketing.Marketing;
import com.samsung.android.sdk.smp.marketing.MarketingManager;
import com.samsung.android.sdk.smp.push.FcmInterface;
import com.samsung.android.sdk.smp.push.PushHelper;
import com.samsung.android.sdk.smp.push.SppRegistrar;
import com.samsung.android.sdk.smp.push.ack.AckManager;
import com.samsung.android.sdk.smp.spsclient.ScreenOnController;
import com.samsung.android.sdk.smp.task.SMarketingTask;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

import java.util.List;

/**
 * Has no fields; its three public static methods form the whole entry point, with handle calling
 * the other two for the BASIC and SCREEN_ON marketing actions.
 */
public final class STaskHandler {
    /**
     * Returns silently on every rejected input; nothing is thrown to the caller, because the
     * marketing exceptions are handled inside this method.
     */
    public static void handle(Context context, STask task) {
        if (context == null || task == null) {
            SmpLog.e("STaskHandler", "handle. context or task is null");
            return;
        }
        // This check runs before the deactivation check, so in an unsupported country no action
        // runs at all, not even DEACTIVATE.
        if (!DeviceInfoUtil.isSupportCountryCode()) {
            SmpLog.he("STaskHandler", "The current country code is not supported on this sdk. should check the sdk that you are importing.");
            return;
        }

        // True when the SDK is not deactivated, or when the task itself is DEACTIVATE, so that
        // deactivation can still run on an already deactivated SDK. For example, deactivated plus
        // SEND_ACK gives false and the task is dropped.
        boolean isActive = !PrefManager.getInstance(context).isSmpDeactivated() ||
                STask.CommonAction.DEACTIVATE.equals(task.mAction);
        if (!isActive) {
            SmpLog.hi("STaskHandler", "handleCommonAction. smp is deactivated. do nothing");
            return;
        }

        SmpLog.i("STaskHandler", "handle action. " + task.toString());

        // Marketing tasks are told apart from common ones only by their runtime type; a plain
        // STask with a marketing action falls to the common branch and is logged as invalid there.
        if (task instanceof SMarketingTask) {
            String mid = ((SMarketingTask) task).mMid;
            STask.Action action = task.mAction;
            Bundle data = task.mData;
            // A null or empty mid ends the task before the database is opened.
            if (TextUtils.isEmpty(mid)) {
                SmpLog.e("STaskHandler", "handleAction error. mid is empty");
                return;
            }
            // One database handle is opened for each marketing task. The finally block closes it
            // on every exit from the try, including the early returns for a canceled state and a
            // missing custom feedback.
            DBHandler dbHandler = DBHandler.open(context);
            if (dbHandler == null) {
                SmpLog.e("STaskHandler", mid, "handleAction error. dbHandler is null");
                return;
            }
            try {
                // The stored state gates every marketing action, so a canceled message ignores
                // clear, feedback and screen-on requests as well as basic ones.
                MarketingState state = dbHandler.getMarketingState(mid);
                if (MarketingState.CANCELED.equals(state)) {
                    SmpLog.d("STaskHandler", mid, "already canceled. ignore this event");
                    return;
                }

                if (STask.MarketingAction.BASIC.equals(action)) {
                    // The state read here is passed along so that the sub-action can be checked
                    // against it without a second lookup.
                    handleMarketingBasicAction(context, mid, data, state);
                } else if (STask.MarketingAction.CLEAR.equals(action)) {
                    Marketing marketing = MarketingManager.getMarketing(context, mid);
                    marketing.clearDisplayedMarketing(context);
                } else if (STask.MarketingAction.CUSTOM_FEEDBACK.equals(action)) {
                    // A missing "custom_feedback" string ends the task without recording anything.
                    String feedback = data.getString("custom_feedback");
                    if (feedback == null) {
                        return;
                    }
                    FeedbackManager.addFeedback(context, mid, FeedbackEvent.CUSTOM_FEEDBACK, feedback);
                } else if (STask.MarketingAction.SCREEN_ON.equals(action)) {
                    handleScreenOn(context, mid, data);
                } else if (STask.MarketingAction.CHECK_NOTIFICATION_CLEARED.equals(action)) {
                    MarketingManager.checkNotificationCleared(context, mid);
                } else {
                    SmpLog.e("STaskHandler", mid, "handleAction error. invalid action : " + action);
                }
            } catch (InternalException$DBException | InternalException$InvalidArgumentException
                    | InternalException$NotSupportedTypeException | InternalException$WrongMarketingDataException
                    | InternalException$DisplayErrorDueToDoNotDisturbTimeException e) {
                // Exceptions from every branch, including those propagated out of the two helper
                // methods, end up here with the task's mid.
                MarketingManager.handleMarketingExceptions(e, context, mid);
            } finally {
                if (dbHandler != null) {
                    dbHandler.close();
                }
            }

        } else {
            // Common actions read only the action and the optional data Bundle; most of them
            // ignore the Bundle.
            STask.Action action = task.mAction;
            Bundle data = task.mData;

            if (STask.CommonAction.INITIALIZE.equals(action)) {
                // Init always re-runs the test mode check, unlike the boot and update branch,
                // which runs it only once.
                TestModeChecker.checkModeAndEnableLog(context);

                // persist the init options given by the app
                InitOptionsHolder initOptions = InitOptionsHolder.getInstance();
                PrefManager prefManager = PrefManager.getInstance(context);
                // Each option is persisted only when the app supplied it (non-null field), so
                // otherwise the value stored by an earlier init is kept. The stored value comes
                // from the context-aware getter, not from the raw field.
                if (initOptions.mAppId != null) {
                    String appId = initOptions.getAppId(context);
                    synchronized (prefManager) {
                        prefManager.putString("aid", appId);
                    }
                }
                if (initOptions.mOptInPolicy != null) {
                    prefManager.setOptinPolicy(initOptions.mOptInPolicy);
                }
                if (initOptions.mSppAppId != null) {
                    String sppAppId = initOptions.getSppAppId(context);
                    synchronized (prefManager) {
                        prefManager.putString("spp_app_id", sppAppId);
                    }
                }
                SmpConstants$PushModeForHkAndMo initPushMode = initOptions.mPushModeForHkAndMo;
                if (initPushMode != null) {
                    synchronized (prefManager) {
                        // The push mode is stored by its enum constant name.
                        prefManager.putString("push_mode", initPushMode.name());
                    }
                }

                SharedDataManager sharedDataManager = SharedMemoryVariableManager.getInstance(context);
                synchronized (sharedDataManager) {
                    // Each init resets the shared "is_data_cleared" flag to false.
                    sharedDataManager.putBoolean("is_data_cleared", false);
                }

                // only the tail of the push token is logged
                StringBuilder initLog = new StringBuilder("ptype:").append(prefManager.getPushType()).append(", token:");
                // Only the last five characters and the length of the token are logged. For
                // example, a 12-character token ending in "hijkl" logs as "...hijkl (12)". A token
                // shorter than five characters logs as "invalid", and a null or empty one as
                // "null".
                String pushToken = prefManager.getPushToken();
                String tokenLog;
                if (TextUtils.isEmpty(pushToken)) {
                    tokenLog = "null";
                } else {
                    int length = pushToken.length();
                    tokenLog = length < 5 ? "invalid" : "..." + pushToken.substring(length - 5, length) + " (" + length + ")";
                }
                SmpLog.hi("SmpInterfaceImpl", initLog.append(tokenLog).append(", ").append(initOptions.toString()).toString());

                // A process counts as main only if its pid matches this process and its name
                // equals the package name. If the ActivityManager or its process list is null, the
                // flag stays false and init stops here, so other processes only persist the
                // options above.
                ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                boolean isOnMainProcess = false;
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
                    if (list != null) {
                        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                            if (appProcess.pid == android.os.Process.myPid() && context.getPackageName().equals(appProcess.processName)) {
                                isOnMainProcess = true;
                                break;
                            }
                        }
                    }
                }
                if (!isOnMainProcess) {
                    SmpLog.i("SmpInterfaceImpl", "init but not on main process. do nothing.");
                    return;
                }

                PushHelper pushHelper = PushHelper.getInstance();
                synchronized (pushHelper) {
                    // Auto-init is off when the SPP force activation feature is present. Otherwise
                    // it is off if isHKMO() is true and the push mode is SPP_ONLY_MODE, or if
                    // isCN() is true, and on in every other case. For example, a device that is
                    // neither HKMO nor CN gets true.
                    boolean enableFcmAutoInit;
                    if (DeviceInfoUtil.hasSppForceActivationFeature()) {
                        enableFcmAutoInit = false;
                    } else {
                        SmpConstants$PushModeForHkAndMo pushModeForHkAndMo = InitOptionsHolder.getInstance().getPushModeForHkAndMo(context);
                        enableFcmAutoInit = !(PushHelper.isHKMO() && pushModeForHkAndMo == SmpConstants$PushModeForHkAndMo.SPP_ONLY_MODE)
                                && !DeviceInfoUtil.isCN();
                    }
                    if (enableFcmAutoInit) {
                        FcmInterface.enableFcmAutoInit();
                    }
                }

                // Until push registration is complete, init only migrates data and registers;
                // uploads and the follow-up tasks below run only on later inits, after
                // registration.
                if (!PushHelper.isPushRegComplete(context)) {
                    // one-time migration of ppmt data
                    synchronized (SmpInterfaceImpl.class) {
                        PrefManager migrationPref = PrefManager.getInstance(context);
                        boolean migrated;
                        synchronized (migrationPref) {
                            migrated = migrationPref.getBoolean("ppmt_migr");
                        }
                        if (!migrated) {
                            DBHandler dbHandler = DBHandler.open(context);
                            if (dbHandler != null) {
                                dbHandler.migratePpmtData(context);
                                dbHandler.close();
                            }
                            migrationPref.migratePpmtData(context);
                            synchronized (migrationPref) {
                                migrationPref.putBoolean("ppmt_migr", true);
                            }
                        }
                    }
                    synchronized (pushHelper) {
                        // Registration goes to SPP only when the register push type is exactly
                        // "spp"; any other value, including null, registers with FCM.
                        if (!"spp".equals(PushHelper.getRegisterPushType(context))) {
                            FcmInterface.register(context);
                        } else {
                            SppRegistrar.register(context);
                        }
                    }
                }else if (DeviceInfoUtil.hasSppForceActivationFeature()) {
                    // With force activation and completed registration, init only broadcasts
                    // success; no upload, compensation or acknowledgement work is started.
                    SmpBroadcastHelper.broadcastSmpInitSuccessForSppForceActivationFeature(context);
                } else {
                    try{
                        // When the push platform is switched, the method returns. The finally
                        // block still dispatches the compensation and feedback tasks, but the
                        // acknowledgement check below is skipped.
                        if (pushHelper.validateAndSwitchPushPlatform(context)) {
                            return;
                        }
                        // Devices limited to general push skip the client upload and broadcast
                        // success directly, with false as the flag.
                        if (!DeviceInfoUtil.isOnlySupportGeneralPush(context)) {
                            SmpInterfaceImpl.uploadClientsForInit(context);
                        } else {
                            SmpBroadcastHelper.broadcastSmpInitSuccess(context, false);
                        }
                    }finally {
                        // Incomplete marketings still being processed by the FCM service are not
                        // counted as lost. For example, 3 incomplete with 1 running dispatches a
                        // compensation task, while 2 incomplete with 2 running dispatches none.
                        int realtimeRunningCount = SharedMemoryVariableManager.getInstance(context).countRunningRealtimeMidsInFcmService();
                        if (MarketingManager.numberOfIncompletedMarketings(context) > realtimeRunningCount) {
                            STask compensationTask = new STask(STask.CommonAction.HANDLE_INCOMP_MARKETING_REQUESTS, null);
                            STaskDispatcher.dispatchOnService(context, compensationTask);
                        }

                        if (FeedbackManager.getExternalFeedbackDataCount(context) > 0) {
                            STask task1 = new STask(STask.CommonAction.UPLOAD_EXTERNAL_FEEDBACK, null);
                            STaskDispatcher.dispatchOnService(context.getApplicationContext(), task1);
                        }
                    }
                    // Reached only when validation neither switched platforms nor threw, since an
                    // exception from the try propagates after finally runs.
                    if (AckManager.hasAckDataToSend(context)) {
                        AckManager.dispatchSendAckTask(context);
                    }

                }
            } else if (STask.CommonAction.UPLOAD_CLIENTS.equals(action)) {
                DataManager.requestUploadClientsData(context);
            } else if (STask.CommonAction.SEND_ACK.equals(action)) {
                AckManager.sendAck(context);
            } else if (STask.CommonAction.HANDLE_INCOMP_MARKETING_REQUESTS.equals(action)) {
                MarketingManager.doIncompleteRequest(context);
            } else if (STask.CommonAction.SAVE_APP_USAGE.equals(action)) {
                // A null Bundle drops the usage save without logging.
                if (data == null) {
                    return;
                }
                UsageManager.saveAppUsage(context, data);
            } else if (STask.CommonAction.GDPR.equals(action)) {
                if(data == null){
                    return;
                }
                // Bundle.getString returns null for an absent key, so a null request id is passed
                // on as is.
                String requestId = data.getString("requestId");
                GDPRManager.requestGDPR(context, requestId, GDPRManager.GDPRRequestType.GET);
            } else if (STask.CommonAction.HANDLE_APP_UPDATE_EVENT.equals(action) ||
                    STask.CommonAction.HANDLE_BOOT_COMPLETED_EVENT.equals(action)) {
                // Test mode is checked here only if no earlier call set mTestModeChecked.
                if (!TestModeChecker.mTestModeChecked) {
                    TestModeChecker.checkModeAndEnableLog(context);
                }

                // Boot and app update share one path; this flag is the only difference and is used
                // only by MarketingManager.
                boolean isBootEvent = STask.CommonAction.HANDLE_BOOT_COMPLETED_EVENT.equals(action);
                PushHelper.getInstance().handleBootOrUpdateEvent();
                MarketingManager.handleBootOrUpdateEvent(context, isBootEvent);

                // Nothing more happens until the initial client upload has been done once.
                boolean uploaded = DataManager.isInitialUploadDone(context);
                if (uploaded) {
                    if (DeviceInfoUtil.hasSppForceActivationFeature()) {
                        SmpLog.i("DataManager", "do not proceed upload clients request. spp force activation mode");
                        return;
                    }
                    long expectedTime = DataManager.getAvailableUploadPeriod(context);
                    // If the allowed upload time has passed, the upload starts now; otherwise an
                    // alarm is set for that time. For example, with now at 5000 and expectedTime
                    // at 8000, an alarm is set for 8000.
                    if (System.currentTimeMillis() >= expectedTime) {
                        DataManager.triggerUploadClientsNow(context, true);
                    } else {
                        DataManager.setUploadClientsAlarm(context, expectedTime);
                    }
                }
            } else if (STask.CommonAction.DEACTIVATE.equals(action)) {
                // Preferences are cleared before the database is opened, so if the open fails, the
                // preferences are gone but the database rows remain.
                PrefManager.getInstance(context).removeData();
                DBHandler dbHandler = DBHandler.open(context);
                if (dbHandler == null) {
                    SmpLog.e("DataManager", "deactivate. fail to delete db. dbHandler is null");
                    return;
                }
                dbHandler.deleteAll();
                dbHandler.close();

            } else if (STask.CommonAction.FCM_SERVICE_COMPLEMENTARY_EVENT.equals(action)) {
                // While realtime mids are still running in the FCM service, this task reschedules
                // itself instead of handling incomplete requests, which could overlap that work.
                int realtimeRunningCount = SharedMemoryVariableManager.getInstance(context).countRunningRealtimeMidsInFcmService();
                if (realtimeRunningCount > 0) {
                    PrefManager prefManager = PrefManager.getInstance(context);
                    int fcmServiceRetryCount = prefManager.getFcmServiceRetryCount();
                    SmpLog.i("STaskHandler", "FcmService complementary retry count : " + fcmServiceRetryCount);
                    // Retries are limited to three, counted in preferences. For example, a count
                    // of 0 stores 1 and sets an alarm 1200000 ms (20 minutes) ahead; once the
                    // count reaches 3, only a log line is written.
                    if (fcmServiceRetryCount < 3) {
                        int nextRetryCount = fcmServiceRetryCount + 1;
                        synchronized (prefManager) {
                            // putInteger takes the value first and the key second.
                            prefManager.putInteger(nextRetryCount, "fcm_service_retry_count");
                        }
                        STask complementaryTask = new STask(STask.CommonAction.FCM_SERVICE_COMPLEMENTARY_EVENT, null);
                        STaskDispatcher.setDispatchAlarm(context, complementaryTask, System.currentTimeMillis() + 1200000L, 0);
                    } else {
                        SmpLog.i("STaskHandler", "over FcmService complementary retry count");
                    }
                } else {
                    // With nothing running in the FCM service, incomplete marketing requests are
                    // handed to a new task instead of being processed inline.
                    STask task1 = new STask(STask.CommonAction.HANDLE_INCOMP_MARKETING_REQUESTS, null);
                    STaskDispatcher.dispatchOnService(context, task1);
                }
            } else if (STask.CommonAction.UPLOAD_EXTERNAL_FEEDBACK.equals(action)) {
                FeedbackManager.sendExternalFeedbacks(context);
            } else {
                SmpLog.e("STaskHandler", "handleCommonAction. invalid action : " + action);
            }
        }
    }

    /**
     * Works in two passes: the first switch only checks that the sub-action fits the stored state,
     * and the second does the work. Both "download_res" and "deliver" need INCOMP_RESOURCE,
     * "get_marketing_status" needs INCOMP_GET_STATUS_API, and "display" needs INCOMP_DISPLAY. A
     * missing sub-action defaults to "" and, like any unknown value, fails the check.
     */
    public static void handleMarketingBasicAction(Context context, String mid, Bundle data, MarketingState state)
            throws InternalException$DBException, InternalException$InvalidArgumentException
            , InternalException$NotSupportedTypeException, InternalException$WrongMarketingDataException
            , InternalException$DisplayErrorDueToDoNotDisturbTimeException {
        if (data == null) {
            SmpLog.e("STaskHandler", mid, "handleMarketingBasicAction error. data is null");
            return;
        }

        boolean isSupportedState = false;
        String marketingAction = data.getString("marketing_sub_action", "");
        switch (marketingAction) {
            case "download_res":
            case "deliver":
                if (MarketingState.INCOMP_RESOURCE.equals(state)) {
                    isSupportedState = true;
                }
                break;
            case "get_marketing_status":
                if (MarketingState.INCOMP_GET_STATUS_API.equals(state)) {
                    isSupportedState = true;
                }
                break;
            case "display":
                if (MarketingState.INCOMP_DISPLAY.equals(state)) {
                    isSupportedState = true;
                }
                break;
        }
        // A rejected sub-action or state returns after an info log, with no exception and no debug
        // feedback.
        if (!isSupportedState) {
            SmpLog.i("STaskHandler", mid, "invalid state:" + state);
            return;
        }


        switch (marketingAction) {
            case "download_res":
                Marketing marketing = MarketingManager.getMarketing(context, mid);
                marketing.requestDownloadResource(context);
                break;
            case "get_marketing_status":
                marketing = MarketingManager.getMarketing(context, mid);
                marketing.requestGetMarketingStatus(context);
                break;
            case "deliver":
                // Bundle.getInt returns 0 for an absent "display_id"; the two strings may be null.
                String msgType = data.getString("msg_type");
                String userData = data.getString("userdata");
                int displayId = data.getInt("display_id");
                // Exceptions from "deliver" are caught here rather than passed to handle, so the
                // cleanup of outdated marketings and unused resources still runs after a failed
                // delivery.
                try{
                    marketing = MarketingManager.getMarketing(context, mid, msgType, userData, displayId);
                    marketing.requestDownloadResource(context);
                }catch (InternalException$DBException | InternalException$InvalidArgumentException| InternalException$NotSupportedTypeException
                        |InternalException$WrongMarketingDataException|InternalException$DisplayErrorDueToDoNotDisturbTimeException e) {
                    MarketingManager.handleMarketingExceptions(e, context, mid);
                }

                MarketingManager.deleteOverDatedMarketings(context);
                MarketingManager.deleteUnusedResources(context);
                break;
            case "display":
                // A missing "is_first_display" flag reads as false.
                boolean isFirstDisplay = data.getBoolean("is_first_display");
                marketing = MarketingManager.getMarketing(context, mid);
                marketing.displayMarketing(context, isFirstDisplay);
                break;
        }
        // Debug feedback is recorded only after a validated sub-action finished without throwing;
        // exceptions from the other cases propagate to handle and skip it.
        DebugDataManager.addFeedback(context, data, mid, true);
    }

    /**
     * "listening_start" either fires at once or waits for the user to unlock the device. In both
     * cases it leads to "screen_on_fired" (directly or through the receiver), which forces display
     * or the status request. Any other sub-action is ignored.
     */
    public static void handleScreenOn(Context context, String mid, Bundle data)
            throws InternalException$DBException, InternalException$InvalidArgumentException
            , InternalException$NotSupportedTypeException, InternalException$WrongMarketingDataException
            , InternalException$DisplayErrorDueToDoNotDisturbTimeException {
        if (data == null) {
            SmpLog.e("STaskHandler", mid, "handleScreenOn error. data is null");
            return;
        }

        String marketingAction = data.getString("marketing_sub_action", "");
        switch (marketingAction) {
            case "listening_start": // register receiver
                // Absent hour or minute keys read as 0, so a missing window becomes 00:00.
                TimeUtil.Time startTime = new TimeUtil.Time(data.getInt("display_start_hour"),
                        data.getInt("display_start_min"));
                TimeUtil.Time endTime = new TimeUtil.Time(data.getInt("display_end_hour"),
                        data.getInt("display_end_min"));
                TimeUtil.Time doNotDisturbStartTime = new TimeUtil.Time(data.getInt("dnd_start_hour"),
                        data.getInt("dnd_start_min"));
                TimeUtil.Time doNotDisturbEndTime = new TimeUtil.Time(data.getInt("dnd_end_hour"),
                        data.getInt("dnd_end_min"));
                long endDateMillis = data.getLong("screen_on_end_time");
                ScreenOnController controller;
                // The shared controller is created lazily under the class lock, so concurrent
                // tasks get the same instance.
                synchronized (ScreenOnController.class) {
                    if (ScreenOnController.sController == null) {
                        ScreenOnController.sController = new ScreenOnController();
                    }
                    controller = ScreenOnController.sController;
                }
                // The controller lock covers the expiry check, the map update and the receiver
                // registration, so two mids cannot both see an empty map and register twice.
                synchronized (controller) {
                    // An end time already in the past drops the request; for example, an end of
                    // 1000 ms with the current time later than that skips listening.
                    if (endDateMillis < System.currentTimeMillis()) {
                        SmpLog.i("ScreenOnController", mid, "already screen on end time. skip screen on listening");
                        return;
                    }
                    // If no PowerManager is available, the screen is assumed to be on and only the
                    // time windows decide.
                    boolean isScreenOn = true;
                    if (context != null) {
                        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        if (pm != null) {
                            isScreenOn = pm.isInteractive();
                        }
                    }
                    if (isScreenOn) {
                        // When the screen is on and the windows allow display now, a
                        // "screen_on_fired" task is dispatched instead of registering a receiver,
                        // and the mid is not added to the map.
                        if (ScreenOnController.canDisplayNow(startTime, endTime, doNotDisturbStartTime, doNotDisturbEndTime)) {
                            SmpLog.i("ScreenOnController", mid, "already screen on. create screen on event");
                            Bundle screenOnExtra = new Bundle();
                            screenOnExtra.putString("marketing_sub_action", "screen_on_fired");
                            SMarketingTask task = new SMarketingTask(STask.MarketingAction.SCREEN_ON, screenOnExtra, mid);
                            STaskDispatcher.dispatchOnService(context, task);
                            return;
                        }
                    }

                    SmpLog.i("ScreenOnController", mid, "start checking screen on event");
                    ScreenOnController.TimeData timeData = new ScreenOnController.TimeData();
                    timeData.displayTimeStart = startTime;
                    timeData.displayTimeEnd = endTime;
                    timeData.doNotDisturbTimeStart = doNotDisturbStartTime;
                    timeData.doNotDisturbTimeEnd = doNotDisturbEndTime;
                    timeData.screenOnEndTime = endDateMillis;
                    // The map is keyed by mid, so a repeated request for the same mid replaces its
                    // time windows.
                    controller.mScreenOnMap.put(mid, timeData);

                    // The receiver is registered only when the map holds exactly one entry after
                    // the put; more than one entry means a receiver was already registered for an
                    // earlier mid.
                    if (controller.mScreenOnMap.size() > 1) {
                        return;
                    }
                    SmpLog.i("ScreenOnController", "register screenOnReceiver");
                    IntentFilter filter = new IntentFilter();
                    // ACTION_USER_PRESENT is broadcast when the user is present after the device
                    // wakes, typically after unlocking.
                    filter.addAction(Intent.ACTION_USER_PRESENT);
                    // From API 33 an export flag can be passed to registerReceiver, and
                    // RECEIVER_EXPORTED is given there; older versions use the two-argument form.
                    // The application context is used so that the registration is tied to the
                    // application context rather than to the caller.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.getApplicationContext().registerReceiver(controller.mScreenOnReceiver, filter, Context.RECEIVER_EXPORTED);
                    } else {
                        context.getApplicationContext().registerReceiver(controller.mScreenOnReceiver, filter);
                    }
                }

                break;
            case "screen_on_fired":// catch broadcast
                Marketing marketing = MarketingManager.getMarketing(context, mid);
                String marketingMid = marketing.mMid;
                SmpLog.i("Marketing", marketingMid, "force display");
                // The expected display time is set to now before the state is read, so the later
                // display or status request sees a display time that is already due.
                marketing.setExpectedDisplayTime(context, System.currentTimeMillis());
                DBHandler dbHandler = DBHandler.open(context);
                if (dbHandler == null) {
                    SmpLog.e("Marketing", marketingMid, "forceDisplay. db open fail");
                    // A database open failure is thrown rather than only logged, so handle routes
                    // it to MarketingManager.handleMarketingExceptions.
                    throw new InternalException$DBException();
                }
                MarketingState state = dbHandler.getMarketingState(marketingMid);
                dbHandler.close();
                // Only the two incomplete states act: a pending status request is sent, and a
                // pending display is shown as a first display. Any other state is only logged.
                if (MarketingState.INCOMP_GET_STATUS_API.equals(state)) {
                    marketing.requestGetMarketingStatus(context);
                } else if (MarketingState.INCOMP_DISPLAY.equals(state)) {
                    marketing.displayMarketing(context, true);
                } else {
                    SmpLog.w("Marketing", "forceDisplay. state not supported : " + state);
                }
                break;
            default:

                break;
        }
    }

}
