/*
 * Sign-in request body built through its Builder. The builder writes the private fields directly,
 * which a nested class is allowed to do, and the getters only read them.
 */
package com.samsung.sdkcontentservices.api.authentication.request;

import com.samsung.sdkcontentservices.model.DeviceIdentifiers;
import com.samsung.sdkcontentservices.utils.DeviceUtils;

/** Signs the user in to the content services with the account's SSO token. */
public class SamsungAuthRequest {
    private DeviceIdentifiers deviceIdentifiers;
    private String userGuid;
    private String ssoAuthToken;

    public DeviceIdentifiers getDeviceIdentifiers() {
        return deviceIdentifiers;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public String getSsoAuthToken() {
        return ssoAuthToken;
    }

    public static class Builder {
        private final SamsungAuthRequest request = new SamsungAuthRequest();

        /** Sends this device's identifiers with the request. */
        public Builder setDeviceIdentifiers() {
            // The identifiers are read from the device when this method runs, not when build()
            // runs.
            request.deviceIdentifiers = DeviceUtils.createDeviceIdentifiers();
            return this;
        }

        public Builder setGUID(String guid) {
            request.userGuid = guid;
            return this;
        }

        public Builder setSSOAuthToken(String token) {
            request.ssoAuthToken = token;
            return this;
        }

        /**
         * Each call returns the same instance, so setters called after build() still change a
         * request that was already handed out.
         */
        public SamsungAuthRequest build() {
            return request;
        }
    }
}
