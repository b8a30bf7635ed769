/*
 * Holds one signed-in account's identity, tokens, country code and server URLs, with Gson
 * annotations that map each field to a JSON key identical to its field name. Both constructors
 * mark the account deletable, and toString renders a multi-line text dump of most fields.
 */
package com.samsung.ecomm.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountDetails {

  @SerializedName("mEmail")
  @Expose
  private String mEmail;

  @SerializedName("mName")
  @Expose
  private String mName;

  @SerializedName("mAccessToken")
  @Expose
  private String mAccessToken;

  @SerializedName("mRefeshToken")
  @Expose
  private String mRefeshToken;

  @SerializedName("mGUID")
  @Expose
  private String mGUID;

  @SerializedName("mCountryCode")
  @Expose
  private String mCountryCode;

  @SerializedName("mIsActive")
  @Expose
  private boolean mIsActive;

  @SerializedName("mIsDeletable")
  @Expose
  private boolean mIsDeletable;

  @SerializedName("mAuthServerUrl")
  @Expose
  private String mAuthServerUrl;

  @SerializedName("mApiServerUrl")
  @Expose
  private String mApiServerUrl;

  /**
   * Gson calls a no-arg constructor before filling fields, so these defaults (inactive, deletable)
   * survive for any key missing from the JSON.
   */
  public AccountDetails() {
    mIsActive = false;
    mIsDeletable = true;
  }

  /**
   * Leaves both server URLs null, and mIsDeletable is always true here because it is not a
   * parameter.
   */
  public AccountDetails(
      String email, String name, String accessToken, String refershToken, String guid,
      String countryCode, boolean active) {
    mEmail = email;
    mName = name;
    mAccessToken = accessToken;
    mRefeshToken = refershToken;
    mGUID = guid;
    mIsActive = active;
    mCountryCode = countryCode;
    mIsDeletable = true;
  }

  @Override
  public String toString() {
    // mName is left out of the output, and null fields print as the text null.
    String result = "";
    result += "\nEmail        : " + mEmail + "\n";
    result += "mIsActive     : " + mIsActive + "\n";
    result += "mIsDeletable  : " + mIsDeletable + "\n";
    result += "mAccessToken  : " + mAccessToken + "\n";
    result += "mRefeshToken  : " + mRefeshToken + "\n";
    result += "mGUID         : " + mGUID + "\n";
    result += "mCountryCode  : " + mCountryCode + "\n";
    result += "AuthServerUrl : " + mAuthServerUrl + "\n";
    result += "ApiServerUrl  : " + mApiServerUrl + "\n";

    return result;
  }
}
