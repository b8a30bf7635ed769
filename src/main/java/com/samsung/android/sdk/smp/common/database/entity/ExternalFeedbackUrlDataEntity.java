/*
 * Immutable holder of a single path string, set once at construction.
 */
package com.samsung.android.sdk.smp.common.database.entity;

public final class ExternalFeedbackUrlDataEntity {
    public final String mPath;
    public ExternalFeedbackUrlDataEntity(String path)  {
        mPath = path;
    }
}
