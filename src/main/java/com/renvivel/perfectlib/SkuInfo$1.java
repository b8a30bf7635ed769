/*
 * SkuInfo variant whose name and thumbnail URL are empty strings and whose VTO detail is the
 * inherited vtoDetail field.
 */
package com.renvivel.perfectlib;

public final class SkuInfo$1 extends SkuInfo {
    public SkuInfo$1() {
        super((byte) 0);
    }

    @Override
    final public String getName() {
        return "";
    }

    @Override
    final public String getThumbnailUrl() {
        return "";
    }

    @Override
    final public VtoDetail getVtoDetail() {
        return vtoDetail;
    }
}
