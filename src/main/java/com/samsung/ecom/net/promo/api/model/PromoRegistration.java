/*
 * Carries a person's name, postal address and phone number, which Gson turns into a JSON object
 * keyed by the @SerializedName strings. The public constructor fills every field except mDob. mDob
 * is a public mutable field, so it has to be assigned directly before serialization. The private
 * no-argument constructor gives Gson an instance with all fields null, which it fills by
 * reflection when parsing. After construction, values are read only through getters, and toString
 * lists every field except mDob.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class PromoRegistration implements OptionalAttribute {
    @SerializedName("address")
    private final String mAddress;
    @Optional
    @SerializedName("AptOrSuite")
    private final String mAptOrSuite;
    @SerializedName("city")
    private final String mCity;
    @SerializedName("dob")
    public String mDob;
    @SerializedName("firstName")
    private final String mFirstName;
    @SerializedName("lastName")
    private final String mLastName;
    @Optional
    @SerializedName("state")
    private final String mState;
    @SerializedName("phone")
    private final String mPhone;
    @SerializedName("zip")
    private final String mZip;

    public PromoRegistration(String firstName, String lastName, String address, String aptOrSuite,
                             String city, String state, String zip, String phone) {
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mAddress = address;
        this.mAptOrSuite = aptOrSuite;
        this.mCity = city;
        this.mState = state;
        this.mZip = zip;
        this.mPhone = phone;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAptOrSuite() {
        return mAptOrSuite;
    }

    public String getCity() {
        return mCity;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getState() {
        return mState;
    }

    public String getZip() {
        return mZip;
    }

    @Override
    public String toString() {
        return "PromoRegistration{" +
                "firstName='" + mFirstName + '\'' +
                ", lastName='" + mLastName + '\'' +
                ", address='" + mAddress + '\'' +
                ", aptOrSuite='" + mAptOrSuite + '\'' +
                ", city='" + mCity + '\'' +
                ", state='" + mState + '\'' +
                ", zip='" + mZip + '\'' +
                ", phone='" + mPhone + '\'' +
                '}';
    }

    private PromoRegistration() {
        this(null, null, null, null, null, null, null, null);
    }
}
