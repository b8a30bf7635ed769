/*
 * Builds and holds the SDK's object graph. A Builder collects a required SDKComponentModule and an
 * optional UserProfileApiModule, and the private constructor hands both to initialize. initialize
 * wires one caching provider per dependency and chains them: the database helper feeds DaoMaster,
 * DaoMaster feeds DaoSession, and DaoSession feeds every DAO. Nothing is built until a provider's
 * get() is first called, and from then on that provider returns the same object for the life of
 * this component. Each public inject overload routes its target to a private method that pushes
 * the cached objects into its fields through the matching MembersInjector. The analytics handler
 * is the exception: it is fetched fresh from the module on every injection.
 */
package com.samsung.sdkcontentservices.dagger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.CoreApplication_MembersInjector;
import com.samsung.sdkcontentservices.CoreNoMultiDexApplication;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler_MembersInjector;
import com.samsung.sdkcontentservices.api.authentication.ServiceAcceptEula;
import com.samsung.sdkcontentservices.api.authentication.ServiceAcceptEula_AcceptEulaNetworkAPICallable_MembersInjector;
import com.samsung.sdkcontentservices.api.authentication.ServiceAuthRegisterDevice;
import com.samsung.sdkcontentservices.api.authentication.ServiceAuthRegisterDevice_AuthRegisterDeviceCallable_MembersInjector;
import com.samsung.sdkcontentservices.api.authentication.ServiceAuthenticateSamsungAccount;
import com.samsung.sdkcontentservices.api.authentication.ServiceAuthenticateSamsungAccount_AuthenticationNetworkAPICallable_MembersInjector;
import com.samsung.sdkcontentservices.api.authentication.ServiceGetUserProfile;
import com.samsung.sdkcontentservices.api.authentication.ServiceGetUserProfile_GetUserProfileCallable_MembersInjector;
import com.samsung.sdkcontentservices.api.product.ServiceGetRegisteredDevices;
import com.samsung.sdkcontentservices.api.product.ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector;
import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider_MembersInjector;
import com.samsung.sdkcontentservices.core.services.DeviceDetectService_MembersInjector;
import com.samsung.sdkcontentservices.core.services.dlna.DLNADeviceDetectService;
import com.samsung.sdkcontentservices.model.DaoMaster;
import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.SDKDatabaseOpenHelper;
import com.samsung.sdkcontentservices.model.SamsungAuthDao;
import com.samsung.sdkcontentservices.model.UserProfileDao;
import com.samsung.sdkcontentservices.model.db.ProductWarrantyDao;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;
import com.samsung.sdkcontentservices.model.db.ServiceProviderDao;
import com.samsung.sdkcontentservices.model.db.ServiceRequestDao;
import com.samsung.sdkcontentservices.model.db.ServiceTypeDao;
import com.samsung.sdkcontentservices.model.db.WarrantyDao;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.module.CSModuleFactory_MembersInjector;
import com.samsung.sdkcontentservices.module.auth.Authentication;
import com.samsung.sdkcontentservices.module.net.NetHttp;
import com.samsung.sdkcontentservices.module.product.Products;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationMethodSlide;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationMethodSlide_MembersInjector;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductRegisterSlide;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductRegisterSlide_MembersInjector;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductVerificationSlide;
import com.samsung.sdkcontentservices.ui.product_registration.manual.ProductVerificationSlide_MembersInjector;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiRegisterSlide;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiRegisterSlide_MembersInjector;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiScan;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiScan_MembersInjector;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ScannedProductLoader;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ScannedProductLoader_MembersInjector;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter.ProductSelectionAdapter;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter.ProductSelectionAdapter_MembersInjector;
import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;
import com.sec.android.milksdk.core.platform.UserProfileApiModule;
import com.sec.android.milksdk.core.platform.UserProfileApiModuleFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * All caches live in this instance's fields, so two components built from separate builder calls
 * each create their own NetHttp, database helper, DAOs and mediator.
 */
public final class DaggerSDKComponentProvider implements SDKComponentProvider {
  /**
   * Kept after initialize because injectAnalyticsHandler asks the module for a new handler on each
   * call instead of going through a cached provider.
   */
  private final SDKComponentModule sDKComponentModule;

  /**
   * Yields the application context held by the module. It is shared by the network, auth,
   * products, database helper and telephony factories and by the ProductSelectionAdapter
   * injection.
   */
  private Provider<Context> getContextProvider;

  private Provider<Authentication> getAuthModuleProvider;

