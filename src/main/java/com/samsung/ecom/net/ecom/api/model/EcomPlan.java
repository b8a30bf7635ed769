/*
 * Plan model that adds nothing to its parent, so all plan fields and JSON keys come from the
 * inherited model.
 */
package com.samsung.ecom.net.ecom.api.model;

@SuppressWarnings("unused")
public class EcomPlan extends EcomPlanIdDataCapMonthlyRateNameDescriptionTagModel {
}
