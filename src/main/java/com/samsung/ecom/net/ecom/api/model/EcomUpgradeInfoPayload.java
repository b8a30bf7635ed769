/*
 * Wraps a list of upgrade records under the key upgrade. Each EcomUpgradeInfo extends
 * EcomUpgradeInfoBase, adding ids, dates, device cost, refunds and returns to the base's status,
 * dates, type, fees, credit and device options.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomUpgradeInfoPayload {

    public class EcomUpgradeInfo extends EcomUpgradeInfoBase {

        @SerializedName("upgrade_id")
        public String upgradeId;

        /**
         * This field and orderDetailsBase both claim the key order_details; Gson skips transient
         * fields by default, so only orderDetailsBase is filled, and dropping transient would make
         * Gson reject the duplicate key.
         */
        @SerializedName("order_details")
        public transient EcomShoppingCartOrderDetails orderDetails;

        @SerializedName("rule_last_checked_date")
        public String ruleLastCheckedDate;

        @SerializedName("payment_first_due_date")
        public String paymentFirstDueDate;

        @SerializedName("device_cost")
        public EcomDeviceCost deviceCost;

        public EcomRefunds refunds;

        public EcomReturns returns;

    }

    public class EcomUpgradeInfoBase {

        public String status;

        @SerializedName("upgrade_expiry_date")
        public String upgradeExpiryDate;

        @SerializedName("upgrade_due_date")
        public String upgradeDueDate;

        @SerializedName("upgrade_type")
        public String upgradeType;

        @SerializedName("order_details")
        public EcomShoppingCartOrderDetailsBase orderDetailsBase;

        @SerializedName("service_fees")
        public EcomExchangeServiceFees serviceFees;

        @SerializedName("credit_amount")
        public EcomCurrency creditAmount;

        @SerializedName("upgrade_device_options")
        public List<EcomUpgradeDeviceOptions> upgradeDeviceOptions;

    }

    public List<EcomUpgradeInfo> upgrade;
}
