/*
 * Marks scanned devices that are already registered and reports how many devices the scan holds.
 * On each start it forces a background load that compares the serial number of every
 * NetworkDeviceProvider entry with every row read from RegisteredDeviceDBDao.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.model.NetworkDevice;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDB;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;

import java.util.List;

import javax.inject.Inject;

public class ScannedProductLoader extends AsyncTaskLoader<Integer> {

    @Inject
    NetworkDeviceProvider networkDeviceProvider;

    @Inject
    RegisteredDeviceDBDao registeredDeviceDBDao;

    public ScannedProductLoader(Context context) {
        super(context);
        CoreApplication.INJECTOR.inject(this);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // forceLoad runs on every start and keeps no cached result, so each start re-reads the
        // database and marks the devices again.
        forceLoad();
    }

    @Override
    public Integer loadInBackground() {
        // Check if the product is already registered
        List<RegisteredDeviceDB> devices = registeredDeviceDBDao.loadAll();
        for (int i=0;i<networkDeviceProvider.count();i++) {
            NetworkDevice networkDevice = networkDeviceProvider.get(i);
            String networkDeviceSerial = networkDevice.getSerialNumber();
            for(int j=0;j< devices.size();j++) {
                RegisteredDeviceDB registeredDevice = devices.get(j);
                // A match only sets the flag, and a device with no match keeps whatever flag it
                // had. Example: three scanned devices, one of whose serials is in the table, give
                // one flagged device and a result of 3.
                if(networkDeviceSerial.equals(registeredDevice.getSerial())) {
                    networkDevice.setAlreadyRegistered(true);
                }
            }
        }
        return networkDeviceProvider.count();
    }
}
