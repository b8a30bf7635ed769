/*
 * Filters devices found on the network, asks the user-profile mediator to validate each candidate,
 * and keeps the validated ones. addDevice queues a matching device in pendingDevices under its
 * serial number and starts validation. The mediator calls onProductValidateSuccess, which moves
 * that device to the front of validatedDevices and posts a detected event. When the pending map
 * empties, Observable observers are notified. deleteDevice only posts a removal event. The
 * mediator field must be injected before the constructor registers this provider as its listener.
 */
package com.samsung.sdkcontentservices.core.providers;

import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.core.events.EventNetworkDeviceDetected;
import com.samsung.sdkcontentservices.model.NetworkDevice;
import com.samsung.sdkcontentservices.utils.Logger;
import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;

import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class NetworkDeviceProvider extends Observable implements
        UserProfileApiMediator.Listener
{
    private static final String MANUFACTURER_TOKEN = "samsung";
    private static final String MODEL_NAME_TOKEN = "allshare";

    /**
     * Package-private so the members injector in this package can set it.
     */
    UserProfileApiMediator mUserProfileApiMediator;

    /**
     * Validated devices, newest first. count and get(position) read from this list.
     */
    protected CopyOnWriteArrayList<NetworkDevice> validatedDevices;
    /**
     * Devices awaiting validation, keyed by serial number. The validation result's number is
     * matched against these keys.
     */
    protected ConcurrentHashMap<String, NetworkDevice> pendingDevices;

    public NetworkDeviceProvider() {
        validatedDevices =
                new CopyOnWriteArrayList<>();

        pendingDevices = new ConcurrentHashMap<>();

        // Injection has to come before addListener, because it is injection that sets
        // mUserProfileApiMediator.
        CoreApplication.INJECTOR.inject(this);
        mUserProfileApiMediator.addListener(this);

    }

    public void addDevice(NetworkDevice device) {
        Logger.d("---------Found-----------");
        Logger.d("Name: " + device.getName() + " model#: " + device.getModelNumber() + " Manufacturer: " + device.getManufacturer());

        // Only a device whose manufacturer contains the manufacturer token and whose model number
        // contains the model token, ignoring case, is queued. Other devices are logged and
        // dropped.
        if (device.getManufacturer() != null
                && device.getManufacturer().toLowerCase().contains(MANUFACTURER_TOKEN)) {
            if (device.getModelNumber() != null
                    && device.getModelNumber().toLowerCase().contains(MODEL_NAME_TOKEN)) {
                // A serial that is already pending is not validated twice. A validated serial
                // leaves the map, so finding it again starts a new validation. A null serial makes
                // ConcurrentHashMap throw a NullPointerException.
                if (!pendingDevices.containsKey(device.getSerialNumber())) {
                    Logger.d("---------ADDED PENDING-----------");
                    Logger.d("Name: " + device.getName());
                    Logger.d("Serial#: " + device.getSerialNumber());
                    Logger.d("Model#: " + device.getModelNumber());
                    Logger.d("Model Name: " + device.getModelName());
                    Logger.d("Device Type: " + device.getDeviceType());
                    Logger.d("Description: " + device.getDescription());

                    // The device is stored before the request is sent, so a success callback can
                    // always find it by serial.
                    pendingDevices.put(device.getSerialNumber(), device);
                    mUserProfileApiMediator.validateProduct(device.getSerialNumber());
                }
            }
        }
    }

    public void clear() {
        validatedDevices.clear();
        pendingDevices.clear();
    }

    /**
     * Counts only validated devices. Pending ones are left out.
     */
    public int count() {
        return validatedDevices.size();
    }

    /**
     * The event is sent with detected false, and both collections are left unchanged.
     */
    public void deleteDevice(NetworkDevice device) {
        if (device.getManufacturer() != null
                && device.getManufacturer().toLowerCase().contains(MANUFACTURER_TOKEN)) {
            Logger.d("---------REMOVED-----------");
            Logger.d("Name: " + device.getName());
            Logger.d("Serial#: " + device.getSerialNumber());
            Logger.d("Model#: " + device.getModelNumber());
            Logger.d("Model Name: " + device.getModelName());

            EventBus.getDefault().post(new EventNetworkDeviceDetected(device, false));
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to count()-1.
     */
    public NetworkDevice get(int position) {
        return validatedDevices.get(position);
    }

    public boolean hasPendingDevices() {
        final boolean hasDevices = pendingDevices.size() != 0;
        Logger.d("hasPendingDevices: " + hasDevices);
        return hasDevices;
    }

    @Override
    public void onProductValidateSuccess(UserProfileValidateProductResult validateProductResult) {
        Logger.d("Device validated");

        NetworkDevice device = null;
        String serialNumber;
        // With nothing pending, the result is ignored entirely and observers are not notified.
        if (!pendingDevices.isEmpty()) {
            if (validateProductResult != null) {
                serialNumber = validateProductResult.number;
                device = pendingDevices.get(serialNumber);
                if (device != null) {
                    device.setValidateDeviceResponse(validateProductResult);
                    // Both branches insert at index 0, so validating A and then B gives [B, A].
                    if (validatedDevices.isEmpty()) {
                        validatedDevices.add(device);
                    } else {
                        validatedDevices.add(0, device);
                    }

                    new AnalyticsHandler("wifi_scan").addProperty("status", "valid").trackEvent();

                    // The device is removed only after it is added to the validated list, so it is
                    // never absent from both.
                    pendingDevices.remove(serialNumber);
                }
            }

            if(device != null) {
                EventBus.getDefault().post(new EventNetworkDeviceDetected(device, true));
            }

            // Observers hear once the last pending device clears, even if this result matched no
            // pending serial.
            if (pendingDevices.isEmpty()) {
                Logger.d("No pending devices... notify observers");
                setChanged();
                notifyObservers();
            }
        }
    }

    /**
     * A failed validation leaves its device pending, so hasPendingDevices stays true for it.
     */
    @Override
    public void onProductValidateError(String errorCode, String errorMessage, String errorResolution) {

    }

    @Override
    public void onGetProductsSuccess(UserProfileGetProductsResult userProfileGetProductsResult) {

    }

    @Override
    public void onGetProductsError(String errorCode, String errorMessage, String errorResolution) {

    }

    @Override
    public void onRegisterProductSuccess(UserProfileRegisterProductResult userProfileRegisterProductResult) {

    }

    @Override
    public void onRegisterProductError(String errorCode, String errorMessage, String errorResolution) {

    }
}
