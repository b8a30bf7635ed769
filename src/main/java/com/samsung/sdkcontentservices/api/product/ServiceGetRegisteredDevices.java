/*
 * Fetches the user's registered products over HTTP and mirrors them into local database tables.
 * The outer class only passes a callable and a result handler to BaseNetworkAPI, and the nested
 * callable does the work through the three hooks it overrides. injectDependencies fills the DAO
 * fields, onExecute makes the synchronous Retrofit call, and processResponse clears six cached
 * tables and rewrites them from the response. For each device, its warranty, product-warranty and
 * provider rows are inserted and attached before the device row, and its service requests and
 * service types are inserted after it, keyed by its id. The returned response keeps only the
 * devices that were stored.
 */
package com.samsung.sdkcontentservices.api.product;

import android.telephony.TelephonyManager;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.BaseNetworkAPICallable;
import com.samsung.sdkcontentservices.api.product.response.RegisteredDeviceResponse;
import com.samsung.sdkcontentservices.model.RegisteredDevice;
import com.samsung.sdkcontentservices.model.ServiceRequest;
import com.samsung.sdkcontentservices.model.ServiceType;
import com.samsung.sdkcontentservices.model.db.ProductWarranty;
import com.samsung.sdkcontentservices.model.db.ProductWarrantyDao;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDB;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;
import com.samsung.sdkcontentservices.model.db.ServiceProvider;
import com.samsung.sdkcontentservices.model.db.ServiceProviderDao;
import com.samsung.sdkcontentservices.model.db.ServiceRequestDao;
import com.samsung.sdkcontentservices.model.db.ServiceTypeDao;
import com.samsung.sdkcontentservices.model.db.Warranty;
import com.samsung.sdkcontentservices.model.db.WarrantyDao;
import com.samsung.sdkcontentservices.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public class ServiceGetRegisteredDevices extends BaseNetworkAPI<RegisteredDeviceResponse> {

    public ServiceGetRegisteredDevices(BaseNetworkAPICallable<RegisteredDeviceResponse> callable, NetworkAPIResult<RegisteredDeviceResponse> result) {
        super(callable, result);
    }

    /**
     * Callable for the product fetch. The softFetch value given to the constructor picks the query
     * form that onExecute uses.
     */
    public static class RegisterDeviceNetworkAPICallable extends BaseNetworkAPICallable<RegisteredDeviceResponse> {
        protected boolean softFetch;

        TelephonyManager telephonyManager;

        /**
         * The six DAO fields are filled by injectDependencies, and processResponse uses all of
         * them to wipe and refill the tables.
         */
        RegisteredDeviceDBDao registeredDeviceDBDao;

        ServiceRequestDao serviceRequestDao;

        ServiceTypeDao serviceTypeDao;

        WarrantyDao warrantyDao;

        ProductWarrantyDao productWarrantyDao;

        ServiceProviderDao serviceProviderDao;


        public RegisterDeviceNetworkAPICallable(boolean softFetch) {
            this.softFetch = softFetch;
        }

        @Override
        protected void injectDependencies() {
            // Fills the package-access fields through the app-wide injector. Without this call
            // every DAO stays null and processResponse fails on its first deleteAll.
            CoreApplication.INJECTOR.inject(this);
        }

        @Override
        protected Response<RegisteredDeviceResponse> onExecute() throws Exception {
            // If softFetch is true, the request is GET v2/dsr/products with no query. If it is
            // false, usecache=false is appended, giving v2/dsr/products?usecache=false.
            if (softFetch)
                return mNetHttp.create(IServiceGetRegisteredDevices.class)
                        .get("v2")
                        .execute();
            else
                return mNetHttp.create(IServiceGetRegisteredDevices.class)
                        .get("v2", false)
                        .execute();
        }

        @Override
        protected RegisteredDeviceResponse processResponse(Response<RegisteredDeviceResponse> response) {
            // The tables are wiped before the body is checked, so a response whose body is null
            // leaves all six tables empty and returns null. The child tables are cleared together
            // with the devices because every row is rewritten below.
            registeredDeviceDBDao.deleteAll();
            warrantyDao.deleteAll();
            productWarrantyDao.deleteAll();
            serviceTypeDao.deleteAll();
            serviceRequestDao.deleteAll();
            serviceProviderDao.deleteAll();

            // Collects only the devices that reached the database. It replaces the response list
            // at the end.
            List<RegisteredDevice> goodProducts = new ArrayList<>();
            RegisteredDeviceResponse res = response.body();
            if (res != null) {
                List<RegisteredDevice> ls = res.productResponseList;
                // The local device ID marks which registered product is the handset running this
                // code.
                String suser = DeviceUtils.getDeviceID();
                for (Iterator<RegisteredDevice> it = ls.iterator(); it.hasNext(); ) {
                    RegisteredDevice prd = it.next();
                    // The flag is assigned on every device, overwriting whatever the body held. A
                    // serial equal to the local ID gives true, and any other serial gives false.
                    if (prd.serial.equals(suser))
                        prd.thisProduct = true;
                    else prd.thisProduct = false;

                    // An exception while inserting drops that device from the result without
                    // stopping the loop. No rollback is done here, so rows written before the
                    // failure remain. For example, serial 0000 is dropped and 00A1 is kept.
                    try {
                        // devices with an all-zero serial are dropped
                        if (prd.serial.matches("^0*$")) {
                            it.remove();
                        } else {
                            insertDevice(prd);
                            goodProducts.add(prd);
                        }
                    } catch (Exception e) {
                        it.remove();
                    }
                }
                // Callers see only the stored devices, in the order the server sent them.
                res.productResponseList = goodProducts;
            }
            return res;
        }

        /**
         * Copies one response device into a RegisteredDeviceDB row. Any non-null warranty, product
         * warranty or provider is inserted into its own table first and attached to the row, and
         * null ones are left unset.
         */
        private void insertDevice(RegisteredDevice data) {
            RegisteredDeviceDB db = new RegisteredDeviceDB();
            db.setSerial(data.serial);
            db.setProductGroupIconPath(data.productGroupIconPath);
            db.setPrdDisplayname(data.prdDisplayname);
            db.setPd(data.pd);
            db.setMdlcd(data.mdlcd);
            db.setPrdGroup(data.prdGroup);
            db.setPrdSubType(data.prdSubType);
            if (data.warranty != null) {
                db.setWarranty(convertWarranty(data.warranty));
            }
            if (data.productWarranty != null)
                db.setProductWarranty(convertProductWarranty(data.productWarranty));
            db.setServiceVersion(data.serviceVersion);
            if (data.serviceProvider != null)
                db.setServiceProvider(convertServiceProvider(data.serviceProvider));
            db.setStorestate(data.storestate);
            db.setFipc(data.fipc);
            db.setPrd(data.prd);
            db.setFprcpage(data.fprcpage);
            db.setPrdType(data.prdType);
            db.setSrc(data.src);
            db.setRatesamsungprd(data.ratesamsungprd);
            db.setThisProduct(data.thisProduct);
            // This must come before the child inserts below, which read db.getId() to key the
            // service requests and types to this row.
            registeredDeviceDBDao.insert(db);
            // A null or empty list writes nothing, and the same holds for service types below.
            if (data.serviceRequests != null && data.serviceRequests.size() > 0) {
                convertServiceRequests(db.getId(), data.serviceRequests);
            }
            if (data.serviceTypes != null && data.serviceTypes.size() > 0) {
                converServiceTypes(db.getId(), data.serviceTypes);
            }
        }

        /**
         * Each convert method inserts its row at once and returns the entity for the device row to
         * reference. Null input returns null without touching the DAO.
         */
        private Warranty convertWarranty(com.samsung.sdkcontentservices.model.Warranty data) {
            if (data == null)
                return null;
            Warranty warranty = new Warranty();
            warranty.setPremiumCareCovered(data.premiumCareCovered);
            warranty.setResult(data.result);
            warrantyDao.insert(warranty);
            return warranty;
        }

        private ProductWarranty convertProductWarranty(com.samsung.sdkcontentservices.model.ProductWarranty data) {
            if (data == null)
                return null;
            ProductWarranty warranty = new ProductWarranty();
            warranty.setDisputeStatus(data.disputeStatus);
            warranty.setInWarranty(data.inWarranty);
            warranty.setWarrantyDate(data.warrantyDate);
            warranty.setWarrantyType(data.warrantyType);
            productWarrantyDao.insert(warranty);
            return warranty;
        }

        private ServiceProvider convertServiceProvider(com.samsung.sdkcontentservices.model.ServiceProvider data) {
            if (data == null)
                return null;
            ServiceProvider warranty = new ServiceProvider();
            warranty.setName(data.name);
            warranty.setPhoneNumber(data.phoneNumber);
            warranty.setSb(data.sb);
            serviceProviderDao.insert(warranty);
            return warranty;
        }

        /**
         * Writes one row per service request, each tagged with the owning device's id and copying
         * the request's fields unchanged.
         */
        private void convertServiceRequests(Long deviceId, List<ServiceRequest> data) {
            com.samsung.sdkcontentservices.model.db.ServiceRequest serviceRequest;
            for (ServiceRequest param : data) {
                serviceRequest = new com.samsung.sdkcontentservices.model.db.ServiceRequest();
                serviceRequest.setDeviceId(deviceId);
                serviceRequest.setCompleteDate(param.completeDate);
                serviceRequest.setModelCode(param.modelCode);
                serviceRequest.setPostingDate(param.postingDate);
                serviceRequest.setPurchaseDate(param.purchaseDate);
                serviceRequest.setSerial(param.serial);
                serviceRequest.setServiceVersion(param.serviceVersion);
                serviceRequest.setStatusDesc(param.statusDesc);
                serviceRequest.setTargetURL(param.targetURL);
                serviceRequest.setTicketNumber(param.ticketNumber);
                serviceRequest.setUpdateContact(param.updateContact);
                serviceRequestDao.insert(serviceRequest);
            }
        }

        /**
         * Same pattern for service types: one row per entry, keyed by deviceId and holding only
         * link and type.
         */
        private void converServiceTypes(Long deviceId, List<ServiceType> data) {
            com.samsung.sdkcontentservices.model.db.ServiceType serviceType;
            for (ServiceType type : data) {
                serviceType = new com.samsung.sdkcontentservices.model.db.ServiceType();
                serviceType.setDeviceId(deviceId);
                serviceType.setLink(type.link);
                serviceType.setType(type.type);
                serviceTypeDao.insert(serviceType);
            }
        }
    }
}
