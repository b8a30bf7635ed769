/*
 * Reads and writes TemplateThumbnail rows in the TextureInfo table, keyed by GUID. merge looks up
 * the stored row through getByGuid and unions its thumbnail list with the incoming one. It then
 * passes the result to insertOrReplace, which writes to the table name that
 * YMKDatabase.getMutableTableName resolves for the given database. findByThumbnailPath returns
 * every row whose stored thumbnail JSON contains a path substring. Read failures are logged and
 * become null or an empty list, while a write exception is logged and rethrown.
 */
package com.renvivel.perfectlib.ph.database.ymk.texture;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.renvivel.perfectlib.ph.template.TemplateThumbnail;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Instrumented
public final class TextureInfoDao {
	// Unites the stored thumbnails of the same GUID with the given ones before writing.
	public static TemplateThumbnail merge(final SQLiteDatabase db, TemplateThumbnail tt) {
		final TemplateThumbnail former = getByGuid(YMKDatabase.getReadableDatabase(), tt.getGuid());
		if (former != null) {
			final Set<String> thumbnails = new HashSet<>(former.getThumbnails());
			thumbnails.addAll(tt.getThumbnails());
			tt = new TemplateThumbnail(tt.getGuid(), thumbnails, former.getThumbnail());
		}
		return insertOrReplace(db, tt);
	}

	/**
	 * Limit "1" yields at most one row, and the columns are read from the cursor's current row
	 * right after the isValid check, with no move call here. Any Throwable during the query or
	 * while parsing the thumbnail JSON is logged and returns null, the same result as no match.
	 */
	public static TemplateThumbnail getByGuid(final SQLiteDatabase db, final String guid) {
		Cursor cursor = null;
		try {
			final String[] selectionArgs = {guid};
			cursor = SQLiteInstrumentation.query(
				db,
				"TextureInfo",
				Contract.TextureInfo.getAllColumns(),
				"GUID=?",
				selectionArgs,
				null,
				null,
				null,
				"1");
			if (!DBUtility.isValid(cursor)) {
				Log.d("TextureInfoDao", "get: Failed to query, GUID: " + guid);
				return null;
			}
			final String itemGuid = cursor.getString(cursor.getColumnIndex("GUID"));
			final String thumbnail = cursor.getString(cursor.getColumnIndex("Thumbnail"));
			final String extraData = cursor.getString(cursor.getColumnIndex("ExtraData"));

			return new TemplateThumbnail(itemGuid, TemplatePaths.jsonStringToStringList(thumbnail), extraData);
		} catch (Throwable th) {
			Log.e("TextureInfoDao", "get, id: " + guid, th);
			return null;
		} finally {
			// Runs on every exit, including the early null return and the catch branch.
			IO.closeNoThrow(cursor);
		}
	}

	/**
	 * SQLite replace inserts the row, or overwrites the row that conflicts on a unique key.
	 * Android returns -1 on error, so a negative id gives null. Unlike the readers, this method
	 * logs an exception and then rethrows it unchecked.
	 */
	public static TemplateThumbnail insertOrReplace(final SQLiteDatabase db, final TemplateThumbnail item) {
		final ContentValues contentValues = item.toContentValues();
		try {
			final String mutableTableName = YMKDatabase.getMutableTableName(db, "TextureInfo");
			final long id = SQLiteInstrumentation.replace(db, mutableTableName, null, contentValues);
			if (id < 0) {
				Log.w("TextureInfoDao", "db.insert failed. id: " + id);
				return null;
			}
			return item;
		}
		catch (Throwable e) {
			Log.e("TextureInfoDao", "db.insert exception: " + e.getMessage());
			throw Unchecked.of(e);
		}
	}

	/**
	 * LIKE with '%path%' matches path anywhere inside the stored JSON list. path is bound as an
	 * argument, but a % or _ inside it still acts as a wildcard, and a null path becomes the text
	 * "null". A null db, no matching rows or any failure all return an empty list.
	 */
	public static List<TemplateThumbnail> findByThumbnailPath(final SQLiteDatabase db, final String path) {

		if (db == null) {
			return Collections.emptyList();
		}

		Cursor cursor = null;
		try {
			final StringBuilder selection = new StringBuilder("Thumbnail")
			.append(" LIKE ")
			.append("?");

			String[] selectionArgs = new String[1];
			selectionArgs[0] = "%" + path + "%";

			cursor = SQLiteInstrumentation.query(db, "TextureInfo", Contract.TextureInfo.getAllColumns(), selection.toString(), selectionArgs, null, null, null, null);
			if (!DBUtility.isValid(cursor)) {
				return Collections.emptyList();
			}

			final ImmutableList.Builder<TemplateThumbnail> builder = ImmutableList.builder();
			// The first row is read before the first moveToNext call, so this is a do-while. The
			// loop ends when moveToNext finds no further row.
			do {
				final String guid = cursor.getString(cursor.getColumnIndex("GUID"));
				final String thumbnail = cursor.getString(cursor.getColumnIndex("Thumbnail"));
				final String extraData = cursor.getString(cursor.getColumnIndex("ExtraData"));
				builder.add(new TemplateThumbnail(guid, TemplatePaths.jsonStringToStringList(thumbnail), extraData));
			} while (cursor.moveToNext());
			return builder.build();
		} catch (Throwable th) {
			Log.e("TextureInfoDao", "getByPossiblePath thumbnailPathPrefix=" + path, th);
			return Collections.emptyList();
		} finally {
			IO.closeNoThrow(cursor);
		}
	}
}
