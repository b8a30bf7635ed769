/*
 * Runs the first step of product registration, where the user picks Wi-Fi quick registration or
 * manual entry. The choice goes to the next slide as a boolean in the finish bundle. A Wi-Fi
 * choice is accepted only when the injected connectivity manager reports a Wi-Fi connection.
 * Otherwise an error dialog is shown and the flow stays on this slide. Each button press is
 * reported as an analytics event.
 */
package com.samsung.sdkcontentservices.ui.product_registration;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.ui.framework.BaseDialog;
import com.samsung.chatbot.ui.widget.CustomFontButton;
import com.samsung.sdkcontentservices.utils.DeviceUtils;

import javax.inject.Inject;

public class ProductRegistrationMethodSlide extends ProductSlide {

	/**
	 * Set by the injector call in the constructor, so it is available before any click reaches the
	 * Wi-Fi check.
	 */
	@Inject protected ConnectivityManager connectivityManager;

	protected CustomFontButton btnWifiRegistration;
	protected CustomFontButton btnManualRegistration;

	public ProductRegistrationMethodSlide() {
		super();
		// Injecting at construction means the dependencies exist before the fragment is attached
		// or its view is built.
		CoreApplication.INJECTOR.inject(this);
	}

	@Override
	protected int getLayout() {
		return R.layout.product_registration_method_slide;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		if(view.getId() == R.id.btn_quick_wifi_registration) {
			new AnalyticsHandler("product_registration_cta")
					.addProperty("item", "quick_registration_using_wifi")
					.trackEvent();
			// Without Wi-Fi the flow does not advance. The dialog gets id 0 and no button
			// observer, so closing it leaves the user on this slide.
			if(!DeviceUtils.isWiFiConnected(connectivityManager)) {
				final ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
				dialog.setParams(0, BaseDialog.createArguments(
						getString(R.string.no_wifi_connection), getString(R.string.no_wifi_connection_msg),
						getString(R.string.ok), null, null, false), null);

				dialog.show(getChildFragmentManager(), "noWiFi");
				new AnalyticsHandler("product_registration_error")
						.addProperty("message", "no_wifi_detected")
						.trackEvent();
			}
			else {
				// The adapter reads this flag to choose the Wi-Fi slide sequence for the following
				// positions.
				bundle.putBoolean(ProductSlide.EXTRA_START_WIFI_FLOW, true);
				finishSlide(slideManager, bundle);
			}
		}
		else if(view.getId() == R.id.btn_manual_registration) {
			// false selects the manual sequence. The key still has to be present, because its
			// presence is what moves the adapter off the default method slide.
			bundle.putBoolean(ProductSlide.EXTRA_START_WIFI_FLOW, false);
			finishSlide(slideManager, bundle);
			new AnalyticsHandler("product_registration_cta")
					.addProperty("item", "manual").trackEvent();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btnWifiRegistration = (CustomFontButton) findViewById(view, R.id.btn_quick_wifi_registration);
		btnManualRegistration = (CustomFontButton) findViewById(view, R.id.btn_manual_registration);
		btnWifiRegistration.setOnClickListener(this);
		btnManualRegistration.setOnClickListener(this);
	}

	@Override
	public String getPageNameForAnalytics() {
		return "prd_reg_method_selection";
	}

}
