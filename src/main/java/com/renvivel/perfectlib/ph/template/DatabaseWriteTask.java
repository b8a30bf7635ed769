/*
 * Wraps a database write as a Runnable. The factory captures a database, an iterable of items and
 * a replace flag, and run passes all three to EffectTemplates.TemplateSkuSetLookup.writeAll on
 * whatever thread executes the task.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseWriteTask implements Runnable {
    private final SQLiteDatabase database;
    private final Iterable items;
    private final boolean replace;

    private DatabaseWriteTask(SQLiteDatabase database, Iterable items, boolean replace) {
        this.database = database;
        this.items = items;
        this.replace = replace;
    }

    public static Runnable of(SQLiteDatabase database, Iterable items, boolean replace) {
        return new DatabaseWriteTask(database, items, replace);
    }

    @Override
    public final void run() {
        EffectTemplates.TemplateSkuSetLookup.writeAll(database, items, replace);
    }
}
