/*
 * Gson model of a price block. It holds sale, regular, display and unit prices, totals and fees.
 * It also holds financing terms (tenure, down payment, monthly rates) in regular, promotional and
 * delayed-gratification forms, plus down-payment bounds and taxes. Amounts are typed as Number, so
 * both integer and decimal JSON values fit. Any key missing from the JSON leaves its field null.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomAlertDataPrice {

    /**
     * Amounts are boxed Numbers; callers must null-check them and choose a conversion such as
     * doubleValue().
     */
    @SerializedName("sale_price")
    public Number                            salePrice;

    @SerializedName("regular_price")
    public Number                            regularPrice;

    @SerializedName("display_price")
    public Number                            displayPrice;

    @SerializedName("sale_price_info")
    public EcomSalePriceInfo                 salePriceInfo;

    @SerializedName("quantity_groups")
    public List<EcomQuantityGroup>           quantityGroups;

    @SerializedName("negotiated_price")
    public Number                            negotiatedPrice;

    @SerializedName("unit_price")
    public Number                            unitPrice;

    @SerializedName("unit_list_price")
    public Number                            unitListPrice;

    @SerializedName("subtotal")
    public Number                            subtotal;

    @SerializedName("total")
    public Number                            total;

    @SerializedName("commission")
    public Number                            commission;

    @SerializedName("shipping")
    public Number                            shipping;

    /**
     * Promotional financing terms sit apart from the regular tenure, down payment and monthly rate
     * further down, each under its own key.
     */
    @SerializedName("promotion_tenure")
    public EcomTenureInfo                    promotionTenure;

    @SerializedName("promotion_down_payment")
    public Number                            promotionDownPayment;

    @SerializedName("promotion_monthly_rate")
    public Number                            promotionMonthlyRate;

    @SerializedName("tenure")
    public EcomTenureInfo                    tenure;

    @SerializedName("down_payment")
    public Number                            downPayment;

    @SerializedName("monthly_rate")
    public Number                            monthlyRate;

    @SerializedName("discounted_monthly_rate")
    public Number                            discountedMonthlyRate;

    @SerializedName("delayed_gratification_price")
    public Number                            delayedGratificationPrice;

    @SerializedName("delayed_gratification_monthly_price")
    public Number                            delayedGratificationMonthlyPrice;

    @SerializedName("connection_fee")
    public Number                            connectionFee;

    /**
     * The minimum and maximum down payments are separate values; nothing here relates one to the
     * other.
     */
    @SerializedName("min_down_payment")
    public Number                            minDownPayment;

    @SerializedName("max_down_payment")
    public Number                            maxDownPayment;

    @SerializedName("final_monthly_rate")
    public Number                            finalMonthlyRate;

    /**
     * Additional taxes reuse the tenure info type, one list element per entry.
     */
    @SerializedName("additional_taxes")
    public List<EcomTenureInfo>              additionalTaxes;

    /**
     * This is a primitive boolean, so an absent key reads as false rather than null.
     */
    @SerializedName("epp_limit_exceeded")
    public boolean                           eppLimitExceeded;

    @SerializedName("reversed_vat_amount")
    public Number                            reversedVatAmount;
}
