package account;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * Posted (sticky) when a user has signed in, with the account.
 */
public class LoginEvent extends BaseEvent {

    /** The account signed in with. */
    public static class LoginAccount {

        private final AccountInfo mAccountInfo;

        public LoginAccount(AccountInfo accountInfo) {
            mAccountInfo = accountInfo;
        }

        public AccountInfo getAccountInfo() {
            return mAccountInfo;
        }
    }

    private final LoginAccount mAccount;

    public LoginEvent(LoginAccount account) {
        mAccount = account;
    }

    public LoginAccount getAccount() {
        return mAccount;
    }
}