  private Provider<Products> getProductsModuleProvider;

  private Provider<DaoMaster> getDaoMasterProvider;

  /**
   * There is one DaoSession, taken from the single DaoMaster, and it backs every DAO provider
   * below, so all injected DAOs come from the same session.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<NetHttp> getNetModuleProvider;

  private Provider<SDKDatabaseOpenHelper> getSDKSdkDatabaseOpenHelperProvider;

  private Provider<SamsungAuthDao> getSamsungAuthDaoProvider;

  private Provider<UserProfileDao> getUserProfileDaoProvider;

  private Provider<TelephonyManager> getTelephonyManagerProvider;

  /**
   * Caches the NetworkDeviceProvider that the module creates with new. This component does not run
   * injectNetworkDeviceProvider on that object, so its mediator field is set here only if a caller
   * passes it to inject(NetworkDeviceProvider).
   */
  private Provider<NetworkDeviceProvider> getNetworkDeviceProvider;

  private Provider<RegisteredDeviceDBDao> getRegisteredDeviceDBDaoProvider;

  private Provider<ServiceRequestDao> getServiceRequestDaoProvider;

  private Provider<ServiceTypeDao> getServiceTypeDaoProvider;

  private Provider<WarrantyDao> getWarrantyDaoProvider;

  private Provider<ProductWarrantyDao> getProductWarrantyDaoProvider;

  private Provider<ServiceProviderDao> getServiceProviderDaoProvider;

  /**
   * Built from the module's own context field rather than from getContextProvider, so its factory
   * takes only the module.
   */
  private Provider<ConnectivityManager> getConnectivityManagerProvider;

