package co.ixleza.sdk;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * This object contains methods to detect network errors.
 */
public final class NetworkErrors {

    /**
     * The only instance; the private constructor prevents others.
     */
    public static final NetworkErrors INSTANCE = new NetworkErrors();

    private NetworkErrors() {}

    /**
     * Recognizes errors that might indicate network unavailability.
     */
    public final boolean isNetworkError(Throwable throwable) {

        // Only timeouts, unknown hosts and refused connections count, including their subclasses.
        // Null returns false.
        return throwable instanceof SocketTimeoutException ? true : throwable instanceof UnknownHostException ? true : throwable instanceof ConnectException;
    }
}
