/*
 * Sign-in result holding both tokens, their expiry, a reporting id and the next steps. klone makes
 * an independent copy by writing this object to JSON and reading it back, so the copy shares no
 * nested objects such as the Date or the next steps.
 */
package com.samsung.sdkcontentservices.api.authentication.response;

import com.samsung.sdkcontentservices.api.retrofit.CustomGsonConverterFactory;

import java.util.Date;

/** The content services' sign-in: tokens, their expiry and the steps still due. */
public class SamsungAuthResponse {
    private String oAuthToken;
    private String refreshToken;
    private Date expiryDate;
    private String customerReportingId;
    private NextAuthStepsResult nextSteps;

    public String getoAuthToken() {
        return oAuthToken;
    }

    public void setoAuthToken(String oAuthToken) {
        this.oAuthToken = oAuthToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCustomerReportingId() {
        return customerReportingId;
    }

    public void setCustomerReportingId(String customerReportingId) {
        this.customerReportingId = customerReportingId;
    }

    public NextAuthStepsResult getNextSteps() {
        return nextSteps;
    }

    public void setNextSteps(NextAuthStepsResult nextSteps) {
        this.nextSteps = nextSteps;
    }

    /** A deep copy. */
    public SamsungAuthResponse klone() {
        // The same factory Gson writes and reads the copy, so the date format matches in both
        // directions and expiryDate survives the round trip.
        CustomGsonConverterFactory factory = CustomGsonConverterFactory.create();
        return factory.getGson().fromJson(factory.getGson().toJson(this), SamsungAuthResponse.class);
    }
}
