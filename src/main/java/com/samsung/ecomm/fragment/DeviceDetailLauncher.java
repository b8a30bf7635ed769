package com.samsung.ecomm.fragment;

import android.os.Bundle;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.fragment.FragmentArgKeys;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;

/**
 * Opens a registered device's page on the host: its image, its name (the title) under the title
 * of the page it was opened from, its model code and serial number.
 */
public final class DeviceDetailLauncher {

    public static final String IMAGE_URL = "image_url";
    public static final String PARENT_TITLE = "parent_title";
    public static final String MODEL_CODE = "model_code";
    public static final String SERIAL = "serial";

    private DeviceDetailLauncher() {
    }

    public static void show(NavigationHost host, String imageUrl, String parentTitle, CharSequence title,
                            String modelCode, String serial) {
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        args.putString(PARENT_TITLE, parentTitle);
        args.putCharSequence(FragmentArgKeys.TITLE, title);
        args.putString(MODEL_CODE, modelCode);
        args.putString(SERIAL, serial);
        host.openPage(FragmentTags.DEVICE_DETAIL, args);
    }
}
