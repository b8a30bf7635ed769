package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * One field per weekday. Any day may be null, for example a day with no hours listed.
 */
public class KryptonStoreHours {


    @c_2("monday")
    public KryptonStoreInfoDay monday;

    @c_2("tuesday")
    public KryptonStoreInfoDay tuesday;

    @c_2("wednesday")
    public KryptonStoreInfoDay wednesday;

    @c_2("thursday")
    public KryptonStoreInfoDay thursday;

    @c_2("friday")
    public KryptonStoreInfoDay friday;

    @c_2("saturday")
    public KryptonStoreInfoDay saturday;

    @c_2("sunday")
    public KryptonStoreInfoDay sunday;

}
