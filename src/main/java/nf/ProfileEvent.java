package nf;

import com.sec.android.milksdk.core.models.AccountDetails;
import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * The signed-in account's profile as last read (null when no account is signed in).
 */
public class ProfileEvent extends BaseEvent {

    private final AccountDetails mProfile;

    public ProfileEvent(AccountDetails profile) {
        mProfile = profile;
    }

    public AccountDetails getProfile() {
        return mProfile;
    }
}
