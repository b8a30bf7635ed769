/*
 * Binds one device record to JSON through Gson: each public String field is tied to a short wire
 * key by @SerializedName and marked @Expose, so a Gson instance that only handles exposed fields
 * still reads and writes all sixteen. Gson can fill the fields directly, or code can fill them
 * through the constructor. Because the fields are public and not final, callers can also change
 * them afterwards. toString joins every field into one line for logging.
 */
package com.samsung.ecom.net.userprofile.api.model;

import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileGetDevicesContainer implements OptionalAttribute {

	@Expose
	@SerializedName("prdImageURL")
	public String imageUrl;

	@Expose
	@SerializedName("prdDisplayname")
	public String displayName;

	@Expose
	@SerializedName("prdType")
	public String productType;

	@Expose
	@SerializedName("pd")
	public String pDate;

	@Expose
	@SerializedName("prdSubType")
	public String productSubType;

	@Expose
	@SerializedName("mdlcd")
	public String modelCode;

	@Expose
	@SerializedName("storestate")
	public String storeState;

	@Expose
	@SerializedName("fipc")
	public String fipc;

	@Expose
	@SerializedName("prd")
	public String prDate;

	@Expose
	@SerializedName("fprcpage")
	public String fprcPage;

	@Expose
	@SerializedName("storename")
	public String storeName;

	@Expose
	@SerializedName("prdGroup")
	public String prdGroup;

	@Expose
	@SerializedName("storecity")
	public String storeCity;

	@Expose
	@SerializedName("src")
	public String src;

	@Expose
	@SerializedName("serial")
	public String serial;

	@Expose
	@SerializedName("ratesamsungprd")
	public String rateSamsungPrd;

	/**
	 * Takes sixteen Strings by position with no checks. Because they all share one type, a swapped
	 * argument still compiles and lands in the wrong field; for example, the sixth argument always
	 * becomes modelCode.
	 */
	public UserProfileGetDevicesContainer(
			String imageURL,
			String prdDisplayname,
			String prdType,
			String pDate,
			String prdSubType,
			String mdlcd,
			String storestate,
			String fipc,
			String prd,
			String fprcpage,
			String storename,
			String prdGroup,
			String storecity,
			String src,
			String serial,
			String rateSamsungPrd) {
		this.imageUrl = imageURL;
		this.displayName = prdDisplayname;
		this.productType = prdType;
		this.pDate = pDate;
		this.productSubType = prdSubType;
		this.modelCode = mdlcd;
		this.storeState = storestate;
		this.fipc = fipc;
		this.prDate = prd;
		this.fprcPage = fprcpage;
		this.storeName = storename;
		this.prdGroup = prdGroup;
		this.storeCity = storecity;
		this.src = src;
		this.serial = serial;
		this.rateSamsungPrd = rateSamsungPrd;
	}

    /**
     * displayName and productType are printed without the single quotes the other fields get, so a
     * null there appears as the bare word null.
     */
    @Override
    public String toString() {
	    return "UserProfileGetDevicesContainer{" +
			    "imageUrl='" + imageUrl + '\'' +
			    ", displayName=" + displayName +
			    ", productType=" + productType +
			    ", pDate='" + pDate + '\'' +
			    ", productSubType='" + productSubType + '\'' +
			    ", modelCode='" + modelCode + '\'' +
			    ", storeState='" + storeState + '\'' +
			    ", fipc='" + fipc + '\'' +
			    ", prDate='" + prDate + '\'' +
			    ", fprcPage='" + fprcPage + '\'' +
			    ", storeName='" + storeName + '\'' +
			    ", prdGroup='" + prdGroup + '\'' +
			    ", storeCity='" + storeCity + '\'' +
			    ", src='" + src + '\'' +
			    ", serial='" + serial + '\'' +
			    ", rateSamsungPrd='" + rateSamsungPrd + '\'' +
			    '}';
    }
}
