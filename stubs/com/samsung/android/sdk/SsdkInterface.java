package com.samsung.android.sdk;

/**
 * Stand-in for com.samsung.android.sdk.SsdkInterface of Samsung's SDK framework (not served by a
 * registry): the interface each Samsung SDK entry class implements to report its version.
 */
public interface SsdkInterface {
    String getVersionName();
}
