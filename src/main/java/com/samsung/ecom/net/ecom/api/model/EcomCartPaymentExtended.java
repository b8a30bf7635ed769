/*
 * Fuller payment record with an id, a type, account fields, encrypted card details and a total
 * charge, mapped by Gson. Its own PaymentMethod enum uses the same wire names as
 * EcomCartPayment.PaymentMethod but has no AffirmFinancing constant, so that value would map to
 * null here.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPaymentExtended {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("payment_method")
    public PaymentMethod paymentMethod;

    @SerializedName("billing_info")
    public EcomBillingInfo billingInfo;

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("account_provider")
    public String accountProvider;

    /**
     * A plain String here, unlike the EcomBillingAccountProvider type the same key has in
     * EcomCartPayment.
     */
    @SerializedName("billing_record_account_provider")
    public String billingRecordAccountProvider;

    @SerializedName("billing_record_id")
    public String billingRecordId;

    /**
     * Uses the extended card and PayPal types instead of the base ones used by EcomCartPayment.
     */
    @SerializedName("credit_card")
    public EcomCartCreditCardEx creditCard;

    @SerializedName("credit_card_details_encrypted")
    public String creditCardDetailsEncrypted;

    @SerializedName("td_financing")
    public EcomCartTdFinancing tdFinancing;

    @SerializedName("paypal")
    public EcomCartPaypalEx paypal;

    @SerializedName("samsung_pay")
    public EcomCartPaymentSamsungPayPayload samsungPay;

    @SerializedName("total_charge")
    public EcomTotalCharge totalCharge;

    public enum PaymentMethod{
        @SerializedName("CreditCard")CREDITCARD,
        @SerializedName("Visa")VISA,
        @SerializedName("Master")MASTER,
        @SerializedName("TDFinancing")TD_FINANCING,
        @SerializedName("SamsungPayDirect")SAMSUNG_PAY,
        @SerializedName("PayPalCredit")PAYPAL_CREDIT,
        @SerializedName("PayPalExpressCheckout")PAYPAL_EXPRESS_CHECKOUT;
    }

}
