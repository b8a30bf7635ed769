package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * What the activity form of {@link HandCam#create} hands its result handler: the HandCam, the
 * library's refusal (an error with its name and message), or an exception of the caller's transforms.
 */
@Keep
@KeepPublicClassMembers
public abstract class HandCamResult {
    private HandCamResult() {
    }

    public static final class Success extends HandCamResult {
        public final HandCam handcam;

        Success(HandCam handcam) {
            this.handcam = handcam;
        }
    }

    public static final class Error extends HandCamResult {
        public final ErrorInfo error;

        Error(Throwable throwable) {
            error = new ErrorInfo(throwable.getClass().getSimpleName(), throwable.getMessage());
        }
    }

    public static final class Exception extends HandCamResult {
        public final Throwable exception;

        Exception(Throwable exception) {
            this.exception = exception;
        }
    }

    /** A refusal: the failure's type name and message. */
    public static final class ErrorInfo {
        public final String name;
        public final String message;

        ErrorInfo(String name, String message) {
            this.name = name;
            this.message = message;
        }
    }
}
