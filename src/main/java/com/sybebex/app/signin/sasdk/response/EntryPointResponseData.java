/*
 * Gson model of the entry point response: nine string fields, each filled from the JSON key named
 * in its annotation and left null when that key is absent. Eight of them have getters, and acsChnl
 * is read only by toString.
 */
package com.sybebex.app.signin.sasdk.response;

import com.google.gson.annotations.SerializedName;

/**
 * Get response object of entry point API
 */
public class EntryPointResponseData
{
    /**
     * The annotation value, not the field name, must match the JSON key, so renaming the field is
     * harmless but changing the value breaks parsing.
     */
    @SerializedName(value = "signInURI")
    private String mSignInURI;

    @SerializedName(value = "signOutURI")
    private String mSignOutURI;

    @SerializedName(value = "signUpURI")
    private String mSignUpURI;

    @SerializedName(value = "confirmPasswordURI")
    private String mConfirmPasswordURI;

    @SerializedName(value = "changePasswordURI")
    private String mChangePasswordURI;

    @SerializedName(value = "acsChnl")
    private String mAcsChnl;

    @SerializedName(value = "pkiPublicKey")
    private String mPkiPublicKey;

    @SerializedName(value = "chkDoNum")
    private String mChkDoNum;

    /**
     * Typed as String, so a caller that needs a number must parse it.
     */
    @SerializedName(value = "pbeKySpcIters")
    private String mPbeKySpcIters;

    // Getter methods
    public final String getSignInURI()
    {
        return mSignInURI;
    }

    public final String getSignOutURI()
    {
        return mSignOutURI;
    }

    public final String getSignUpURI()
    {
        return mSignUpURI;
    }

    public final String getConfirmPasswordURI()
    {
        return mConfirmPasswordURI;
    }

    public final String getChangePasswordURI()
    {
        return mChangePasswordURI;
    }

    public final String getPbeKySpcIters()
    {
        return mPbeKySpcIters;
    }

    public final String getChkDoNum()
    {
        return mChkDoNum;
    }

    public final String getPkiPublicKey()
    {
        return mPkiPublicKey;
    }

    @Override
    public final String toString()
    {
        // Lists all nine fields, including the public key, in an order unlike their declarations;
        // missing fields print as "null".
        return "signOutURI : " + mSignOutURI +
                " chkDoNum : " + mChkDoNum +
                " signInURI : " + mSignInURI +
                " acsChnl : " + mAcsChnl +
                " confirmPasswordURI : " + mConfirmPasswordURI +
                " signUpURI : " + mSignUpURI +
                " pkiPublicKey : " + mPkiPublicKey +
                " changePasswordURI : " + mChangePasswordURI +
                " pbeKySpcIters : " + mPbeKySpcIters;
    }
}
