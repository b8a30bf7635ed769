/*
 * Declares the set of objects that can receive injected dependencies: each method takes an
 * already-built instance (an application class, a network callable nested in a service class, a
 * device provider, a product-registration screen or an adapter) and is meant to fill that
 * instance's injected fields. Nothing here creates those instances. Callers pass themselves in and
 * must do so before using any field that injection supplies.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.CoreNoMultiDexApplication;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.api.authentication.ServiceAcceptEula;
import com.samsung.sdkcontentservices.api.authentication.ServiceAuthRegisterDevice;
import com.samsung.sdkcontentservices.api.authentication.ServiceAuthenticateSamsungAccount;
import com.samsung.sdkcontentservices.api.authentication.ServiceGetUserProfile;
import com.samsung.sdkcontentservices.api.product.ServiceGetRegisteredDevices;
import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.core.services.dlna.DLNADeviceDetectService;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.module.auth.Authentication;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationMethodSlide;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductRegisterSlide;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductVerificationSlide;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiRegisterSlide;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiScan;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ScannedProductLoader;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter.ProductSelectionAdapter;

/**
 * Every method is an overload of inject, so the compiler picks the overload from the argument's
 * declared type. A subclass passed through a reference of its own type needs its own entry here,
 * or it falls back to an overload for a parent type if one exists.
 */
public interface SDKComponentProvider {
    void inject(CoreApplication app);

    void inject(CoreNoMultiDexApplication appNM);

    void inject(AnalyticsHandler analyticsHandler);

    /**
     * The callable types are nested classes, so their outer service class is named to reach them.
     * Only these nested callables are listed, not the outer service classes.
     */
    void inject(ServiceAcceptEula.AcceptEulaNetworkAPICallable acceptEulaNetworkAPICallable);

    void inject(ServiceAuthRegisterDevice.AuthRegisterDeviceCallable authRegisterDeviceCallable);

    void inject(ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable authenticationNetworkAPICallable);

    void inject(ServiceGetUserProfile.GetUserProfileCallable getUserProfileCallable);

    void inject(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable registerDeviceNetworkAPICallable);

    void inject(NetworkDeviceProvider networkDeviceProvider);

    void inject(DLNADeviceDetectService dlnaDeviceDetectService);

    void inject(CSModuleFactory csModuleFactory);

    void inject(Authentication authentication);

    void inject(ProductRegistrationMethodSlide productRegistrationMethodSlide);

    void inject(ProductRegisterSlide productRegisterSlide);

    void inject(ProductVerificationSlide productVerificationSlide);

    void inject(ProductRegistrationWiFiRegisterSlide productRegistrationWiFiRegisterSlide);

    void inject(ProductRegistrationWiFiScan productRegistrationWiFiScan);

    void inject(ScannedProductLoader scannedProductLoader);

    void inject(ProductSelectionAdapter productSelectionAdapter);
}
