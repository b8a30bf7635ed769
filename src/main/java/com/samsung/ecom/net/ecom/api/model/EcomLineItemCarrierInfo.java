/*
 * Carrier details for a line item: activation and fulfillment statuses, reference ids, fees, and
 * nested protection plans, workflow installment data and finance info. Fee and price fields are
 * untyped Object, so their runtime type depends on what Gson found in the JSON.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemCarrierInfo {
    @SerializedName("device_carrier")
    public String deviceCarrier;

    @SerializedName("carrier_data_plan")
    public String carrierDataPlan;

    @SerializedName("sim_activation_status")
    public String simActivationStatus;

    @SerializedName("port_activation_status")
    public String portActivationStatus;

    @SerializedName("fulfillment_advice_status")
    public String fulfillmentAdviceStatus;

    @SerializedName("fulfillment_advice_date")
    public String fulfillmentAdviceDate;

    @SerializedName("application_status")
    public String applicationStatus;

    @SerializedName("activation_status")
    public String activationStatus;

    @SerializedName("carrier_line_item_reference_id")
    public String carrierLineItemReferenceId;

    /**
     * Gson reads a JSON number here as a Double, a string as a String, and an object as a map; the
     * other Object fields below behave the same way.
     */
    @SerializedName("carrier_service_deposit")
    public Object carrierServiceDeposit;

    @SerializedName("carrier_monthly_price")
    public Object carrierMonthlyPrice;

    @SerializedName("carrier_activation_fee")
    public Object carrierActivationFee;

    /**
     * A list, since a line can carry several protection plans; null when the key is absent.
     */
    @SerializedName("carrier_protection_plan")
    public List<EcomLineItemCarrierInfoProtectionPlan> carrierProtectionPlan;

    @SerializedName("carrier_additional_access_charges")
    public Object carrierAddAccessCharges;

    @SerializedName("carrier_reference_id")
    public String carrierReferenceId;

    @SerializedName("carrier_workflow_info")
    public EcomLineItemCarrierWorkflowInfo carrierWorkflowInfo;

    @SerializedName("carrier_line_operation_type")
    public String carrierLineOperationType;

    @SerializedName("carrier_finance_info")
    public EcomLineItemCarrierFinanceInfo carrierFinanceInfo;

    /**
     * Lists only five fields: carrier, data plan, activation status and the two reference ids.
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
