package com.samsung.ecomm.commons.ui.util;

import android.text.TextUtils;

/**
 * Checks over several texts at once.
 */
public class EmptyUtils {

    /** whether every text is null or empty */
    public static boolean areEmpty(String... texts) {
        if (texts != null) {
            for (String text : texts) {
                if (!TextUtils.isEmpty(text)) {
                    return false;
                }
            }
        }
        return true;
    }
}
