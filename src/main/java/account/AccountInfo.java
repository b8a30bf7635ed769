package account;

/**
 * The signed-in Samsung account: its email and GUID.
 */
public class AccountInfo {

    private final String mEmail;
    private final String mGuid;

    public AccountInfo(String email, String guid) {
        mEmail = email;
        mGuid = guid;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getGuid() {
        return mGuid;
    }
}
