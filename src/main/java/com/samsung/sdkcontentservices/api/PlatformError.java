/*
 * Gson model of the JSON error body a server returns, plus an ErrorCode enum that names numeric
 * codes. Gson fills the fields through their serialized names, and toString lists every field by
 * reflection.
 */
package com.samsung.sdkcontentservices.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class PlatformError {
  @SerializedName("context")
  @Expose
  private PlatformErrorContext context;
  /**
   * Integer rather than int, so an absent errorCode in the JSON stays null instead of becoming 0.
   */
  @SerializedName("errorCode")
  @Expose
  private Integer errorCode;
  @SerializedName("errorMessage")
  @Expose
  private String errorMessage;
  /**
   * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as maps, lists,
   * strings or doubles.
   */
  @SerializedName("errorProperties")
  @Expose
  private Object errorProperties;

  @SerializedName("payload")
  @Expose
  private Payload payload;

  public PlatformErrorContext getContext() {
    return context;
  }

  public Integer getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public Object getErrorProperties() {
    return errorProperties;
  }

  public Payload getPayload() {
    return payload;
  }

  public void setContext(PlatformErrorContext context) {
    this.context = context;
  }

  public void setErrorCode(Integer errorCode) {
    this.errorCode = errorCode;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public void setErrorProperties(Object errorProperties) {
    this.errorProperties = errorProperties;
  }

  public void setPayload(Payload payload) {
    this.payload = payload;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }


  /**
   * Named codes in two numeric ranges, platform codes from 1001 to 9999 and CMS codes from 1 to
   * 50, plus the negative values UNKNOWN and NO_MESSAGE_BODY. Nothing here maps an integer back to
   * a constant, so a lookup must compare against each code field.
   */
  public enum ErrorCode {
    PLATFORM_OBJECT_CREATION_ERROR(1001),
    PLATFORM_INVALID_PARAMS(1003),
    PLATFORM_CONFIGURATION_MISSING(2000),
    PLATFORM_BAD_CONFIGURATION(2002),
    PLATFORM_MISSING_ACTIVITIES(3000),
    PLATFORM_SAMSUNG_INVALID_PARAM(3002),
    PLATFORM_NULL_REFERENCE(3009),
    PLATFORM_DATABASE_ERROR(4000),
    PLATFORM_BAD_FACEBOOK_TOKEN(5001),
    PLATFORM_EXTERNAL_SERVICE_UNAVAILABLE(5003),
    PLATFORM_EXTERNAL_SERVICE_ERROR(5004),
    PLATFORM_EXTERNAL_SERVICE_TIMEOUT(5005),
    PLATFORM_JSON_MAPPING_ERROR(5006),
    PLATFORM_USER_ALREADY_REGISTERED(5007),
    PLATFORM_DEVICE_NOT_FOUND(5008),
    PLATFORM_USERNAME_PASS_INVALID(5010),
    PLATFORM_REFRESH_TOKEN_NOMATCH(5012),
    PLATFORM_EVENT_NOT_RUNNING(5014),
    PLATFORM_AUTH_TOKEN_EXPIRED(5015),
    PLATFORM_USER_BLACKLISTED(5016),
    PLATFORM_USER_BP_NUMBER(5017),
    PLATFORM_ERROR_CODE_REWARD_UNAVAILABLE(7001),
    PLATFORM_SCHEDULED_MAINTENANCE(9001),
    PLATFORM_GENERIC_ERROR(9999),

    CMS_DEVICE_ALREADY_REGISTERED(1),
    CMS_DEVICE_NOT_FOUND(2),
    CMS_CONTENT_NOT_FOUND(3),
    CMS_ASSET_NOT_FOUND(4),
    CMS_GENERIC_PLATFORM_ERROR(5),
    CMS_BAD_PLATFORM_RESPONSE(6),
    CMS_BAD_FACEBOOK_TOKEN(7),
    CMS_USER_ALREADY_REGISTERED(8),
    CMS_SAMSUNG_INVALID_PARAM(9),
    CMS_BAD_SAMSUNG_PASSWORD(10),
    CMS_JSON_EXCEPTION(11),
    CMS_MISSING_CONSUMER_KEY(12),
    CMS_INVALID_PARAMS(13),
    CMS_INVALID_RESPONSE(14),
    CMS_UNAUTHORISED(15),
    CMS_USER_NOT_FOUND(16),
    CMS_ASSET_ALREADY_EXISTS(17),
    CMS_GENERIC_ERROR(50),

    UNKNOWN(-1),
    NO_MESSAGE_BODY(-2);

    /**
     * The numeric code for each constant; PLATFORM_AUTH_TOKEN_EXPIRED, for example, holds 5015.
     */
    public final int code;

    ErrorCode(int code) {
      this.code = code;
    }
  }


}
