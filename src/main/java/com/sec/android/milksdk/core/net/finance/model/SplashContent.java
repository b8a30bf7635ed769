/*
 * Holds the parameters for two splash pages, each read from its own key; a missing page is null.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class SplashContent {

    @SerializedName("page1")
    public SplashPageParameters page1;

    @SerializedName("page2")
    public SplashPageParameters page2;

}
