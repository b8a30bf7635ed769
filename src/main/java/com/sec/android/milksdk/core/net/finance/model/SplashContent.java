package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * Two splash pages. Either one may be null if it is not supplied.
 */
public class SplashContent {

    @c_2("page1")
    public SplashPageParameters page1;

    @c_2("page2")
    public SplashPageParameters page2;

}
