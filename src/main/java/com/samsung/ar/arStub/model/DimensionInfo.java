/*
 * Carries an item's width, height and depth as three immutable strings across Android Parcel
 * boundaries. writeToParcel writes the fields in that order. The protected Parcel constructor,
 * reached through CREATOR, reads them back in the same order, so the two must change together.
 */
package com.samsung.ar.arStub.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DimensionInfo implements Parcelable {
    public DimensionInfo(String width, String height, String depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public final String width;
    public final String height;
    public final String depth;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order matched to the reads in the Parcel constructor. A null string written
        // here reads back as null.
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.depth);
    }

    protected DimensionInfo(Parcel in) {
        this.width = in.readString();
        this.height = in.readString();
        this.depth = in.readString();
    }

    public static final Creator<DimensionInfo> CREATOR = new Creator<DimensionInfo>() {
        @Override
        public DimensionInfo createFromParcel(Parcel source) {
            return new DimensionInfo(source);
        }

        @Override
        public DimensionInfo[] newArray(int size) {
            return new DimensionInfo[size];
        }
    };
}
