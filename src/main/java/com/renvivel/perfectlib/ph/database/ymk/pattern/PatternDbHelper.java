package com.renvivel.perfectlib.ph.database.ymk.pattern;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes to the pattern tables that follow changes to the skus.
 */
public final class PatternDbHelper {
    private PatternDbHelper() {
    }

    /**
     * Marks the pattern/palette links of the sku items (each item is a palette or a pattern) as
     * deleted.
     */
    public static void markAsDeleted(SQLiteDatabase db, List<SkuData> items) {
        final List<String> ids = new ArrayList<>();
        for (SkuData item : items) {
            ids.add(item.getSkuItemGuid());
        }
        if (!ids.isEmpty()) {
            PatternPaletteInfoDao.markAsDeleted(db, ids);
        }
    }
}