  /**
   * Caches the UserProfileApiMediator from UserProfileApiModuleFactory. The same mediator object
   * goes to both registration slides, the verification slide and NetworkDeviceProvider.
   */
  private Provider<UserProfileApiMediator> providesProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the modules.
   */
  private DaggerSDKComponentProvider(SDKComponentModule sDKComponentModule,
      UserProfileApiModule userProfileApiModule) {
    this.sDKComponentModule = sDKComponentModule;
    initialize(sDKComponentModule, userProfileApiModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps each factory in DoubleCheck.provider, which calls the factory once on the first get(),
   * locks so that concurrent first calls still get one object, and returns the cached result
   * afterwards. Order matters here. Each factory captures the provider field's value at creation,
   * so a provider must be assigned before any line that passes it in. For example, moving the
   * DaoSession line below the DAO lines would hand those factories null.
   */
  private void initialize(final SDKComponentModule sDKComponentModule,
      final UserProfileApiModule userProfileApiModule) {
    // Comes first because most of the later factories take getContextProvider as an argument.
    this.getContextProvider = DoubleCheck.provider(SDKComponentModule_GetContextFactory.create(sDKComponentModule));
    this.getNetModuleProvider = DoubleCheck.provider(SDKComponentModule_GetNetModuleFactory.create(sDKComponentModule, getContextProvider));
    this.getAuthModuleProvider = DoubleCheck.provider(SDKComponentModule_GetAuthModuleFactory.create(sDKComponentModule, getContextProvider));
    this.getProductsModuleProvider = DoubleCheck.provider(SDKComponentModule_GetProductsModuleFactory.create(sDKComponentModule, getContextProvider));
    this.getSDKSdkDatabaseOpenHelperProvider = DoubleCheck.provider(SDKComponentModule_GetSDKSdkDatabaseOpenHelperFactory.create(sDKComponentModule, getContextProvider));
    // Needs the helper provider from the line above. The first DaoMaster get() opens the writable
    // database through the helper, so that cost falls on whichever injection first asks for a DAO.
    this.getDaoMasterProvider = DoubleCheck.provider(SDKComponentModule_GetDaoMasterFactory.create(sDKComponentModule, getSDKSdkDatabaseOpenHelperProvider));
    this.getDaoSessionProvider = DoubleCheck.provider(SDKComponentModule_GetDaoSessionFactory.create(sDKComponentModule, getDaoMasterProvider));
    this.getSamsungAuthDaoProvider = DoubleCheck.provider(SDKComponentModule_GetSamsungAuthDaoFactory.create(sDKComponentModule, getDaoSessionProvider));
    this.getUserProfileDaoProvider = DoubleCheck.provider(SDKComponentModule_GetUserProfileDaoFactory.create(sDKComponentModule, getDaoSessionProvider));
    // The TelephonyManager is looked up with getSystemService on the application context once,
    // then cached.
    this.getTelephonyManagerProvider = DoubleCheck.provider(SDKComponentModule_GetTelephonyManagerFactory.create(sDKComponentModule, getContextProvider));
    this.getRegisteredDeviceDBDaoProvider = DoubleCheck.provider(SDKComponentModule_GetRegisteredDeviceDBDaoFactory.create(sDKComponentModule, getDaoSessionProvider));
    this.getServiceRequestDaoProvider = DoubleCheck.provider(SDKComponentModule_GetServiceRequestDaoFactory.create(sDKComponentModule, getDaoSessionProvider));
    this.getServiceTypeDaoProvider = DoubleCheck.provider(SDKComponentModule_GetServiceTypeDaoFactory.create(sDKComponentModule, getDaoSessionProvider));
    this.getWarrantyDaoProvider = DoubleCheck.provider(SDKComponentModule_GetWarrantyDaoFactory.create(sDKComponentModule, getDaoSessionProvider));
    this.getProductWarrantyDaoProvider = DoubleCheck.provider(SDKComponentModule_GetProductWarrantyDaoFactory.create(sDKComponentModule, getDaoSessionProvider));
    this.getServiceProviderDaoProvider = DoubleCheck.provider(SDKComponentModule_GetServiceProviderDaoFactory.create(sDKComponentModule, getDaoSessionProvider));
    // Takes only the module, matching the module method that has no parameters. The cached object
    // is built with new and is not injected by this component.
    this.getNetworkDeviceProvider = DoubleCheck.provider(SDKComponentModule_GetNetworkDeviceProviderFactory.create(sDKComponentModule));
    this.getConnectivityManagerProvider = DoubleCheck.provider(SDKComponentModule_GetConnectivityManagerFactory.create(sDKComponentModule));
    // Uses the builder's module, which is a default UserProfileApiModule when the caller supplied
    // none.
    this.providesProvider = DoubleCheck.provider(UserProfileApiModuleFactory.provides(userProfileApiModule));
  }

  /**
   * Each public inject overload forwards to a private inject method and ignores the returned
   * instance, because the target is filled in place.
   */
  @Override
  public void inject(CoreApplication coreApplication) {
    injectCoreApplication(coreApplication);
  }

  @Override
  public void inject(CoreNoMultiDexApplication coreApplication) {
    // Nothing to inject.
  }

  @Override
  public void inject(CSModuleFactory csModuleFactory) {
    injectCSModuleFactory(csModuleFactory);
  }

  @Override
  public void inject(Authentication authentication) {
    // Nothing to inject.
  }

  /**
   * Gives the application the same cached NetHttp object that CSModuleFactory injection receives.
   */
  private CoreApplication injectCoreApplication(CoreApplication instance) {
    CoreApplication_MembersInjector.injectNetHttp(instance, getNetModuleProvider.get());
    return instance;
  }

  @Override
  public void inject(ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable instance) {
    injectAuthenticationNetworkAPICallable(instance);
  }

  @Override
  public void inject(ServiceGetUserProfile.GetUserProfileCallable instance) {
    injectGetUserProfileCallable(instance);
  }

  @Override
  public void inject(ServiceAuthRegisterDevice.AuthRegisterDeviceCallable instance) {
    injectAuthRegisterDeviceCallable(instance);
  }

  @Override
  public void inject(ServiceAcceptEula.AcceptEulaNetworkAPICallable instance) {
    injectAcceptEulaNetworkAPICallable(instance);
  }

  @Override
  public void inject(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance) {
    injectRegisterDeviceNetworkAPICallable(instance);
  }

  @Override
  public void inject(DLNADeviceDetectService instance) {
    injectDLNADeviceDetectService(instance);
  }

  @Override
  public void inject(ProductRegistrationWiFiScan instance) {
    injectProductRegistrationWiFiScan(instance);
  }

  @Override
  public void inject(ProductRegistrationMethodSlide instance) {
    injectProductRegistrationMethodSlide(instance);
  }

  @Override
  public void inject(ScannedProductLoader instance) {
    injectScannedProductLoader(instance);
  }

  @Override
  public void inject(ProductSelectionAdapter instance) {
    injectProductSelectionAdapter(instance);
  }

  @Override
  public void inject(AnalyticsHandler analyticsHandler) {
    injectAnalyticsHandler(analyticsHandler);
  }

  @Override
  public void inject(ProductRegistrationWiFiRegisterSlide instance) {
    injectProductRegistrationWiFiRegisterSlide(instance);
  }

  @Override
  public void inject(ProductRegisterSlide instance) {
    injectProductRegisterSlide(instance);
  }

  @Override
  public void inject(ProductVerificationSlide instance) {
    injectProductVerificationSlide(instance);
  }

  @Override
  public void inject(NetworkDeviceProvider instance) {
    injectNetworkDeviceProvider(instance);
  }

  /**
   * Reading these three providers creates NetHttp, Authentication and Products on first use, each
   * built with the application context. Later injections reuse those same objects.
   */
  private CSModuleFactory injectCSModuleFactory(CSModuleFactory instance) {
    CSModuleFactory_MembersInjector.injectAuthentication(instance, getAuthModuleProvider.get());
    CSModuleFactory_MembersInjector.injectNetHttp(instance, getNetModuleProvider.get());
    CSModuleFactory_MembersInjector.injectProducts(instance, getProductsModuleProvider.get());
    return instance;
  }

  /**
   * The authentication, register-device and EULA callables all receive the same auth DAO object
   * from getSamsungAuthDaoProvider.
   */
  private ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable injectAuthenticationNetworkAPICallable(
      ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable instance) {
    ServiceAuthenticateSamsungAccount_AuthenticationNetworkAPICallable_MembersInjector.injectSamsungAuthDao(instance, getSamsungAuthDaoProvider.get());
    return instance;
  }

  private ServiceGetUserProfile.GetUserProfileCallable injectGetUserProfileCallable(
      ServiceGetUserProfile.GetUserProfileCallable instance) {
    ServiceGetUserProfile_GetUserProfileCallable_MembersInjector.injectUserProfileDao(instance, getUserProfileDaoProvider.get());
    return instance;
  }

  private ServiceAuthRegisterDevice.AuthRegisterDeviceCallable injectAuthRegisterDeviceCallable(
      ServiceAuthRegisterDevice.AuthRegisterDeviceCallable instance) {
    ServiceAuthRegisterDevice_AuthRegisterDeviceCallable_MembersInjector.injectSamsungAuthDao(instance, getSamsungAuthDaoProvider.get());
    return instance;
  }

  private ServiceAcceptEula.AcceptEulaNetworkAPICallable injectAcceptEulaNetworkAPICallable(
      ServiceAcceptEula.AcceptEulaNetworkAPICallable instance) {
    ServiceAcceptEula_AcceptEulaNetworkAPICallable_MembersInjector.injectSamsungAuthDao(instance, getSamsungAuthDaoProvider.get());
    return instance;
  }

  /**
   * Fills seven fields. The six DAOs all come from one DaoSession, and in a fresh component the
   * first DAO read here may be what opens the database.
   */
  private ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable injectRegisterDeviceNetworkAPICallable(
      ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance) {
    ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector.injectTelephonyManager(instance, getTelephonyManagerProvider.get());
    ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector.injectRegisteredDeviceDBDao(instance, getRegisteredDeviceDBDaoProvider.get());
    ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector.injectServiceRequestDao(instance, getServiceRequestDaoProvider.get());
    ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector.injectServiceTypeDao(instance, getServiceTypeDaoProvider.get());
    ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector.injectWarrantyDao(instance, getWarrantyDaoProvider.get());
    ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector.injectProductWarrantyDao(instance, getProductWarrantyDaoProvider.get());
    ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector.injectServiceProviderDao(instance, getServiceProviderDaoProvider.get());
    return instance;
  }

  /**
   * Fills the service through DeviceDetectService_MembersInjector rather than a DLNA-specific
   * injector, setting only the NetworkDeviceProvider field.
   */
  private DLNADeviceDetectService injectDLNADeviceDetectService(DLNADeviceDetectService instance) {
    DeviceDetectService_MembersInjector.injectNetworkDeviceProvider(instance, getNetworkDeviceProvider.get());
    return instance;
  }

  /**
   * The WiFi scan screen gets the same cached NetworkDeviceProvider as the loader, the adapter and
   * the registration slides.
   */
  private ProductRegistrationWiFiScan injectProductRegistrationWiFiScan(
      ProductRegistrationWiFiScan instance) {
    ProductRegistrationWiFiScan_MembersInjector.injectNetworkDeviceProvider(instance, getNetworkDeviceProvider.get());
    return instance;
  }

  private ProductRegistrationMethodSlide injectProductRegistrationMethodSlide(
      ProductRegistrationMethodSlide instance) {
    // Receives the ConnectivityManager from the CONNECTIVITY_SERVICE lookup on the module's
    // application context, cached after the first call.
    ProductRegistrationMethodSlide_MembersInjector.injectConnectivityManager(instance, getConnectivityManagerProvider.get());
    return instance;
  }

  /**
   * Gets the same RegisteredDeviceDBDao object as the registered-devices callable, plus the shared
   * NetworkDeviceProvider.
   */
  private ScannedProductLoader injectScannedProductLoader(ScannedProductLoader instance) {
    ScannedProductLoader_MembersInjector.injectRegisteredDeviceDBDao(instance, getRegisteredDeviceDBDaoProvider.get());
    ScannedProductLoader_MembersInjector.injectNetworkDeviceProvider(instance, getNetworkDeviceProvider.get());
    return instance;
  }

  private ProductSelectionAdapter injectProductSelectionAdapter(ProductSelectionAdapter instance) {
    ProductSelectionAdapter_MembersInjector.injectNetworkDeviceProvider(instance, getNetworkDeviceProvider.get());
    // Receives the application context from the module, not the context of any screen that hosts
    // the adapter.
    ProductSelectionAdapter_MembersInjector.injectContext(instance, getContextProvider.get());
    return instance;
  }

  private AnalyticsHandler injectAnalyticsHandler(AnalyticsHandler instance) {
    // Not cached: each call has the module build a new handler by reflection. The static factory
    // method throws NullPointerException if the module returns null, for example when the
    // configured class has no accessible no-argument constructor.
    AnalyticsHandler_MembersInjector.injectTargetAnalyticsHandler(instance, SDKComponentModule_GetAnalyticsHandlerFactory.getAnalyticsHandler(sDKComponentModule));
    return instance;
  }

  private ProductRegistrationWiFiRegisterSlide injectProductRegistrationWiFiRegisterSlide(
      ProductRegistrationWiFiRegisterSlide instance) {
    // Both registration slides receive the same mediator and NetworkDeviceProvider objects, so any
    // state those objects hold is shared between the two screens.
    ProductRegistrationWiFiRegisterSlide_MembersInjector.injectMUserProfileApiMediator(instance, providesProvider.get());
    ProductRegistrationWiFiRegisterSlide_MembersInjector.injectNetworkDeviceProvider(instance, getNetworkDeviceProvider.get());
    return instance;
  }

  private ProductRegisterSlide injectProductRegisterSlide(ProductRegisterSlide instance) {
    ProductRegisterSlide_MembersInjector.injectMUserProfileApiMediator(instance, providesProvider.get());
    ProductRegisterSlide_MembersInjector.injectNetworkDeviceProvider(instance, getNetworkDeviceProvider.get());
    return instance;
  }

  private ProductVerificationSlide injectProductVerificationSlide(
      ProductVerificationSlide instance) {
    ProductVerificationSlide_MembersInjector.injectMUserProfileApiMediator(instance, providesProvider.get());
    return instance;
  }

  /**
   * Fills only the mediator field. It works the same on the cached instance from
   * getNetworkDeviceProvider or on any other NetworkDeviceProvider.
   */
  private NetworkDeviceProvider injectNetworkDeviceProvider(NetworkDeviceProvider instance) {
    NetworkDeviceProvider_MembersInjector.injectMUserProfileApiMediator(instance, providesProvider.get());
    return instance;
  }

  /**
   * Collects the two modules. Setters can be called in any order and repeated, and the last value
   * set wins.
   */
  public static final class Builder {
    private SDKComponentModule sDKComponentModule;

    private UserProfileApiModule userProfileApiModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so a null module never reaches build.
     */
    public Builder sDKComponentModule(SDKComponentModule sDKComponentModule) {
      this.sDKComponentModule = Preconditions.checkNotNull(sDKComponentModule);
      return this;
    }

    public Builder userProfileApiModule(UserProfileApiModule userProfileApiModule) {
      this.userProfileApiModule = Preconditions.checkNotNull(userProfileApiModule);
      return this;
    }

    /**
     * sDKComponentModule is mandatory, and build throws IllegalStateException if it was never set.
     * Each call creates a separate component with its own caches.
     */
    public SDKComponentProvider build() {
      Preconditions.checkBuilderRequirement(sDKComponentModule, SDKComponentModule.class);
      // Stores the default in the builder's field, so a second build on this builder reuses that
      // same UserProfileApiModule object.
      if (userProfileApiModule == null) {
        this.userProfileApiModule = new UserProfileApiModule();
      }
      return new DaggerSDKComponentProvider(sDKComponentModule, userProfileApiModule);
    }
  }
}
