/*
 * Holds the original and current price strings plus a wishlist flag, and moves them through a
 * Parcel. writeToParcel writes the two strings and then the flag. CREATOR rebuilds the object with
 * the protected constructor, which reads the same three values in the same order.
 */
package com.samsung.ar.arStub.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfo implements Parcelable {
    public PriceInfo(String originalPrice, String currentPrice, boolean isInWishlist) {
        this.originalPrice = originalPrice;
        this.currentPrice = currentPrice;
        this.isInWishlist = isInWishlist;
    }

    public final String originalPrice;
    public final String currentPrice;
    public final boolean isInWishlist;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originalPrice);
        dest.writeString(this.currentPrice);
        // The flag travels as a single byte, 1 for true and 0 for false. The reader in the Parcel
        // constructor treats any non-zero byte as true.
        dest.writeByte(this.isInWishlist ? (byte) 1 : (byte) 0);
    }

    protected PriceInfo(Parcel in) {
        this.originalPrice = in.readString();
        this.currentPrice = in.readString();
        this.isInWishlist = in.readByte() != 0;
    }

    public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel source) {
            return new PriceInfo(source);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };
}
