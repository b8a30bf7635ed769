package com.samsung.ecom.net.util.retro;

public interface RetrofitConstants {

  // asks the logcat interceptor to suppress the response body
  String HEADER_LOGCAT_SUPPRESS_RESPONSE_BODY = Parts.HEADER_KEY_LOGCAT + Parts.HEADER_SEPARATOR +  Parts.HEADER_VALUE_LOGCAT_SUPPRESS_BODY;
  // custom-tag headers for error tracking
  String HEADER_REPORT_ERROR_TO_USERPROFILE = Parts.HEADER_KEY_REPORT_TO_USERPROFILE + Parts.HEADER_SEPARATOR +  Parts.HEADER_VALUE_ERROR_TRACKING_OK_HTTP;
  String HEADER_REPORT_ERROR_TO_USERPROFILE_SUPPRESS_REQUEST_BODY = Parts.HEADER_KEY_REPORT_TO_USERPROFILE + Parts.HEADER_SEPARATOR +  Parts.HEADER_VALUE_ERROR_TRACKING_OK_HTTP_SUPPRESS_REQUEST_BODY;

  // keys and values the custom headers are built from
  interface Parts
  {
    /**
     * The separator includes the trailing space of the "Name: value" form.
     */
    String HEADER_SEPARATOR = ": ";
    String HEADER_KEY_LOGCAT = "LogcatLog";
    String HEADER_KEY_REPORT_TO_USERPROFILE = "ReportErrorToUserProfile";
    String HEADER_VALUE_LOGCAT_SUPPRESS_BODY = "SuppressResponseBody";
    String HEADER_VALUE_ERROR_TRACKING_OK_HTTP = "HttpLoggingInterceptor";
    String HEADER_VALUE_ERROR_TRACKING_OK_HTTP_SUPPRESS_REQUEST_BODY = "OkHttpSuppressRequestBody";
  }
}
