/*
 * Caches a nail look list as a JSON string, with its digest, in one private tree store, next to a
 * separate public LOOK store. saveLookTree writes the digest and the list in one commit, so they
 * are stored together. clearAll empties both stores, while resetStatusModifiedDate touches only
 * the digest.
 */
package com.renvivel.perfectlib.hc.preferences;

import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;

public final class NailLookHandlerPreferences
{
    private static final BasicPreferences treePreferences = new BasicPreferences(DatabaseSharedPreferences.create("NailLookTreePreferences"));
    public static final BasicPreferences LOOK = new BasicPreferences(DatabaseSharedPreferences.create("NailLookHandlerLookModifiedDatePreferences"));

    public static void clearAll()
    {
        treePreferences.clear();
        LOOK.clear();
    }

    public static String getMessageDigest()
    {
        return treePreferences.getString("LOOK_LIST_MESSAGE_DIGEST", "");
    }

    public static String getNailLookList()
    {
        // Returns null when no tree has been saved; the digest getter returns "" instead.
        return treePreferences.getString("LOOK_LIST_ITEMS", null);
    }

    public static void resetStatusModifiedDate()
    {
        // The list itself is kept, so after this getMessageDigest returns "" while getNailLookList
        // still returns the cached JSON.
        treePreferences.remove("LOOK_LIST_MESSAGE_DIGEST");
    }

    public static void saveLookTree(final String md5, final String treeJson)
    {
        treePreferences.edit().putString("LOOK_LIST_MESSAGE_DIGEST", md5).putString("LOOK_LIST_ITEMS", treeJson).commit();
    }
}
