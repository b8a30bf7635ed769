/*
 * Sends a "v1" profile request through the shared network base classes and, when the body is not
 * empty, replaces the stored profile with the new JSON text. onExecute makes the blocking HTTP
 * call, processResponse saves the result, and the profile is returned unchanged.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.google.gson.JsonObject;
import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.BaseNetworkAPICallable;
import com.samsung.sdkcontentservices.model.UserProfile;
import com.samsung.sdkcontentservices.model.UserProfileDao;

import retrofit2.Response;

/**
 * Fetches the signed-in user's profile and keeps it as the one stored profile.
 */
public class ServiceGetUserProfile extends BaseNetworkAPI<JsonObject> {
    public ServiceGetUserProfile(BaseNetworkAPICallable<JsonObject> request, NetworkAPIResult<JsonObject> results) {
        super(request, results);
    }

    /**
     * userProfileDao stays null until injectDependencies asks the component to fill it, so
     * processResponse depends on that step having run.
     */
    public static class GetUserProfileCallable extends BaseNetworkAPICallable<JsonObject> {
        UserProfileDao userProfileDao;

        @Override
        protected void injectDependencies() {
            CoreApplication.INJECTOR.inject(this);
        }

        @Override
        protected Response<JsonObject> onExecute() throws Exception {
            return mNetHttp.create(IServiceGetUserProfile.class).get("v1").execute();
        }

        @Override
        protected JsonObject processResponse(Response<JsonObject> response) throws Exception {
            // A null response, or a null body (Retrofit gives one for error statuses), leaves the
            // stored profile untouched and returns null.
            JsonObject profile = response != null ? response.body() : null;
            if (profile != null) {
                // Deleting before inserting keeps a single stored profile instead of piling up
                // copies.
                userProfileDao.deleteAll();
                UserProfile userProfile = new UserProfile();
                userProfile.setData(profile.toString());
                userProfileDao.insert(userProfile);
            }
            return profile;
        }
    }
}
