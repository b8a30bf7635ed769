package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomPaymentFinancingAttributes;
import com.samsung.ecom.net.ecom.api.model.v4.EcomTenureInfo;

import java.util.List;

import ra.c_2;

/**
 * Plans order by uiOrder alone. The Number fields are reference types, so any of them can be null
 * and callers pick the numeric form they need.
 */
public class EcomFinancePlan implements Comparable<EcomFinancePlan> {

    @c_2("external_plan_id")
    public Number externalPlanId;

    /**
     * The annotation names finance_plan_id and, as alternate, plan_id. EcomFinancingOptions keeps
     * these two as separate fields.
     */
    @c_2(alternate = {"plan_id"}, value = "finance_plan_id")
    public String financePlanId;

    @c_2(alternate = {"plan_provider"}, value = "finance_plan_provider")
    public String financePlanProvider;

    @c_2(alternate = {"plan_type"}, value = "finance_plan_type")
    public String financePlanType;

    @c_2("upgrade_plan_id")
    public Number upgradePlanId;

    /**
     * Unlike the other amounts in this class, downPayment is held as text, not as a Number.
     */
    @c_2("down_payment")
    public String downPayment;

    @c_2("minimum_amount")
    public Number minimumAmt;

    @c_2("maximum_amount")
    public Number maximumAmount;

    @c_2("interest_rate")
    public Number interestRate;

    @c_2("installment_amount")
    public Number installmentAmount;

    @c_2("total_amount")
    public Number totalAmount;

    @c_2("first_monthly_payment")
    public Number firstMonthlyPayment;

    @c_2("monthly_payment")
    public Number monthlyPayment;

    @c_2("terms_conditions")
    public List<String> termsConditions;

    @c_2("sales_pitch")
    public List<String> salesPitch;

    @c_2("promotion_end_date")
    public String promotionEndDate;

    @c_2("promotion_start_date")
    public String promotionStartDate;

    @c_2("min_price")
    public Number minPrice;

    /**
     * Primitive boolean, so it reads false whenever no value is assigned.
     */
    @c_2("display_strike_through_price")
    public boolean displayStrikeThroughPrice;

    @c_2("installment_details")
    public EcomInstallmentDetails installmentDetails;

    @c_2("finance_plan_attributes")
    public List<String> financePlanAttributes;

    @c_2("tenures")
    public List<String> tenures;

    @c_2("tenure")
    public EcomTenureInfo tenure;

    @c_2("finance_provider_type")
    public String financeProviderType;

    @c_2("eip_finance_plan")
    public EcomEIPFinancePlan eipFinancePlan;

    @c_2("deferred_finance_plan")
    public EcomDefferedFinancePlan defferedFinancePlan;

    @c_2("plan_name")
    public String planName;

    @c_2("modified_date")
    public String modifiedDate;

    @c_2("created_date")
    public String createdDate;

    /**
     * Primitive int, so a plan whose order is never assigned holds 0 and sorts together with other
     * 0s.
     */
    @c_2("ui_order")
    public int uiOrder;

    @c_2("financing_attributes")
    public EcomPaymentFinancingAttributes financingAttributes;


    /**
     * getValue returns the text form: EIP gives "EIP" and DEFFERED gives "Deferred", which differs
     * from the constant name.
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
     * Lower uiOrder sorts first. For example, 2 against 5 gives -3. Equal orders compare as 0, and
     * a stable sort such as Collections.sort then keeps them in their list order. A null argument
     * throws NullPointerException.
     */
    @Override
    public int compareTo(EcomFinancePlan o) {
        return uiOrder - o.getUiOrder();
    }


}
