/*
 * A Callable that, when invoked, passes a stored Iterable and a stored SQLiteDatabase to
 * ApplyEffectUtility.processInDatabase and returns the result.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

final class ApplyEffectUtility$$Lambda$30 implements Callable {
    private final Iterable iterable;
    private final SQLiteDatabase database;

    private ApplyEffectUtility$$Lambda$30(Iterable iterable, SQLiteDatabase database) {
        // The Iterable is stored by reference and not copied, so its contents are whatever they
        // are at the time call runs.
        this.iterable = iterable;
        this.database = database;
    }

    public static Callable create(Iterable iterable, SQLiteDatabase database) {
        return new ApplyEffectUtility$$Lambda$30(iterable, database);
    }

    @Override
    public Object call() {
        return ApplyEffectUtility.processInDatabase(this.iterable, this.database);
    }
}
