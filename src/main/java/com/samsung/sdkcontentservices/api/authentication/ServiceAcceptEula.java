/*
 * Sends a EULA acceptance request and, on success, clears the requireEulaAcceptance flag inside
 * the stored authentication data. The callable posts to the "v1" endpoint, then reads the first
 * SamsungAuth record from the DAO, parses its JSON into a SamsungAuthResponse, changes the flag
 * and writes the record back.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.BaseNetworkAPICallable;
import com.samsung.sdkcontentservices.api.authentication.request.EulaRequest;
import com.samsung.sdkcontentservices.api.authentication.response.NextAuthStepsResult;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;
import com.samsung.sdkcontentservices.api.retrofit.CustomGsonConverterFactory;
import com.samsung.sdkcontentservices.model.SamsungAuth;
import com.samsung.sdkcontentservices.model.SamsungAuthDao;

import java.util.List;

import retrofit2.Response;

public class ServiceAcceptEula extends BaseNetworkAPI<Void> {
    public ServiceAcceptEula(BaseNetworkAPICallable<Void> request,
                                 NetworkAPIResult<Void> results) {
        super(request, results);
    }

    public static class AcceptEulaNetworkAPICallable extends BaseNetworkAPICallable<Void> {
        protected EulaRequest eulaRequest;

        /**
         * Set by the members injector during injectDependencies, which runs before the constructor
         * body assigns eulaRequest.
         */
        protected SamsungAuthDao samsungAuthDao;


        public AcceptEulaNetworkAPICallable(EulaRequest eulaRequest) {
            super();
            this.eulaRequest = eulaRequest;
        }


        @Override
        protected void injectDependencies() {
            CoreApplication.INJECTOR.inject(this);
        }


        @Override
        protected Response<Void> onExecute() throws Exception {
            return mNetHttp.create(IServiceAcceptEula.class)
                    .acceptEula("v1", eulaRequest)
                    .execute();
        }



        @Override
        protected Void processResponse(Response<Void> response) throws Exception {
            if (response.isSuccessful()) {
                // Only the first loaded record is edited; when there is none, nothing is stored
                // and the call still succeeds.
                List<SamsungAuth> samsungAuths = samsungAuthDao.loadAll();

                if (samsungAuths != null && samsungAuths.size() > 0) {

                    SamsungAuth samsungAuth = samsungAuths.get(0);

                    SamsungAuthResponse samsungResponse = CustomGsonConverterFactory.create().getGson()
                            .fromJson(samsungAuth.getData(), SamsungAuthResponse.class);

                    if (samsungResponse != null) {
                        NextAuthStepsResult nextSteps = samsungResponse.getNextSteps();
                        // The other next-step flags are kept, because the parsed object is changed
                        // in place and then reserialised whole.
                        nextSteps.requireEulaAcceptance = false;
                        samsungResponse.setNextSteps(nextSteps);

                        samsungAuth.setData(CustomGsonConverterFactory.create().getGson().toJson(samsungResponse));
                        samsungAuthDao.update(samsungAuth);
                    }

                }
            }

            // For the Void body type Retrofit yields null here, so listeners receive null on
            // success.
            return response.body();
        }
    }
}
