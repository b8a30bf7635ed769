/*
 * Product attributes of a cart line item, read from JSON by Gson, plus helpers that classify the
 * item. Type checks compare productType and productFamily with the constants here, some ignoring
 * case and some not. Scheduling is answered two ways: isSchedulable scans the tags list, while
 * isTVSchedulable reports a private flag that only setSchedulable raises. Boolean wrappers keep
 * null for absent keys, primitive flags default to false, and the warranty flag accepts either of
 * its two keys.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomApplicablePaymentOption;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartEnforcerDetails;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartLineItemAttributes {

    /**
     * Values the helpers and callers compare against; their casing differs, such as "physical"
     * versus "Installation", so whether a helper ignores case decides what matches.
     */
    public static final String CUSTOM_TYPE_TRADE_IN = "Trade In";
    public static final String DELIVERY_TAG_SCHEDULING_ALLOWED = "SCHEDULING_ALLOWED";
    public static final String DIVISION_MOBILE = "Mobile";
    public static final String PRODUCT_DIVISION_HA = "home-appliances";
    public static final String PRODUCT_FAMILY_HA_ACCESSORY = "home-appliances-accessories";
    public static final String PRODUCT_FAMILY_PHONES = "phones";
    public static final String PRODUCT_FAMILY_TELEVISION = "television-home-theater-accessories";
    public static final String PRODUCT_FAMILY_TV = "tvs";
    public static final String PRODUCT_TYPE_APP_STACK = "ThirdPartySoftware";
    public static final String PRODUCT_TYPE_CERTIFICATE = "ECertificate";
    public static final String PRODUCT_TYPE_DELIVERY = "Delivery";
    public static final String PRODUCT_TYPE_DIGITAL = "Digital";
    public static final String PRODUCT_TYPE_INSTALLATION = "Installation";
    public static final String PRODUCT_TYPE_INSURANCE = "Insurance";
    public static final String PRODUCT_TYPE_PHYSICAL = "physical";
    public static final String PRODUCT_TYPE_TRADE_IN = "TradeIn";
    public static final String PRODUCT_TYPE_UPGRADE = "Upgrade";
    public static final String REQUIRES_CARRIER_ACTIVATION = "carrier_activation";
    public static final String SHIPPING_WHITE_GLOVE = "White Glove";
    public static final float TV_DELIVERY_SCHEDULE_DIAGONAL_SIZE = 56.0f;

    @SerializedName("applicable_payment_options")
    public List<EcomApplicablePaymentOption> applicablePaymentOptions;

    /**
     * The b2b and b2c flags are independent primitives, each false when its key is missing.
     */
    @SerializedName("b2b_ecom_enabled")
    public boolean b2bEcomEnabled;

    @SerializedName("b2c_ecom_enabled")
    public boolean b2cEcomEnabled;

    @SerializedName("channel")
    public List<String> channel;

    /**
     * DaaS service skus
     */
    @SerializedName("daas_service_skus")
    public List<String> daasServiceSkus;

    @SerializedName(value = "delivery_mode_type")
    public String deliveryModeType;

    /**
     * Kept as a string, so comparing it with a numeric size needs parsing first.
     */
    @SerializedName(value = "diagonal_screen_size")
    public String diagonalScreenSize;

    /**
     * Display name of product
     */
    @SerializedName(value = "display_name")
    public String displayName;

    @SerializedName(value = "dr_product_id")
    public String drProductId;

    @SerializedName("enforcer_details")
    public EcomCartEnforcerDetails enforcerDetails;

    /**
     * Primary image url of product
     */
    @SerializedName(value = "image_url")
    public String imageUrl;

    @SerializedName("is_accessory")
    public boolean isAccessory;

    @SerializedName("is_appstack_sku")
    public boolean isAppstackSku;

    /**
     * Flag used to identify warranty products
     */
    @SerializedName(value = "is_insurance_product",
                    alternate = {"is_assurant_warranty_product"})
    public boolean isAssurantWarrantyProduct;

    @SerializedName("is_buy_from_store_eligible")
    public boolean isBuyFromStoreEligible;

    @SerializedName("daas_exclusive")
    public boolean isDaasExclusive;

    @SerializedName("daas_upgrade_sku")
    public boolean isDaasUpgradeSku;

    /**
     * Boolean rather than boolean, so a missing is_deletable stays null and callers can tell
     * absent from false.
     */
    @SerializedName("is_deletable")
    public Boolean isDeletable;

    @SerializedName(value = "is_grv_sku")
    public boolean isGrvSku;

    @SerializedName(value = "is_ha_delivery")
    public boolean isHaDelivery;

    @SerializedName(value = "is_hazardous")
    public boolean isHazardous;

    @SerializedName(value = "is_hazmat")
    public boolean isHazmat;

    @SerializedName("is_referral_eligible")
    public boolean isReferralEligible;

    @SerializedName("is_ship_to_store_eligible")
    public boolean isShipToStoreEligible;

    @SerializedName(value = "is_sim_card")
    public boolean isSimCard;

    /**
     * Also a wrapper, so null here means the key was absent.
     */
    @SerializedName(value = "is_subscription")
    public Boolean isSubscription;

    @SerializedName(value = "is_trade_in_eligible")
    public boolean isTradeInEligible;

    @SerializedName(value = "is_upgrade_eligible")
    public boolean isUpgradeEligible;

    @SerializedName(value = "long_description")
    public String longDescription;

    /**
     * Declared as Number, so callers pick intValue, floatValue or similar when reading it, and it
     * stays null when absent.
     */
    @SerializedName("max_purchasable_limit")
    public Number maxPurchaseableLimit;

    @SerializedName("model_name")
    public String modelName;

    /**
     * Product detail page url
     */
    @SerializedName(value = "product_details_page_url")
    public String pdpUrl;

    @SerializedName(value = "primary_filter")
    public String primaryFilter;

    /**
     * Product Division
     */
    @SerializedName("product_division")
    public String productDivision;

    /**
     * Product Family
     */
    @SerializedName("product_family")
    public String productFamily;

    /**
     * Product type
     */
    @SerializedName("product_type")
    public String productType;

    /**
     * "Trade In" for trade in items
     */
    @SerializedName(value = "product_type_custom")
    public String productTypeCustom;

    /**
     * Prop 65 warning
     */
    @SerializedName("prop_65_warning")
    public HashMap<String, String> prop65Warning;

    @SerializedName("requires")
    public List<String> requiresList;

    @SerializedName(value = "ship_alone")
    public boolean shipAlone;

    /**
     * Strings from ship_along_with are kept as given; shipAlongWithQuantity next to it is a Number
     * that stays null when missing.
     */
    @SerializedName("ship_along_with")
    public List<String> shipAlongWithItems;

    @SerializedName("ship_along_with_quantity")
    public Number shipAlongWithQuantity;

    @SerializedName(value = "shipping_weight")
    public Number shippingWeight;

    @SerializedName(value = "short_description")
    public String shortDescription;

    @SerializedName(value = "short_redemption_instruction")
    public String shortRedemptionDescription;

    @SerializedName("subscription_frequency")
    public String subscriptionFrequency;

    /**
     * Scanned by isSchedulable for the scheduling tag; a null or empty list means not schedulable.
     */
    @SerializedName("tags")
    public List<String> tags;

    @SerializedName("tax_group")
    public String taxGroup;

    @SerializedName("tax_type")
    public String taxType;

    @SerializedName("thumbnail_url")
    public String thumbnailUrl;

    @SerializedName(value = "trade_in_options")
    public HashMap<String, Boolean> tradeInOptions;

    @SerializedName(value = "trial_info")
    public EcomTrialInfo trialInfo;
    /**
     * Not derived from tags: it starts false, only setSchedulable turns it on, and no method in
     * this class clears it.
     */
    private boolean isSchedulable = false;

    /**
     * Answers from the is_ha_delivery flag alone; productDivision and PRODUCT_DIVISION_HA are not
     * consulted.
     */
    public boolean isHAProduct() {
        return this.isHaDelivery;
    }

    /**
     * Case-sensitive: productType "installation" returns false, and null returns false because the
     * constant is the receiver.
     */
    public boolean isInstallationProduct() {
        return PRODUCT_TYPE_INSTALLATION.equals(this.productType);
    }

    /**
     * Same exact-case match against "Insurance", so "insurance" does not count.
     */
    public boolean isInsuranceProduct() {
        return PRODUCT_TYPE_INSURANCE.equals(this.productType);
    }

    /**
     * Ignores case, so "Physical" or "PHYSICAL" count, and a null productType gives false.
     */
    public boolean isPhysicalProduct() {
        return PRODUCT_TYPE_PHYSICAL.equalsIgnoreCase(this.productType);
    }

    /**
     * Returns true on the first tag equal to SCHEDULING_ALLOWED ignoring case; tags ["promo",
     * "scheduling_allowed"] give true, and null or empty tags give false without looping.
     */
    public boolean isSchedulable() {
        if (this.tags == null || this.tags.isEmpty()) {
            return false;
        }
        for (String tag : this.tags) {
            if (tag.equalsIgnoreCase(DELIVERY_TAG_SCHEDULING_ALLOWED)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both family "tvs" and type "physical", each null-checked first and matched ignoring
     * case; a "TVs" item whose productType is "Installation" gives false.
     */
    public boolean isTVProduct() {
        return this.productFamily != null
                && this.productFamily.equalsIgnoreCase(PRODUCT_FAMILY_TV)
                && this.productType != null
                && this.productType.equalsIgnoreCase(
                PRODUCT_TYPE_PHYSICAL);
    }

    /**
     * Reports the private flag rather than the tags, so it can disagree with isSchedulable until
     * setSchedulable is called.
     */
    public boolean isTVSchedulable() {
        return this.isSchedulable;
    }

    /**
     * One-way switch that sets the flag true; nothing here resets it.
     */
    public void setSchedulable() {
        this.isSchedulable = true;
    }

    /**
     * Summary for logs covering display name, descriptions, product id, image urls, product type,
     * custom type and division, warranty flag and trade-in options; tags and most flags are not
     * printed.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EcomCartLineItemAttributes{displayName='");
        stringBuilder.append(this.displayName);
        stringBuilder.append('\'');
        stringBuilder.append(", shortDescription=");
        stringBuilder.append(this.shortDescription);
        stringBuilder.append(", longDescription='");
        stringBuilder.append(this.longDescription);
        stringBuilder.append('\'');
        stringBuilder.append(", drProductId=");
        stringBuilder.append(this.drProductId);
        stringBuilder.append(", thumbnailUrl='");
        stringBuilder.append(this.thumbnailUrl);
        stringBuilder.append('\'');
        stringBuilder.append(", imageUrl=");
        stringBuilder.append(this.imageUrl);
        stringBuilder.append(", productType=");
        stringBuilder.append(this.productType);
        stringBuilder.append(", productTypeCustom=");
        stringBuilder.append(this.productTypeCustom);
        stringBuilder.append(", productDivision=");
        stringBuilder.append(this.productDivision);
        stringBuilder.append(", productTypeCustom=");
        stringBuilder.append(this.productTypeCustom);
        stringBuilder.append(", isAssurantWarrantyProduct=");
        stringBuilder.append(this.isAssurantWarrantyProduct);
        stringBuilder.append(", tradeInOptions=");
        stringBuilder.append(this.tradeInOptions);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
