package com.renvivel.perfectlib.hc.database.ymk.downloadimage;

import com.google.common.base.Function;

/** Maps a download type to a SQL selection on the type column. */
final class TypeToSqlFunction implements Function<DownloadImageDao.Type, String> {

    private static final TypeToSqlFunction INSTANCE = new TypeToSqlFunction();

    private TypeToSqlFunction(){
    }

    public static Function<DownloadImageDao.Type, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(final DownloadImageDao.Type input) {
        // Throws NullPointerException for a null type before any SQL is built.
        input.getClass();
        // The value is joined into the SQL text without binding. It is only ever a fixed enum
        // string.
        return "type = '" + input.value + "'";
    }
}
