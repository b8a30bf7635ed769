package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * Only wraps the device monthly payment, which may be null.
 */
public class KryptonProductDetailsMonthlyPaymentInfo {
	@c_2("device_monthly_payment")
	public KryptonProductDetailsDeviceMonthlyPayment deviceMonthlyPayment;
}
