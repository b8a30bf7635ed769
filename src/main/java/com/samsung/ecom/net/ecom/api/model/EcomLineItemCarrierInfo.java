package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Deposit, monthly price, activation fee and access charges are Objects, so callers must check
 * their runtime types. Installment figures sit deeper, under carrierWorkflowInfo and then
 * carrierInstallmentDetails.
 */
public class EcomLineItemCarrierInfo {
    @c_2("device_carrier")
    public String deviceCarrier;

    @c_2("carrier_data_plan")
    public String carrierDataPlan;

    @c_2("sim_activation_status")
    public String simActivationStatus;

    @c_2("port_activation_status")
    public String portActivationStatus;

    @c_2("fulfillment_advice_status")
    public String fulfillmentAdviceStatus;

    @c_2("fulfillment_advice_date")
    public String fulfillmentAdviceDate;

    @c_2("application_status")
    public String applicationStatus;

    @c_2("activation_status")
    public String activationStatus;

    @c_2("carrier_line_item_reference_id")
    public String carrierLineItemReferenceId;

    @c_2("carrier_service_deposit")
    public Object carrierServiceDeposit;

    @c_2("carrier_monthly_price")
    public Object carrierMonthlyPrice;

    @c_2("carrier_activation_fee")
    public Object carrierActivationFee;

    @c_2("carrier_protection_plan")
    public List<EcomLineItemCarrierInfoProtectionPlan> carrierProtectionPlan;

    @c_2("carrier_additional_access_charges")
    public Object carrierAddAccessCharges;

    @c_2("carrier_reference_id")
    public String carrierReferenceId;

    @c_2("carrier_workflow_info")
    public EcomLineItemCarrierWorkflowInfo carrierWorkflowInfo;

    @c_2("carrier_line_operation_type")
    public String carrierLineOperationType;

    @c_2("carrier_finance_info")
    public EcomLineItemCarrierFinanceInfo carrierFinanceInfo;

    /**
     * Prints only five of the fields. Amounts, plans and nested info are left out.
     */
    @Override
    public String toString() {
        return "LineItemCarrierInfo{" +
                "deviceCarrier='" + deviceCarrier + '\'' +
                ", carrierDataPlan='" + carrierDataPlan + '\'' +
                ", activationStatus='" + activationStatus + '\'' +
                ", carrierReferenceId='" + carrierReferenceId + '\'' +
                ", carrierLineItemReferenceId='" + carrierLineItemReferenceId + '\'' +
                '}';
    }
}
