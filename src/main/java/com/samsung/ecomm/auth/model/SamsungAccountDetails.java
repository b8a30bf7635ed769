/*
 * Maps a JSON account response, keyed with snake_case and other external names, onto protected
 * fields, and offers setters for filling the same object by hand. Unlike AccountDetails it carries
 * no @Expose, so Gson includes every field unless it is configured to require that annotation.
 */
package com.samsung.ecomm.auth.model;

import com.google.gson.annotations.SerializedName;

public class SamsungAccountDetails {

  @SerializedName("inputEmailID")
  protected String mEmail;

  @SerializedName("userId")
  protected String mGUID;

  @SerializedName("access_token")
  protected String mAccessToken;

  @SerializedName("refresh_token")
  protected String mRefreshToken;

  @SerializedName("country_code")
  protected String mCountryCode;

  @SerializedName("client_id")
  protected String clientId;

  @SerializedName("api_server_url")
  protected String mApiServerUrl;

  @SerializedName("auth_server_url")
  protected String mAuthServerUrl;

  @SerializedName("is_samsung_device")
  protected boolean mSamsungDevice;

  @SerializedName("web_login")
  protected boolean mWebLogin;

  /**
   * Boxed Integer so that an absent error_code stays null rather than reading as 0.
   */
  @SerializedName("error_code")
  protected Integer errorCode;

  public void setEmail(String mEmail) {
    this.mEmail = mEmail;
  }

  public void setGUID(String mGUID) {
    this.mGUID = mGUID;
  }

  public void setAccessToken(String mAccessToken) {
    this.mAccessToken = mAccessToken;
  }

  public void setRefreshToken(String mRefreshToken) {
    this.mRefreshToken = mRefreshToken;
  }

  public void setCountryCode(String mCountryCode) {
    this.mCountryCode = mCountryCode;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setIsSamsungDevice(boolean isSamsungDevice) {
    this.mSamsungDevice = isSamsungDevice;
  }

  public void setAuthServerUrl(String authServerUrl) {
    this.mAuthServerUrl = authServerUrl;
  }

  /**
   * Null or empty input is ignored and the current URL kept, e.g. setApiServerUrl("") after a JSON
   * load leaves the loaded value in place; the other setters overwrite unconditionally, null
   * included.
   */
  public void setApiServerUrl(String apiServerUrl) {
    if (apiServerUrl != null && !apiServerUrl.isEmpty()) {
      this.mApiServerUrl = apiServerUrl;
    }
  }

  public void setErrorCode(Integer errorCode) {
    this.errorCode = errorCode;
  }
}
