/*
 * Carries change notices from TCMessageDB to its observers: a list of TCPayloadItem entries, each
 * pairing an operation code with a position and a count of affected rows. Operation codes run from
 * 1 to 12.
 */
package com.samsung.oep.textchat;

import java.util.ArrayList;
import java.util.List;

public class TCPayload {
    public static final int TYPE_OPERATION_INSERTED = 1;
    public static final int TYPE_OPERATION_UPDATED = 2;
    public static final int TYPE_OPERATION_DELETED = 3;
    public static final int TYPE_OPERATION_INSERTED_RANGE = 4;
    public static final int TYPE_OPERATION_SHOW_OPTIONS = 5;
    public static final int TYPE_OPERATION_HIDE_OPTIONS = 6;
    public static final int TYPE_OPERATION_SHOW_CARDS = 7;
    public static final int TYPE_OPERATION_SHOW_STEP = 8;
    public static final int TYPE_OPERATION_SCROLL_TO_TOP = 9;
    public static final int TYPE_OPERATION_REMOVE_OPTIONS = 10;
    public static final int TYPE_NOTIFY_DATASET_CHANGED = 11;
    public static final int TYPE_OPERATION_CLEAR = 12;


    /**
     * TCMessageDB adds exactly one item to this list per notice.
     */
    public List<TCPayloadItem> mItems = new ArrayList<>();

    public static class TCPayloadItem {
        public final int mPosition;
        public final int mOperation;
        public final int mCount;

        /**
         * The two-argument form fixes the count at 1; the three-argument form takes the count
         * before the operation code, so the argument order matters.
         */
        public TCPayloadItem(int position, int type) {
            mPosition = position;
            mOperation = type;
            mCount = 1;
        }

        public TCPayloadItem(int position, int count, int type) {
            mPosition = position;
            mOperation = type;
            mCount = count;
        }
    }
}
