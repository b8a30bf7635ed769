/*
 * Shows product categories as tappable text views, and when one is tapped it reports the choice to
 * analytics and passes it on through the slide flow. onViewCreated looks up the six views and
 * registers this slide as their click listener, so clicks reach onClick only after that setup.
 * onClick maps the tapped view's id to a productType value and a localized display name, then
 * hands the Bundle to finishSlide along with the inherited slideManager.
 */
package com.samsung.sdkcontentservices.ui.product_registration.manual;

import android.os.Bundle;
import android.view.View;

import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.ui.product_registration.ProductSlide;
import com.samsung.chatbot.ui.widget.CustomFontTextView;

public class ProductTypeSelectionSlide extends ProductSlide {
    CustomFontTextView mProductTypePhone;
    CustomFontTextView mProductTypeWifiTablet;
    CustomFontTextView mProductTypeCellTablet;
    CustomFontTextView mProductTypeSmartWatch;
    CustomFontTextView mProductTypeCellSmartWatch;
    CustomFontTextView mProductTypeOther;

    @Override
    protected int getLayout() {
        return R.layout.product_type_selection_slide;
    }

    @Override
    public void onClick(View view) {
        // A view id outside the six listed leaves this Bundle empty. Both analytics properties
        // then read null, and finishSlide still receives the empty Bundle.
        Bundle result = new Bundle();
        // productType is a coarse split: phone, cellular tablet and cellular watch map to mobile,
        // while Wi-Fi tablet, Bluetooth watch and appliance map to others. For example, tapping
        // the cellular watch gives productType mobile with the cell smartwatch string as
        // productName.
        if (view.getId() == R.id.product_type_phone) {
            result.putString("productType", "mobile");
            result.putString("productName", getString(R.string.product_type_phone));
        } else if (view.getId() == R.id.product_type_wifi_tablet) {
            result.putString("productType", "others");
            result.putString("productName", getString(R.string.product_type_wifi_tablet));
        } else if (view.getId() == R.id.product_type_cell_tablet) {
            result.putString("productType", "mobile");
            result.putString("productName", getString(R.string.product_type_cell_tablet));
        } else if (view.getId() == R.id.product_type_smartwatch) {
            result.putString("productType", "others");
            result.putString("productName", getString(R.string.product_type_bluetooth_smartwatch));
        } else if (view.getId() == R.id.product_type_cell_smartwatch) {
            result.putString("productType", "mobile");
            result.putString("productName", getString(R.string.product_type_cell_smartwatch));
        } else if (view.getId() == R.id.product_type_other) {
            result.putString("productType", "others");
            result.putString("productName", getString(R.string.product_type_appliance));
        }

        // The event reads both values back from the Bundle and adds originMode, inherited from
        // ProductSlide, before the slide finishes.
        new AnalyticsHandler("product_registration_cta")
                .addProperty("device_type", result.getString("productType"))
                .addProperty("item", result.getString("productName"))
                .addProperty("product_registration_origin_mode", originMode)
                .trackEvent();

        finishSlide(slideManager, result);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProductTypePhone = (CustomFontTextView) findViewById(view, R.id.product_type_phone);
        mProductTypeWifiTablet = (CustomFontTextView) findViewById(view, R.id.product_type_wifi_tablet);
        mProductTypeCellTablet = (CustomFontTextView) findViewById(view, R.id.product_type_cell_tablet);
        mProductTypeSmartWatch = (CustomFontTextView) findViewById(view, R.id.product_type_smartwatch);
        mProductTypeCellSmartWatch = (CustomFontTextView) findViewById(view, R.id.product_type_cell_smartwatch);
        mProductTypeOther = (CustomFontTextView) findViewById(view, R.id.product_type_other);


        // All six views route to this same listener, so onClick tells them apart only by view id.
        mProductTypePhone.setOnClickListener(this);
        mProductTypeWifiTablet.setOnClickListener(this);
        mProductTypeCellTablet.setOnClickListener(this);
        mProductTypeSmartWatch.setOnClickListener(this);
        mProductTypeCellSmartWatch.setOnClickListener(this);
        mProductTypeOther.setOnClickListener(this);
    }

    @Override
    public String getPageNameForAnalytics() {
        // This page name for analytics is separate from the product_registration_cta event name
        // sent on click.
        return "product_type_selection";
    }
}
