/*
 * Holds the pricing data for one purchase flow: credit plan ids, monthly payment, full price,
 * tags, template id and name, detail text, carriers, and list and regular prices. Gson maps the
 * snake_case JSON keys onto the camelCase fields.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsSupPriceInfo {
	/**
	 * Known values of purchaseFlowTemplateId. A check with equals needs the exact case, so "sUP"
	 * matches but "sup" does not.
	 */
	public static String S_PURCHASE_FLOW_TEMPLATE_ID_NONE = "no_sup";
	public static String S_PURCHASE_FLOW_TEMPLATE_ID_SUP = "sUP";
	public static String S_PURCHASE_FLOW_TEMPLATE_ID_FINANCING = "fincar";
	public static String S_PURCHASE_FLOW_TEMPLATE_ID_FULL_PRICE = "payinfull";

	public List<String> creditPlanIds;
	@SerializedName("monthly_payment_info")
	public KryptonProductDetailsMonthlyPaymentInfo monthlyPaymentInfo;
	public String fullPrice;
	public List<String> tags;
	@SerializedName("purchase_flow_template_id")
	public String purchaseFlowTemplateId;
	@SerializedName("purchase_flow_template_name")
	public String purchaseFlowTemplateName;
	@SerializedName("detail_text")
	public KryptonProductDetailsDetailText detailText;
	public KryptonProductDetailsCarriers carriers;
	@SerializedName("list_price")
	public KryptonProductDetailsListPrice listPrice;
	@SerializedName("regular_price")
	public KryptonProductDetailsRegularPrice regularPrice;
}
