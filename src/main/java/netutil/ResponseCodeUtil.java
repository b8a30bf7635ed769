package netutil;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

/**
 * Reads a call's response code.
 */
public class ResponseCodeUtil {

    /** whether the call got a 2xx answer (false for no code and for the SDK's own negative codes) */
    public static boolean isSuccess(RetroResponseCode code) {
        return code != null && code.statusCode != null && code.statusCode >= 200 && code.statusCode < 300;
    }
}
