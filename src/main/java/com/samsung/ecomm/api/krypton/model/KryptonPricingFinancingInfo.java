/*
 * Lists of finance plans and financing options; both element types carry a finance_plan_id value.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonPricingFinancingInfo {

    public List<KryptonPricingFinancingInfoFinancePlan> financePlans;
    public List<KryptonPricingFinancingInfoFinancingOption> financingOptions;
}
