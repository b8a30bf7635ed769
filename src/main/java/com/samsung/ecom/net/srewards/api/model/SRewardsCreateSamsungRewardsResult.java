/*
 * Read-only view of the result object returned when rewards are created: an outcome code, name and
 * message, plus the created reward record's details and timestamps. Every field is a boxed or
 * reference type, so a key missing from the JSON stays null instead of turning into 0. Getters
 * hand back the parsed values unchanged.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class SRewardsCreateSamsungRewardsResult {

    /**
     * Boxed Integer, so callers must check for null before unboxing when the reply has no code.
     */
    @SerializedName("code")
    @Optional
    private final Integer mCode;

    @SerializedName("name")
    @Optional
    private final String mName;

    @SerializedName("msg")
    @Optional
    private final String mMsg;

    @SerializedName("id")
    @Optional
    private final String mID;

    @SerializedName("program")
    @Optional
    private final String mProgram;

    @SerializedName("type")
    @Optional
    private final String mType;

    @SerializedName("group")
    @Optional
    private final String mGroup;

    /**
     * Reads the key spelled "decription" and also accepts "description". When Gson writes this
     * object it uses the first spelling.
     */
    @SerializedName(value = "decription", alternate = {"description"})
    @Optional
    private final String mDescription;

    @SerializedName("points")
    @Optional
    private final Integer mPoints;

    @SerializedName("status")
    @Optional
    private final String mStatus;

    /**
     * The timestamps are kept as Long, so a missing createdAt or updatedAt reads as null rather
     * than 0.
     */
    @SerializedName("createdAt")
    @Optional
    private final Long mCreatedAt;

    @SerializedName("updatedAt")
    @Optional
    private final Long mUpdatedAt;

    public SRewardsCreateSamsungRewardsResult(Integer code, String name, String msg, String ID, String program,
                                              String type, String group, String description, Integer points,
                                              String status, Long createdAt, Long updatedAt){
        this.mCode = code;
        this.mName = name;
        this.mMsg = msg;
        this.mID = ID;
        this.mProgram = program;
        this.mType = type;
        this.mGroup = group;
        this.mDescription = description;
        this.mPoints = points;
        this.mStatus = status;
        this.mCreatedAt = createdAt;
        this.mUpdatedAt = updatedAt;

    }

    public Integer getCode() {
        return mCode;
    }

    public Long getCreatedAt() {
        return mCreatedAt;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getGroup() {
        return mGroup;
    }

    public String getId() {
        return mID;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getName() {
        return mName;
    }

    public Integer getPoints() {
        return mPoints;
    }

    public String getProgram() {
        return mProgram;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getType() {
        return mType;
    }

    public Long getUpdatedAt() {
        return mUpdatedAt;
    }

    /**
     * Lets Gson create an instance with every field null before it writes the JSON values into the
     * final fields.
     */
    private SRewardsCreateSamsungRewardsResult() {
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
