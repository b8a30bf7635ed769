package com.renvivel.common.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvivel.common.PfCommons;

/**
 * A named preference store of the library, opened on first use (the stores are made in static fields,
 * before the library has its context). Its entries live in the app's private preference file of that name.
 */
public final class DatabaseSharedPreferences extends DelegatingPreferencesBase {
    private final String name;
    private volatile SharedPreferences preferences;

    private DatabaseSharedPreferences(String name) {
        super(1);
        this.name = name;
    }

    public static DatabaseSharedPreferences create(String name) {
        return new DatabaseSharedPreferences(name);
    }

    @Override
    public Object delegate() {
        SharedPreferences p = preferences;
        if (p == null) {
            synchronized (this) {
                if (preferences == null) {
                    preferences = PfCommons.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
                }
                p = preferences;
            }
        }
        return p;
    }
}
