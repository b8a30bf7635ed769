package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

public class SplashPageParameters {

    @c_2("topUrl")
    public String topUrl;

    @c_2("topOffsetX")
    public Number topOffsetX;

    @c_2("topOffsetY")
    public Number topOffsetY;

    @c_2("bottomUrl")
    public String bottomUrl;

    @c_2("bottomOffsetX")
    public Number bottomOffsetX;

    @c_2("bottomOffsetY")
    public Number bottomOffsetY;

    /**
     * The empty constructor leaves every field null.
     */
    public SplashPageParameters() {
    }

    /**
     * The int arguments are autoboxed to Integer, so offsets built here are never null, unlike
     * fields that were never set.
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
