package res;

import com.samsung.ecomm.R;

/**
 * The app resources the core SDK's code names: the id of the notification channel its pushes are
 * shown in, the app's name (in the ecom agent string) and the texts of a failed token fetch.
 */
public final class AppResources {

    public static final int NOTIFICATION_CHANNEL_ID = R.string.default_channel_id;
    public static final int app_name = R.string.app_name;
    public static final int tokenError = R.string.ecom_token_error;
    public static final int tokenErrorMessage = R.string.ecom_token_error_message;
    public static final int REFERRAL_FAILED_MSG = R.string.deeplink_referral_failed;
    public static final int ALREADY_EPP_MSG = R.string.deeplink_already_epp;
    public static final int STORE_JOINED_FORMAT = R.string.deeplink_store_joined_format;
    public static final int REFERRAL_SUCCESS_MSG = R.string.deeplink_referral_success;

    private AppResources() {
    }
}
