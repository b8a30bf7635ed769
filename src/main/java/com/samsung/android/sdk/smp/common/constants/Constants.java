package com.samsung.android.sdk.smp.common.constants;

public final class Constants {

    /**
     * Time delay - should prevent multiple requests.
     */
    public static final long DO_INCOMP_REQUEST_PREVENT_MILLIS = 300000;         //5min

    /**
     * deadline for the retry feedbacks.
     */
    public static final long FEEDBACK_RETRY_DEADLINE_MILLIS = 432000000;        //5day

    /**
     * All values are milliseconds. For example, 1,200,000 ms is 20 minutes and 1,800,000 ms is 30
     * minutes.
     */
    public static final long FCM_SERVICE_COMPLEMENTARY_MILLIS = 1200000;        //20min

    public static final long UPLOAD_ALARM_FOR_INIT_MILLIS = 180000;             //3min
    public static final long ACK_RETRY_DELAY_MILLIS = 1800000;                  //30min
    public static final long UPLOAD_RETRY_DELAY_MILLIS = 180000;                //3min
}
