package com.samsung.ecom.net.userprofile.api.model;

import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import ra.a_2;
import ra.c_2;

/**
 * One device record; every value, the dates included, is kept as a String, so nothing is parsed or
 * checked here.
 */
public class UserProfileGetDevicesContainer implements OptionalAttribute {

	@a_2
	@c_2("prdImageURL")
	public String imageUrl;

	@a_2
	@c_2("prdDisplayname")
	public String displayName;

	@a_2
	@c_2("prdType")
	public String productType;

	/**
	 * pDate and prDate are separate fields, each tied to its own key; don't merge them.
	 */
	@a_2
	@c_2("pd")
	public String pDate;

	@a_2
	@c_2("prdSubType")
	public String productSubType;

	@a_2
	@c_2("mdlcd")
	public String modelCode;

	@a_2
	@c_2("storestate")
	public String storeState;

	@a_2
	@c_2("fipc")
	public String fipc;

	@a_2
	@c_2("prd")
	public String prDate;

	@a_2
	@c_2("fprcpage")
	public String fprcPage;

	@a_2
	@c_2("storename")
	public String storeName;

	@a_2
	@c_2("prdGroup")
	public String prdGroup;

	@a_2
	@c_2("storecity")
	public String storeCity;

	@a_2
	@c_2("src")
	public String src;

	@a_2
	@c_2("serial")
	public String serial;

	@a_2
	@c_2("ratesamsungprd")
	public String rateSamsungPrd;

	/**
	 * All sixteen arguments are Strings, so a swapped pair still compiles; callers must keep this
	 * exact order. Each value is stored as given, null included.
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
