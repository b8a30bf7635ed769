/*
 * Carries the fields of an SSO authentication request as public fields, including a timestamp, key
 * version and signature. equals and hashCode agree on the same eight string fields and ignore
 * store_arbitration, signed_at and ecom_signature, so two payloads that differ only in signing
 * data compare equal.
 */
package com.samsung.ecomm.payload;

import java.util.Arrays;

public class SSOAuthRequestPayload {
  /**
   * Access Token
   */
  public String access_token;
  /**
   * Unique Id of user
   */
  public String unique_user_id;
  /**
   * App version
   */
  public String app_version;
  /**
   * Unique Id of App
   */
  public String unique_app_id;
  /**
   * Server URL for Api's
   */
  public String api_server_url;
  /**
   * App Id
   */
  public String app_id;
  /**
   * User Id
   */
  public String user_id;
  /**
   * store_arbitration
   */
  public boolean store_arbitration;
  /**
   * Time of signing
   */
  public Number signed_at;
  /**
   * Version of Key
   */
  public String key_version;
  /**
   * Signature of payload
   */
  public String ecom_signature;

  @Override
  public String toString() {
    // Prints every field, token and signature included, with strings in single quotes and nulls as
    // null.
    return "SSOAuthRequestPayload{" +
        "access_token='" + access_token + '\'' +
        ", unique_user_id='" + unique_user_id + '\'' +
        ", app_version='" + app_version + '\'' +
        ", unique_app_id='" + unique_app_id + '\'' +
        ", api_server_url='" + api_server_url + '\'' +
        ", app_id='" + app_id + '\'' +
        ", user_id='" + user_id + '\'' +
        ", store_arbitration=" + store_arbitration +
        ", signed_at=" + signed_at +
        ", key_version='" + key_version + '\'' +
        ", ecom_signature='" + ecom_signature + '\'' +
        '}';
  }

  @Override
  public boolean equals(Object object) {
    // Uses instanceof rather than a class comparison, so subclass instances pass this check.
    if (object == null || !(object instanceof SSOAuthRequestPayload)) {
      return false;
    }
    SSOAuthRequestPayload no = (SSOAuthRequestPayload) object;
    // Passes when both are null or both are equal, and fails when only one is null; e.g. null
    // against "1.0" returns false, while null against null moves on.
    if ((no.app_version != null || this.app_version != null) && (this.app_version == null || no.app_version == null || !no.app_version.equals(this.app_version))) {
      return false;
    }

    // Null-safe match, as above.
    if (unique_app_id == null ? no.unique_app_id != null : !unique_app_id.equals(no.unique_app_id)) {
      return false;
    }
    if ((this.unique_user_id != null || no.unique_user_id != null) && (this.unique_user_id == null || no.unique_user_id == null || !this.unique_user_id.equals(no.unique_user_id))) {
      return false;
    }
    if (this.app_version != null && this.app_version.equals(no.app_version) == false) {
      return false;
    }
    // Unlike the other fields, app_id must be non-null on both sides, so two payloads whose app_id
    // is null never compare equal.
    if (this.app_id == null || no.app_id == null) {
      return false;
    }
    if (this.app_id.equals(no.app_id) == false) {
      return false;
    }
    // Same null-safe pattern for the access token, server URL, key version and user ID, in turn.
    if ((this.access_token != null || no.access_token != null) && (this.access_token == null || no.access_token == null || !this.access_token.equals(no.access_token))) {
      return false;
    }
    if ((this.api_server_url != null || no.api_server_url != null) && (this.api_server_url == null || no.api_server_url == null || !this.api_server_url.equals(no.api_server_url))) {
      return false;
    }
    if ((this.key_version != null || no.key_version != null) && (this.key_version == null || no.key_version == null || !this.key_version.equals(no.key_version))) {
      return false;
    }
    if ((this.user_id != null || no.user_id != null) && (this.user_id == null || no.user_id == null || !this.user_id.equals(no.user_id))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hashes;
    // Arrays.hashCode counts null entries as 0.
    return Arrays.hashCode(new Object[] {app_version, unique_app_id, unique_user_id, app_id,
        access_token, api_server_url, key_version, user_id});
  }
}
