package account;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * Posted when the user's auth token changed, with what the token says (the site it is for).
 */
public class AuthTokenEvent extends BaseEvent {

    /** What an auth token says. */
    public static class TokenData {

        private final String mSiteId;

        public TokenData(String siteId) {
            mSiteId = siteId;
        }

        public String getSiteId() {
            return mSiteId;
        }
    }

    private final TokenData mTokenData;

    public AuthTokenEvent(TokenData tokenData) {
        mTokenData = tokenData;
    }

    public TokenData getTokenData() {
        return mTokenData;
    }
}
