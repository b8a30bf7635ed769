/*
 * Signs a user in by one of three routes, reusing a cached session, refreshing an expired token or
 * making a full authenticate call, and stores the outcome as JSON in the first SamsungAuth record.
 * onExecute picks the route and records it in mAuthRefresh and cachedResponse. processResponse,
 * which call() runs afterwards, reads those fields to decide what to persist, so one callable
 * serves a single run.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.BaseNetworkAPICallable;
import com.samsung.sdkcontentservices.api.authentication.request.SamsungAuthRequest;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;
import com.samsung.sdkcontentservices.api.retrofit.CustomGsonConverterFactory;
import com.samsung.sdkcontentservices.model.SamsungAuth;
import com.samsung.sdkcontentservices.model.SamsungAuthDao;

import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class ServiceAuthenticateSamsungAccount extends BaseNetworkAPI<SamsungAuthResponse> {

    public ServiceAuthenticateSamsungAccount(BaseNetworkAPICallable<SamsungAuthResponse> request,
                                             NetworkAPIResult<SamsungAuthResponse> results) {
        super(request, results);
    }

    public static class AuthenticationNetworkAPICallable extends BaseNetworkAPICallable<SamsungAuthResponse> {
        /**
         * True only after onExecute has chosen the refresh endpoint; it tells processResponse to
         * merge tokens rather than overwrite the record.
         */
        boolean mAuthRefresh = false;
        final SamsungAuthRequest params;
        /**
         * The stored data parsed during onExecute; its klone is returned when no network call was
         * made.
         */
        SamsungAuthResponse cachedResponse;

        SamsungAuthDao samsungAuthDao;

        public AuthenticationNetworkAPICallable(SamsungAuthRequest params) {
            super();

            this.params = params;
        }

        @Override
        protected void injectDependencies() {
            // Runs from the superclass constructor, so params is still null while dependencies are
            // injected.
            CoreApplication.INJECTOR.inject(AuthenticationNetworkAPICallable.this);
        }

        @Override
        protected Response<SamsungAuthResponse> onExecute() throws Exception {


            // Full authenticate is used when there is no record, the stored data does not parse,
            // or the user differs. A same user with an unexpired token gets the cached response.
            // Refresh is used only for the same user with an expired token.
            List<SamsungAuth> result = samsungAuthDao.loadAll();

            if (result != null && result.size() > 0) {
                SamsungAuth samsungAuth = result.get(0);
                cachedResponse = CustomGsonConverterFactory.create().getGson()
                        .fromJson(samsungAuth.getData(), SamsungAuthResponse.class);

                if (cachedResponse == null) {
                    return mNetHttp.create(IServiceAuthenticateSamsungAccount.class).
                            authenticate("v6", params).execute();
                } else {
                    // User ids are compared ignoring case, so a stored "ABC" matches a requested
                    // "abc".
                    if (samsungAuth.getUser().equalsIgnoreCase(params.getUserGuid())) {
                        // A token expiring one hour from now is still valid and gives a null
                        // response, which makes call() pass null to processResponse; an expiry
                        // already in the past takes the refresh route.
                        if (cachedResponse.getExpiryDate().after(Calendar.getInstance().getTime())) {
                            return null;
                        } else {
                            IServiceRefreshSamsungAuthToken request = mNetHttp.create(IServiceRefreshSamsungAuthToken.class);

                            mAuthRefresh = true;

                            // The refresh request carries both the stored refresh token and the
                            // stored OAuth token.
                            return request.refresh("v1",
                                    cachedResponse.getRefreshToken(),
                                    cachedResponse.getoAuthToken()).execute();

                        }

                    } else {
                        return mNetHttp.create(IServiceAuthenticateSamsungAccount.class).
                                authenticate("v6", params).execute();
                    }
                }
            } else {
                return mNetHttp.create(IServiceAuthenticateSamsungAccount.class).
                        authenticate("v6", params).execute();
            }
        }

        @Override
        protected SamsungAuthResponse processResponse(Response<SamsungAuthResponse> response) throws Exception {

            if (response != null) {

                // On a refresh, only the fields merged below are taken from this body; on a full
                // authenticate it is stored and returned whole.
                SamsungAuthResponse samsungAuthResponse = response.body();

                // Refresh replies are merged: only the OAuth token, refresh token, expiry date and
                // customer reporting id are copied onto the stored response, so next steps and the
                // other stored fields survive.
                if (mAuthRefresh) {
                    List<SamsungAuth> result = samsungAuthDao.loadAll();
                    if (result != null && result.size() > 0) {
                        SamsungAuth samsungAuth = result.get(0);
                        SamsungAuthResponse samsungResponse = CustomGsonConverterFactory.create().getGson()
                                .fromJson(samsungAuth.getData(), SamsungAuthResponse.class);

                        samsungResponse.setoAuthToken(samsungAuthResponse.getoAuthToken());
                        samsungResponse.setRefreshToken(samsungAuthResponse.getRefreshToken());
                        samsungResponse.setExpiryDate(samsungAuthResponse.getExpiryDate());
                        samsungResponse.setCustomerReportingId(samsungAuthResponse.getCustomerReportingId());

                        // The stored user is reset to the requested id, which already matched the
                        // stored one ignoring case, so at most its letter case changes.
                        samsungAuth.setUser(params.getUserGuid());
                        samsungAuth.setData(CustomGsonConverterFactory.create().getGson().toJson(samsungResponse));

                        samsungAuthDao.update(samsungAuth);
                    }
                } else {
                    // A full authenticate overwrites the first stored record, or adds one if none
                    // exists. The other calls read only the first loaded record.
                    List<SamsungAuth> existing = samsungAuthDao.loadAll();
                    boolean exists = existing != null && existing.size() > 0;
                    SamsungAuth samsungAuth = exists ? existing.get(0) : new SamsungAuth();
                    samsungAuth.setData(CustomGsonConverterFactory.create().getGson().toJson(samsungAuthResponse));
                    samsungAuth.setUser(params.getUserGuid());

                    if (exists) {
                        samsungAuthDao.update(samsungAuth);
                    } else {
                        samsungAuthDao.insert(samsungAuth);
                    }
                }

                return samsungAuthResponse;
            } else {
                // Reached only when onExecute found an unexpired token for the same user and
                // returned null, so cachedResponse has been set.
                return cachedResponse.klone();
            }
        }
    }
}
