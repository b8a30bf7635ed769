/*
 * Immutable value holding a method, a path and an integer value, which Gson serializes under the
 * keys method, path and value. Every field is final and set only in the constructor. @Expose marks
 * all three, so they are kept even when Gson is built to drop unannotated fields.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KryptonReportStatsdItem {

    @Expose
    @SerializedName("method")
    private final String mMethod;

    @Expose
    @SerializedName("path")
    private final String mPath;

    /**
     * Integer rather than int, so a null value is allowed; Gson's default settings leave a null
     * out of the output.
     */
    @Expose
    @SerializedName("value")
    private final Integer mValue;

    public KryptonReportStatsdItem(String method, String path, Integer value) {
        mMethod = method;
        mPath = path;
        mValue = value;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getPath() {
        return mPath;
    }

    public Integer getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "ReportStatsdItem{" +
                "mMethod='" + mMethod + '\'' +
                ", mPath='" + mPath + '\'' +
                ", mValue=" + mValue +
                '}';
    }
}
