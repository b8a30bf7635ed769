/*
 * Builds each registration slide for a position and wires it to the bundle that travels between
 * slides. While the bundle lacks the Wi-Fi flag key, position 0 falls back to the method selection
 * slide. Once the key is present, its value picks one of two sequences. The Wi-Fi sequence is
 * scan, product selection, then either register, or verification and register. The manual sequence
 * is type selection, verification, register. Each created slide's name is recorded by position,
 * and the slide count follows the Wi-Fi manual option.
 */
package com.samsung.sdkcontentservices.ui.product_registration;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.samsung.sdkcontentservices.ui.framework.SlideAdapter;
import com.samsung.sdkcontentservices.ui.framework.SlideManager;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductRegisterSlide;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductTypeSelectionSlide;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductVerificationSlide;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiProductSelection;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiRegisterSlide;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiScan;

import java.util.HashMap;

public class ProductRegistrationSlideAdapter extends SlideAdapter<ProductSlide> {

	/**
	 * Maps position to slide name and is filled as slides are created. getSlideName returns null
	 * for a position not built yet.
	 */
	protected HashMap<Integer, String> slideMap = new HashMap<>();
	/**
	 * Starts at 4. It is rewritten on each getSlide call whose bundle has the flow key: 5 when the
	 * Wi-Fi manual flag is set, otherwise 4.
	 */
	protected int slideCount = 4;
	protected boolean inQuickWifiRegistrationMode = false;

	public ProductRegistrationSlideAdapter(SlideManager slideManager, FragmentManager fm) {
		super(slideManager, fm);
	}

	@Override
	public int getSlideCount() {
		return slideCount;
	}

	@Override
	public String getSlideName(int currentPosition) {
		return slideMap.get(currentPosition);
	}

	@Override
	public ProductSlide getSlide(int currentPosition, Bundle args) {
		ProductSlide slide = null;
		// The presence of the key, not its value, decides this branch. The method slide puts it
		// for both choices.
		if(args != null && args.containsKey(ProductSlide.EXTRA_START_WIFI_FLOW)) {
			boolean inWifiFlow = args.getBoolean(ProductSlide.EXTRA_START_WIFI_FLOW, false);
			boolean inWifiManualRegistration = args.getBoolean(ProductSlide.EXTRA_START_WIFI_MANUAL_REGISTRATION, false);
			// Example: Wi-Fi flow with manual registration uses position 1 scan, 2 product
			// selection, 3 verification and 4 register, which makes five slides with the method
			// slide.
			if(inWifiManualRegistration) {
				slideCount = 5;
			}
			else {
				slideCount = 4;
			}

			if(inWifiFlow) {
				// Written into the shared bundle so that each slide's page-view event reports
				// where the flow started.
				args.putString("product_registration_origin_mode", "wifi");
				if(currentPosition == 1) {
					slide = new ProductRegistrationWiFiScan();
				}
				else if(currentPosition == 2){
					slide = new ProductRegistrationWiFiProductSelection();
				}
				else if(currentPosition == 3 && !inWifiManualRegistration) {
					slide = new ProductRegistrationWiFiRegisterSlide();
				}
				else if(currentPosition == 3) {
					slide = new ProductVerificationSlide();
				}
				else if(currentPosition == 4) {
					slide = new ProductRegisterSlide();
				}
			}
			else {
				args.putString("product_registration_origin_mode", "manual");
				if(currentPosition == 1) {
					slide = new ProductTypeSelectionSlide();
				}
				else if(currentPosition == 2) {
					slide = new ProductVerificationSlide();
				}
				else if(currentPosition == 3) {
					slide = new ProductRegisterSlide();
				}
			}
		}
		else {
			slide = super.getSlide(currentPosition, args);
			// The method slide is used only when the base adapter supplies nothing for position 0.
			if(slide == null && currentPosition == 0) {
				slide = new ProductRegistrationMethodSlide();
			}
		}

		// A position outside the chosen sequence leaves slide null, so nothing is recorded and
		// null is returned.
		if(slide != null) {
			slideMap.put(currentPosition, slide.getName());
			slide.setSlideManager(slideManager);
			slide.setArguments(args);
		}
		return slide;
	}
}
