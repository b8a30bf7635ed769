/*
 * Keeps one look list digest in a private status store. It also exposes a public LOOK store that
 * this class declares but never reads or writes itself.
 */
package com.renvivel.perfectlib.hc.preferences;

import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;

public final class LookHandlerPreferences
{
    private static final BasicPreferences statusPreferences = new BasicPreferences(DatabaseSharedPreferences.create("LookHandlerStatusPreferences"));
    public static final BasicPreferences LOOK = new BasicPreferences(DatabaseSharedPreferences.create("LookHandlerLookModifiedDatePreferences"));

    public static String getMessageDigest()
    {
        // Returns an empty string until saveMessageDigest has run, or after the store has been
        // reset.
        return statusPreferences.getString("LOOK_LIST_MESSAGE_DIGEST", "");
    }

    public static void resetStatusModifiedDate()
    {
        // Clears the whole status store, not only the digest key.
        statusPreferences.clear();
    }

    public static void saveMessageDigest(final String md5)
    {
        statusPreferences.edit().putString("LOOK_LIST_MESSAGE_DIGEST", md5).commit();
    }
}
