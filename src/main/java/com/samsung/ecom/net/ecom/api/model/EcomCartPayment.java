/*
 * Payment section of a cart: the chosen method, billing data and a billing record, plus one
 * sub-object for each payment kind, namely credit card, financing, PayPal and Samsung Pay. Its
 * nested PaymentMethod enum is also the type field of the PayPal and Samsung Pay payload classes,
 * so those classes share its wire names.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPayment {

    @SerializedName("billing_info")
    public EcomBillingInfo ecomBillingInfo;

    @SerializedName("payment_method")
    public PaymentMethod paymentMethod;

    @SerializedName("billing_record_account_provider")
    public EcomBillingAccountProvider billingRecordAccountProvider;

    @SerializedName("billing_record_id")
    public String billingRecordId;

    @SerializedName("credit_card")
    public EcomCartCreditCard creditCard;

    @SerializedName("td_financing")
    public EcomCartTdFinancing tdFinancing;

    @SerializedName("paypal")
    public EcomCartPaypal paypal;

    @SerializedName("samsung_pay")
    public EcomCartPaymentSamsungPayPayload samsungPay;


    public enum PaymentMethod {
        @SerializedName("CreditCard")CREDITCARD,
        @SerializedName("Visa")VISA,
        @SerializedName("Master")MASTER,
        @SerializedName("TDFinancing")TD_FINANCING,
        @SerializedName("SamsungPayDirect")SAMSUNG_PAY,
        @SerializedName("PayPalCredit")PAYPAL_CREDIT,
        @SerializedName("PayPalExpressCheckout")PAYPAL_EXPRESS_CHECKOUT,
        @SerializedName("AffirmFinancing")AFFIRM_FINANCING;
    }

    @Override
    public String toString() {
        // getSimpleName makes subclasses such as EcomCartPaymentPayload print their own class
        // name. Nested objects print through their own toString, which for tdFinancing masks the
        // account number.
        return getClass().getSimpleName() + "{" +
                "billingInfo=" + ecomBillingInfo +
                ", paymentMethod=" + paymentMethod +
                ", billingRecordAccountProvider=" + billingRecordAccountProvider +
                ", billingRecordId='" + billingRecordId + '\'' +
                ", creditCard=" + creditCard +
                ", tdFinancing=" + tdFinancing +
                ", paypal=" + paypal +
                ", samsungPay=" + samsungPay +
                '}';
    }
}
