/*
 * Holds one finance plan as Gson maps it from JSON: amounts, dates, text lists, tenure and the
 * nested EIP and deferred plan variants. Plans order themselves by uiOrder through compareTo, so
 * Collections.sort or a sorted collection puts lower ui_order values first. Most amounts are typed
 * Number, and dates stay as raw strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomPaymentFinancingAttributes;
import com.samsung.ecom.net.ecom.api.model.v4.EcomTenureInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomFinancePlan implements Comparable<EcomFinancePlan> {

    @SerializedName("external_plan_id")
    public Number externalPlanId;

    /**
     * Gson reads either finance_plan_id or plan_id into this field and writes it back as
     * finance_plan_id; the provider and type fields below follow the same rule with their plan_
     * prefixed alternates.
     */
    @SerializedName(alternate = {"plan_id"}, value = "finance_plan_id")
    public String financePlanId;

    @SerializedName(alternate = {"plan_provider"}, value = "finance_plan_provider")
    public String financePlanProvider;

    @SerializedName(alternate = {"plan_type"}, value = "finance_plan_type")
    public String financePlanType;

    @SerializedName("upgrade_plan_id")
    public Number upgradePlanId;

    @SerializedName("down_payment")
    public String downPayment;

    @SerializedName("minimum_amount")
    public Number minimumAmt;

    @SerializedName("maximum_amount")
    public Number maximumAmount;

    @SerializedName("interest_rate")
    public Number interestRate;

    @SerializedName("installment_amount")
    public Number installmentAmount;

    @SerializedName("total_amount")
    public Number totalAmount;

    @SerializedName("first_monthly_payment")
    public Number firstMonthlyPayment;

    @SerializedName("monthly_payment")
    public Number monthlyPayment;

    @SerializedName("terms_conditions")
    public List<String> termsConditions;

    @SerializedName("sales_pitch")
    public List<String> salesPitch;

    @SerializedName("promotion_end_date")
    public String promotionEndDate;

    @SerializedName("promotion_start_date")
    public String promotionStartDate;

    @SerializedName("min_price")
    public Number minPrice;

    /**
     * This is a primitive, so a missing display_strike_through_price key reads as false rather
     * than null.
     */
    @SerializedName("display_strike_through_price")
    public boolean displayStrikeThroughPrice;

    @SerializedName("installment_details")
    public EcomInstallmentDetails installmentDetails;

    @SerializedName("finance_plan_attributes")
    public List<String> financePlanAttributes;

    @SerializedName("tenures")
    public List<String> tenures;

    @SerializedName("tenure")
    public EcomTenureInfo tenure;

    @SerializedName("finance_provider_type")
    public String financeProviderType;

    @SerializedName("eip_finance_plan")
    public EcomEIPFinancePlan eipFinancePlan;

    @SerializedName("deferred_finance_plan")
    public EcomDefferedFinancePlan defferedFinancePlan;

    @SerializedName("plan_name")
    public String planName;

    @SerializedName("modified_date")
    public String modifiedDate;

    @SerializedName("created_date")
    public String createdDate;

    /**
     * This is a primitive int, so a plan without a ui_order key gets 0 and sorts alongside plans
     * that send an explicit 0.
     */
    @SerializedName("ui_order")
    public int uiOrder;

    @SerializedName("financing_attributes")
    public EcomPaymentFinancingAttributes financingAttributes;


    /**
     * Each constant carries a fixed text that getValue returns: EIP gives "EIP" and DEFFERED gives
     * "Deferred". These texts are separate from the constant names.
     */
    public enum Type {
        EIP("EIP"),
        DEFFERED("Deferred");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public int getUiOrder() {
        return uiOrder;
    }

    /**
     * Orders plans by subtracting their uiOrder values. A plan with uiOrder 2 compared against one
     * with 5 yields -3 and sorts first, and equal orders yield 0. A null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(EcomFinancePlan o) {
        return uiOrder - o.getUiOrder();
    }


}
