/*
 * Groups per-SKU price and dimension data under one product name, with each map keyed by an SKU
 * string. Callers fill the maps through the add methods, which overwrite any earlier entry for the
 * same SKU. The getters hand back the live maps rather than copies. Parceling writes the name and
 * then both maps with writeValue, and the protected constructor reads them back in that same
 * order.
 */
package com.samsung.ar.arStub.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class SKUInfo implements Parcelable {
    public SKUInfo(String productName) {
        this.productName = productName;
    }

    public HashMap<String, PriceInfo> priceListings = new HashMap<>();
    public HashMap<String, DimensionInfo> dimensionListings = new HashMap<>();
    public final String productName;

    public void addDimensionListing(String sku, DimensionInfo dimensionInfo) {
        this.dimensionListings.put(sku, dimensionInfo);
    }

    public void addPriceListing(String sku, PriceInfo priceInfo) {
        this.priceListings.put(sku, priceInfo);
    }

    public HashMap<String, DimensionInfo> getDimensionListings() {
        return dimensionListings;
    }

    public HashMap<String, PriceInfo> getPriceListings() {
        return priceListings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeValue(this.priceListings);
        dest.writeValue(this.dimensionListings);
    }

    protected SKUInfo(Parcel in) {
        this.productName = in.readString();
        // The class loader passed to readValue lets the Parcel rebuild the PriceInfo values inside
        // the map. The cast to the typed map is unchecked.
        this.priceListings = (HashMap<String, PriceInfo>) in.readValue(PriceInfo.class.getClassLoader());
        this.dimensionListings = (HashMap<String, DimensionInfo>) in.readValue(DimensionInfo.class.getClassLoader());
    }

    public static final Creator<SKUInfo> CREATOR = new Creator<SKUInfo>() {
        @Override
        public SKUInfo createFromParcel(Parcel source) {
            return new SKUInfo(source);
        }

        @Override
        public SKUInfo[] newArray(int size) {
            return new SKUInfo[size];
        }
    };
}
