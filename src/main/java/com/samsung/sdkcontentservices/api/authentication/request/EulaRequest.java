package com.samsung.sdkcontentservices.api.authentication.request;

/** The user's answer to the end-user licence agreement. */
public class EulaRequest {
    private final boolean accepted;

    public EulaRequest(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
