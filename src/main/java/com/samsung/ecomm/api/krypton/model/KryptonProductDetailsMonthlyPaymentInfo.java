/*
 * Wraps the device monthly payment object read from the JSON key device_monthly_payment.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsMonthlyPaymentInfo {
	@SerializedName("device_monthly_payment")
	public KryptonProductDetailsDeviceMonthlyPayment deviceMonthlyPayment;
}
