/*
 * Registers the current device with the server and, on success, clears requireDeviceRegistration
 * in the stored authentication data. The callable gathers device details into an
 * AuthDeviceRegistrationRequest and posts it to the "v1" endpoint, then reads the first
 * SamsungAuth record, parses its JSON into a SamsungAuthResponse, updates the flag and writes the
 * record back.
 */
package com.samsung.sdkcontentservices.api.authentication;

import android.os.Build;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.BaseNetworkAPICallable;
import com.samsung.sdkcontentservices.api.authentication.request.AuthDeviceRegistrationRequest;
import com.samsung.sdkcontentservices.api.authentication.response.AuthRegisteredDeviceResponse;
import com.samsung.sdkcontentservices.api.authentication.response.NextAuthStepsResult;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;
import com.samsung.sdkcontentservices.api.retrofit.CustomGsonConverterFactory;
import com.samsung.sdkcontentservices.model.DeviceIdentifiers;
import com.samsung.sdkcontentservices.model.SamsungAuth;
import com.samsung.sdkcontentservices.model.SamsungAuthDao;
import com.samsung.sdkcontentservices.utils.DeviceUtils;

import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

public class ServiceAuthRegisterDevice extends BaseNetworkAPI<AuthRegisteredDeviceResponse> {

    public ServiceAuthRegisterDevice(BaseNetworkAPICallable<AuthRegisteredDeviceResponse> request,
                                     NetworkAPIResult<AuthRegisteredDeviceResponse> results) {
        super(request, results);
    }

    public static class AuthRegisterDeviceCallable extends BaseNetworkAPICallable<AuthRegisteredDeviceResponse> {

        /**
         * Package-private so the members injector in this package can assign it during
         * injectDependencies.
         */
        SamsungAuthDao samsungAuthDao;

        @Override
        protected void injectDependencies() {
            // Runs from the BaseNetworkAPICallable constructor, before this class has finished
            // constructing.
            CoreApplication.INJECTOR.inject(AuthRegisterDeviceCallable.this);
        }

        @Override
        protected Response<AuthRegisteredDeviceResponse> onExecute() throws Exception {
            AuthDeviceRegistrationRequest request = new AuthDeviceRegistrationRequest();

            // SDK_INT is sent as a decimal string, while RELEASE below is the version name users
            // see.
            request.setAndroidVersion(Integer.toString(android.os.Build.VERSION.SDK_INT));
            request.setCarrier(DeviceUtils.getDeviceNetworkOperatorName());
            request.setDeviceMake(Build.MANUFACTURER);

            // Built once, then used both to choose wifiOnly and as the identifiers sent.
            DeviceIdentifiers deviceIdentifiers = DeviceUtils.createDeviceIdentifiers();

            // Only the result of StringUtils.isEmpty on the IMEI decides the wifiOnly flag.
            if (StringUtils.isEmpty(deviceIdentifiers.getImei())) {
                request.setWifiOnly(true);
            } else {
                request.setWifiOnly(false);
            }

            Calendar calendar = Calendar.getInstance();
            request.setPhoneNumber(DeviceUtils.getPhoneNumber());
            // Purchase month and year are taken from the current clock when the request is built;
            // Calendar.MONTH counts from zero, so the first month of the year is sent as 0.
            request.setPurchaseMonth(calendar.get(Calendar.MONTH));
            request.setPurchaseYear(calendar.get(Calendar.YEAR));
            request.setSystemVersion(android.os.Build.VERSION.RELEASE);
            request.setDeviceIdentifiers(deviceIdentifiers);

            return mNetHttp.create(IServiceAuthRegisterDevice.class).
                    registerDevice("v1", request).execute();
        }

        @Override
        protected AuthRegisteredDeviceResponse processResponse(Response<AuthRegisteredDeviceResponse> response) throws Exception {
            // Through call(), only successful responses or null arrive here, because non-2xx
            // replies are turned into a PlatformException first.
            if(response!=null) {
                if (response.isSuccessful()) {

                    List<SamsungAuth> result = samsungAuthDao.loadAll();

                    // Only the first stored record is updated; when none exists, registration
                    // still returns the body without touching storage.
                    if (result != null && result.size() > 0) {
                        SamsungAuth samsungAuth = result.get(0);
                        SamsungAuthResponse samsungResponse = CustomGsonConverterFactory.create().getGson()
                                .fromJson(samsungAuth.getData(), SamsungAuthResponse.class);

                        if (samsungResponse != null) {
                            NextAuthStepsResult nextSteps = samsungResponse.getNextSteps();
                            // The flag is set on the parsed object, which keeps its other fields,
                            // and the whole object is then reserialised into the record.
                            nextSteps.requireDeviceRegistration = false;
                            samsungResponse.setNextSteps(nextSteps);

                            samsungAuth.setData(CustomGsonConverterFactory.create().getGson().toJson(samsungResponse));
                            samsungAuthDao.update(samsungAuth);
                        }
                    }
                }

                return response.body();
            }
            else{
                return null;
            }

        }


    }
}
