/*
 * Fills the seven dependency fields of
 * ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable as a Dagger MembersInjector. The
 * instance holds one javax.inject Provider per field, received through the constructor or the
 * static create factory. injectMembers asks each provider for a value and hands it to a static
 * setter that writes the matching field directly. The setters can reach those fields only because
 * the fields have package access and this class sits in the same package, so moving either class
 * breaks them.
 */
package com.samsung.sdkcontentservices.api.product;

import android.telephony.TelephonyManager;

import com.samsung.sdkcontentservices.model.db.ProductWarrantyDao;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;
import com.samsung.sdkcontentservices.model.db.ServiceProviderDao;
import com.samsung.sdkcontentservices.model.db.ServiceRequestDao;
import com.samsung.sdkcontentservices.model.db.ServiceTypeDao;
import com.samsung.sdkcontentservices.model.db.WarrantyDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector implements MembersInjector<ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable> {
  /**
   * The providers are stored rather than their values, so each injectMembers call fetches values
   * again. Whether those are new objects depends on how each provider is scoped.
   */
  private final Provider<TelephonyManager> telephonyManagerProvider;
  private final Provider<RegisteredDeviceDBDao> registeredDeviceDBDaoProvider;
  private final Provider<ServiceRequestDao> serviceRequestDaoProvider;
  private final Provider<ServiceTypeDao> serviceTypeDaoProvider;
  private final Provider<WarrantyDao> warrantyDaoProvider;
  private final Provider<ProductWarrantyDao> productWarrantyDaoProvider;
  private final Provider<ServiceProviderDao> serviceProviderDaoProvider;
  /**
   * Stores the providers unchanged. Nothing is fetched until injectMembers runs, so a provider
   * that cannot supply a value fails only at injection time.
   */
  public ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector(Provider<TelephonyManager> telephonyManagerProvider, Provider<RegisteredDeviceDBDao> registeredDeviceDBDaoProvider, Provider<ServiceRequestDao> serviceRequestDaoProvider, Provider<ServiceTypeDao> serviceTypeDaoProvider, Provider<WarrantyDao> warrantyDaoProvider, Provider<ProductWarrantyDao> productWarrantyDaoProvider, Provider<ServiceProviderDao> serviceProviderDaoProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.registeredDeviceDBDaoProvider = registeredDeviceDBDaoProvider;
    this.serviceRequestDaoProvider = serviceRequestDaoProvider;
    this.serviceTypeDaoProvider = serviceTypeDaoProvider;
    this.warrantyDaoProvider = warrantyDaoProvider;
    this.productWarrantyDaoProvider = productWarrantyDaoProvider;
    this.serviceProviderDaoProvider = serviceProviderDaoProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable> create(Provider<TelephonyManager> telephonyManagerProvider, Provider<RegisteredDeviceDBDao> registeredDeviceDBDaoProvider, Provider<ServiceRequestDao> serviceRequestDaoProvider, Provider<ServiceTypeDao> serviceTypeDaoProvider, Provider<WarrantyDao> warrantyDaoProvider, Provider<ProductWarrantyDao> productWarrantyDaoProvider, Provider<ServiceProviderDao> serviceProviderDaoProvider) {
    return new ServiceGetRegisteredDevices_RegisterDeviceNetworkAPICallable_MembersInjector(telephonyManagerProvider, registeredDeviceDBDaoProvider, serviceRequestDaoProvider, serviceTypeDaoProvider, warrantyDaoProvider, productWarrantyDaoProvider, serviceProviderDaoProvider);
  }

  /**
   * Each provider's get() is called once per injection, in this order. A provider that throws
   * leaves the fields after it unset on the instance.
   */
  @Override
  public void injectMembers(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance) {
    injectTelephonyManager(instance, telephonyManagerProvider.get());
    injectRegisteredDeviceDBDao(instance, registeredDeviceDBDaoProvider.get());
    injectServiceRequestDao(instance, serviceRequestDaoProvider.get());
    injectServiceTypeDao(instance, serviceTypeDaoProvider.get());
    injectWarrantyDao(instance, warrantyDaoProvider.get());
    injectProductWarrantyDao(instance, productWarrantyDaoProvider.get());
    injectServiceProviderDao(instance, serviceProviderDaoProvider.get());
  }

  /**
   * The static setters allow the assignment without a MembersInjector instance. Each one just
   * overwrites the field, so repeated calls keep the last value.
   */
  public static void injectTelephonyManager(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance, TelephonyManager telephonyManager) {
    instance.telephonyManager = telephonyManager;
  }

  public static void injectRegisteredDeviceDBDao(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance, RegisteredDeviceDBDao registeredDeviceDBDao) {
    instance.registeredDeviceDBDao = registeredDeviceDBDao;
  }

  public static void injectServiceRequestDao(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance, ServiceRequestDao serviceRequestDao) {
    instance.serviceRequestDao = serviceRequestDao;
  }

  public static void injectServiceTypeDao(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance, ServiceTypeDao serviceTypeDao) {
    instance.serviceTypeDao = serviceTypeDao;
  }

  public static void injectWarrantyDao(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance, WarrantyDao warrantyDao) {
    instance.warrantyDao = warrantyDao;
  }

  public static void injectProductWarrantyDao(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance, ProductWarrantyDao productWarrantyDao) {
    instance.productWarrantyDao = productWarrantyDao;
  }

  public static void injectServiceProviderDao(ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable instance, ServiceProviderDao serviceProviderDao) {
    instance.serviceProviderDao = serviceProviderDao;
  }
}
