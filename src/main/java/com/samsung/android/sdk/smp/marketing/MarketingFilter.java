/*
 * Plain holder for install and not-install package lists and their counts.
 */
package com.samsung.android.sdk.smp.marketing;

import org.json.JSONArray;

public final class MarketingFilter {
    public int mInstallCount;
    public int mNotInstallCount;

    public JSONArray mInstallPkg;
    public JSONArray mNotInstallPkg;
}
