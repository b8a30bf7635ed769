/*
 * Gson request body for authentication, carrying app, user, token, app version and account
 * identifiers. The version field has no SerializedName and decides which fields equals compares:
 * for "v3" only app ID, app version and OAuth token count, otherwise all five serialized fields
 * do. toString leaves out appVersion and version.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomAuthRequestPayload {

    @SerializedName("unique_app_id")
    public String uniqueAppId;

    //Not needed for v3
    @SerializedName("unique_user_id")
    public String uniqueUserId;

    @SerializedName("oauth_token")
    public String oauthToken;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("samsung_account_guid")
    public String samsungAccountGuid;

    //Version of ecom payload to use request with.
    public String version;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EcomAuthRequestPayload)) {
            return false;
        }
        EcomAuthRequestPayload p = (EcomAuthRequestPayload) o;

        // The versions must be both null or equal; for example null against "v3" returns false
        // here.
        if (p.version == null && this.version != null ||
                this.version == null && p.version != null ||
                p.version != null && !p.version.equals(this.version)) {
            return false;
        }

        // For "v3", uniqueUserId and samsungAccountGuid are ignored, so two payloads differing
        // only in those fields are equal.
        if ("v3".equals(version)) {
            // uniqueAppId and appVersion are compared by calling equals on this instance's values,
            // so this instance needs both set; oauthToken may be null on both sides.
            return uniqueAppId.equals(p.uniqueAppId) &&
                    appVersion.equals(p.appVersion) &&
                    (oauthToken == null ? p.oauthToken == null : oauthToken.equals(p.oauthToken));
        }
        // Any other version, null included, compares all five fields; each of the three optional
        // ones matches when both sides are null.
        return uniqueAppId.equals(p.uniqueAppId) &&
                (uniqueUserId == null ? p.uniqueUserId == null : uniqueUserId.equals(p.uniqueUserId)) &&
                appVersion.equals(p.appVersion) &&
                (oauthToken == null ? p.oauthToken == null : oauthToken.equals(p.oauthToken)) &&
                (samsungAccountGuid == null ? p.samsungAccountGuid == null : samsungAccountGuid.equals(p.samsungAccountGuid));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "uniqueAppId='" + uniqueAppId + '\'' +
                ", uniqueUserId='" + uniqueUserId + '\'' +
                ", oauthToken='" + oauthToken + '\'' +
                ", samsungAccountGuid='" + samsungAccountGuid + '\'' +
                '}';
    }
}
