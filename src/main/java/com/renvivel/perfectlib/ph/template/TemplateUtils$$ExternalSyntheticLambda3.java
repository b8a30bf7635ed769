/*
 * Callable that saves one TemplateRecord, captured when it is constructed, by passing it to
 * TemplateUtils.saveEntry with the writable YMKDatabase. It then returns that same record, so the
 * save can be submitted as a task whose result is the saved record.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;

import java.util.concurrent.Callable;

public final /* synthetic */ class TemplateUtils$$ExternalSyntheticLambda3 implements Callable {
    public final /* synthetic */ TemplateUtils.TemplateRecord f$0;

    public /* synthetic */ TemplateUtils$$ExternalSyntheticLambda3(TemplateUtils.TemplateRecord entry) {
        this.f$0 = entry;
    }

    @Override
    public final Object call() {
        SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase();
        TemplateUtils.TemplateRecord entry = this.f$0;
        TemplateUtils.saveEntry(writableDatabase, entry);
        // The result is the captured record, not anything read back from the database.
        return entry;
    }
}
