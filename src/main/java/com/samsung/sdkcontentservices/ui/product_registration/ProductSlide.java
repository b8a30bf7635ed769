/*
 * Base for the registration slides. It defines the bundle keys that the slides and the adapter
 * share. Once a view is created, it reads the origin mode from the arguments and sends a page-view
 * analytics event named by the subclass. Subclasses supply that page name and handle clicks.
 */
package com.samsung.sdkcontentservices.ui.product_registration;

import android.os.Bundle;
import android.view.View;

import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.ui.framework.BaseDialog;
import com.samsung.sdkcontentservices.ui.framework.SlideFragment;
import com.samsung.sdkcontentservices.utils.Logger;

public abstract class ProductSlide extends SlideFragment implements View.OnClickListener{
	/**
	 * Defaults to "manual" and is overwritten in onViewCreated from the argument the adapter
	 * writes.
	 */
	protected String originMode = "manual";
	public static final String EXTRA_START_WIFI_FLOW = "startWiFiFlow";
	public static final String EXTRA_START_WIFI_MANUAL_REGISTRATION = "startWiFiManual";

	public static final String EXTRA_PRODUCT_TYPE = "productType";
	public static final String EXTRA_PRODUCT_ID = "productID";
	public static final String EXTRA_PRODUCT_DETAILS = "productDetails";
	public static final String EXTRA_SELECTED_DEVICE_INDEX = "selectedDevice";
	public static final String EXTRA_PRODUCT_TYPE_NAME = "productName";

	public static final String PRODUCT_TYPE_MOBILE = "mobile";
	public static final String PRODUCT_TYPE_OTHERS = "others";

	protected Class<? extends BaseDialog> getProductTypeDialog() {
		return ProductTypeDialog.class;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Requires arguments to be set before the view is created; the adapter sets them on each
		// slide it builds.
		originMode = getArguments().getString("product_registration_origin_mode", "manual");
		AnalyticsHandler handler = new AnalyticsHandler("page_view");
		handler.addProperty("source", getArguments().getString("source", ""));
		handler.addProperty("page", getPageNameForAnalytics());
		handler.addProperty("product_registration_origin_mode", originMode);
		// A failure in tracking is logged by its message so it cannot break view creation.
		try {
			handler.trackEvent();
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Becomes the "page" property of the page-view event.
	 */
	public abstract String getPageNameForAnalytics();
}
