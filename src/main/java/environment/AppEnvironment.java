package environment;

/**
 * What the running app is: its app id (sent as x-ecom-app-id) and whether it runs as an in-store
 * endless-aisle kiosk.
 */
public class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private String mAppId;
    private boolean mEndlessAisle;

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public synchronized String getAppId() {
        return mAppId;
    }

    public synchronized void setAppId(String appId) {
        mAppId = appId;
    }

    public synchronized boolean isEndlessAisle() {
        return mEndlessAisle;
    }

    public synchronized void setEndlessAisle(boolean endlessAisle) {
        mEndlessAisle = endlessAisle;
    }
}
