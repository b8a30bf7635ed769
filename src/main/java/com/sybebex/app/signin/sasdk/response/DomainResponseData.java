/*
 * Replaces the three parsed server hosts with fixed hosts when the device's country code is CN;
 * for any other country the parsed values stay.
 */
package com.sybebex.app.signin.sasdk.response;

import android.content.Context;

import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.common.Util;

public final class DomainResponseData extends BaseDomainResponseData {
  public final void setupSpecificDomainUrlIfNeeded(Context context) {
    SDKLog.i("DomainResponseData (Full)", "setupSpecificDomainUrlIfNeeded");
    // Compares ignoring case, so "cn" also matches.
    if ("CN".equalsIgnoreCase(Util.getCountryCode(context))) {
      mApiServerUrl = "cn-auth2.samsungosp.com.cn";
      mAuthServerUrl = "cn-auth2.samsungosp.com.cn";
      mIdmServerUrl = "account.samsung.cn";
    }
  }
}
