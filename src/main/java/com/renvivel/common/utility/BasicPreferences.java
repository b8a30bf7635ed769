/*
 * Exposes a SharedPreferences as the delegate of DelegatingPreferencesBase: either a given
 * DatabaseSharedPreferences, or the app's private preferences file of that name looked up through
 * PreferencesCacheHolder.cache.
 */
package com.renvivel.common.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvivel.common.PfCommons;

public class BasicPreferences extends DelegatingPreferencesBase {
    public final SharedPreferences preferences;

    @Override public final Object delegate() {
        return preferences;
    }

    public BasicPreferences(DatabaseSharedPreferences preferences) {
        super(3);
        this.preferences = preferences;
    }

    public BasicPreferences(final String name) {
        super(3);
        this.preferences = PreferencesCacheHolder.cache.getUnchecked(PfCommons.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
