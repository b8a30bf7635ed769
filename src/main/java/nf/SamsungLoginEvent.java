package nf;

import com.sec.android.milksdk.core.models.AccountDetails;
import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * Posted (sticky) when a user has signed in with a Samsung account, with the account's profile.
 */
public class SamsungLoginEvent extends BaseEvent {

    /** The Samsung account signed in with. */
    public static class SamsungAccount {

        private final AccountDetails mProfile;

        public SamsungAccount(AccountDetails profile) {
            mProfile = profile;
        }

        public AccountDetails getProfile() {
            return mProfile;
        }
    }

    private final SamsungAccount mAccount;

    public SamsungLoginEvent(SamsungAccount account) {
        mAccount = account;
    }

    public SamsungAccount getAccount() {
        return mAccount;
    }
}
