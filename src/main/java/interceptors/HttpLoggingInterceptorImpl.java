package interceptors;

import logging.Logger2;
import nd.HttpLoggingInterceptor;

/**
 * The app's HTTP log: the network library's logging interceptor, writing through the app's log.
 */
public class HttpLoggingInterceptorImpl extends HttpLoggingInterceptor {

    @Override
    public void log(String tag, String message, Throwable throwable) {
        if (throwable != null) {
            Logger2.error(tag, message, throwable);
        } else {
            Logger2.debug(tag, message);
        }
    }
}
