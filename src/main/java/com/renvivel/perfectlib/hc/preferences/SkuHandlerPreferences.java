/*
 * Keeps one digest per key in a status store, each under "KEY_LIST_MESSAGE_DIGEST_" followed by
 * the key. saveMessageDigest writes a whole map in one commit. resetStatusModifiedDate wipes the
 * digests of all keys at once.
 */
package com.renvivel.perfectlib.hc.preferences;

import android.content.SharedPreferences;

import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;

import java.util.Map;

public final class SkuHandlerPreferences
{
    private static final BasicPreferences statusPreferences = new BasicPreferences(DatabaseSharedPreferences.create("SKU_HANDLER_STATUS_PREFERENCES"));

    public static String getMessageDigest(final String key)
    {
        // getClass() is a null check. It throws NullPointerException instead of letting
        // concatenation build a key ending in "null".
        key.getClass();
        return statusPreferences.getString("KEY_LIST_MESSAGE_DIGEST_" + key, "");
    }

    public static void resetStatusModifiedDate()
    {
        statusPreferences.clear();
    }

    public static void saveMessageDigest(final Map<String, String> keyListItemMap)
    {
        keyListItemMap.getClass();

        final SharedPreferences.Editor editor = statusPreferences.edit();
        // Each entry is written under its own prefixed key. For example, ("k1", "abc") stores
        // "abc" as KEY_LIST_MESSAGE_DIGEST_k1. Keys missing from the map keep their earlier
        // digests.
        for (final Map.Entry<String, String> entry : keyListItemMap.entrySet())
        {
            editor.putString("KEY_LIST_MESSAGE_DIGEST_" + entry.getKey(), entry.getValue());
        }
        editor.commit();
    }
}
