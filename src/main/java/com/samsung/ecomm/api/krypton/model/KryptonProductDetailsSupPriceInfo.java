package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import ra.c_2;

/**
 * The S_PURCHASE_FLOW_TEMPLATE_ID_* strings name purchaseFlowTemplateId values; String equality is
 * case-sensitive, so "sUP" differs from "sup".
 */
public class KryptonProductDetailsSupPriceInfo {
	public static String S_PURCHASE_FLOW_TEMPLATE_ID_NONE = "no_sup";
	public static String S_PURCHASE_FLOW_TEMPLATE_ID_SUP = "sUP";
	public static String S_PURCHASE_FLOW_TEMPLATE_ID_FINANCING = "fincar";
	public static String S_PURCHASE_FLOW_TEMPLATE_ID_FULL_PRICE = "payinfull";

	public List<String> creditPlanIds;
	@c_2("monthly_payment_info")
	public KryptonProductDetailsMonthlyPaymentInfo monthlyPaymentInfo;
	public String fullPrice;
	public List<String> tags;
	@c_2("purchase_flow_template_id")
	public String purchaseFlowTemplateId;
	@c_2("purchase_flow_template_name")
	public String purchaseFlowTemplateName;
	@c_2("detail_text")
	public KryptonProductDetailsDetailText detailText;
	public KryptonProductDetailsCarriers carriers;
	@c_2("list_price")
	public KryptonProductDetailsListPrice listPrice;
	@c_2("regular_price")
	public KryptonProductDetailsRegularPrice regularPrice;
}
