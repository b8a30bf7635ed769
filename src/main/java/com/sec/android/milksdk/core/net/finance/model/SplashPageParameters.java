/*
 * Holds the top and bottom image URLs of one splash page and an x and y offset for each image.
 * Gson can fill it from JSON, or code can build it directly with the six-argument constructor.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class SplashPageParameters {

    @SerializedName("topUrl")
    public String topUrl;

    /**
     * The offsets are declared as Number, so a JSON value or an autoboxed int both fit. Each is
     * null when built by Gson with the key absent.
     */
    @SerializedName("topOffsetX")
    public Number topOffsetX;

    @SerializedName("topOffsetY")
    public Number topOffsetY;

    @SerializedName("bottomUrl")
    public String bottomUrl;

    @SerializedName("bottomOffsetX")
    public Number bottomOffsetX;

    @SerializedName("bottomOffsetY")
    public Number bottomOffsetY;

    /**
     * Leaves every field null; Gson uses it when reading JSON.
     */
    public SplashPageParameters() {
    }

    /**
     * Each int offset is autoboxed to an Integer stored in a Number field, so later reads return
     * that Integer.
     */
    public SplashPageParameters(String topUrl, int topOffsetX, int topOffsetY, String bottomUrl, int bottomOffsetX, int bottomOffsetY) {
        this.topUrl = topUrl;
        this.topOffsetX = topOffsetX;
        this.topOffsetY = topOffsetY;
        this.bottomUrl = bottomUrl;
        this.bottomOffsetX = bottomOffsetX;
        this.bottomOffsetY = bottomOffsetY;
    }
}
