package ed;

/**
 * The reply of a partner API call (referral, SSO) that a response event carries to its
 * subscribers: the HTTP code (-1 when no reply came), the parsed body, and the error text of a
 * failed call.
 */
public class ApiResponse<T> {

    public int code = -1;
    public T result;
    public String error;

    public boolean isSuccessful() {
        return code >= 200 && code < 300 && error == null;
    }
}
