package appmode;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * The outcome of an app mode switch request: done (its syncs complete), or refused.
 */
public class AppModeSwitchResultEvent extends BaseEvent {

    public enum Result {
        Succeeded,
        RejectConcurrentRequest,
        RejectDisabled
    }

    private final AppModeSwitchRequest mRequest;
    private final Result mResult;

    public AppModeSwitchResultEvent(AppModeSwitchRequest request, Result result) {
        mRequest = request;
        mResult = result;
    }

    public AppModeSwitchRequest getRequest() {
        return mRequest;
    }

    public Result getResult() {
        return mResult;
    }
}
