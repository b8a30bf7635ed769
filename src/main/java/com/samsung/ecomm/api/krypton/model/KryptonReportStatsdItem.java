package com.samsung.ecomm.api.krypton.model;

import ra.a_2;
import ra.c_2;

/**
 * Plain holder for one stats report entry. All fields are final and set only by the constructor,
 * so an instance never changes after creation.
 */
public class KryptonReportStatsdItem {

    @a_2
    @c_2("method")
    private final String mMethod;

    @a_2
    @c_2("path")
    private final String mPath;

    @a_2
    @c_2("value")
    private final Integer mValue;

    /**
     * Arguments are stored as given, with no null check. The value is a boxed Integer, so it may
     * be null.
     */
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
        // The printed prefix is "ReportStatsdItem", which differs from the class name.
        return "ReportStatsdItem{" +
                "mMethod='" + mMethod + '\'' +
                ", mPath='" + mPath + '\'' +
                ", mValue=" + mValue +
                '}';
    }
}
