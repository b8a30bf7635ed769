package reporting;

/**
 * What became of one event a network component handled: its category, its name and the server's
 * error, if any.
 */
public class EventReport {

    private final String mCategory;
    private final String mEventName;
    private Integer mErrorCode;
    private String mErrorMessage;

    public EventReport(String category, String eventName) {
        mCategory = category;
        mEventName = eventName;
    }

    public void setError(Integer code, String message) {
        mErrorCode = code;
        mErrorMessage = message;
    }

    /** whether the server reported an error */
    public boolean hasError() {
        return mErrorCode != null || mErrorMessage != null;
    }

    @Override
    public String toString() {
        return mCategory + " " + mEventName + (hasError() ? " error " + mErrorCode + ": " + mErrorMessage : " ok");
    }
}
