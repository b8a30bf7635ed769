/*
 * Fetches a device's submission statuses with a signed GET. The query values are first put into a
 * JSON object, which PromoCall signs, and then read back out as query parameters.
 */
package promoapi;

import com.google.gson.JsonObject;
import com.samsung.ecom.net.promo.api.model.PromoSubmissionStatuses;

import retrofit2.Call;

/**
 * The statuses of the promotion submissions made for a device.
 */
public class SubmissionStatusesGetCall extends PromoCall<PromoSubmissionStatuses> {

    public SubmissionStatusesGetCall(String partnerId, String secret, String imei, String timestamp, String userData) {
        super(partnerId, secret, query(imei, timestamp, userData));
    }

    private static JsonObject query(String imei, String timestamp, String userData) {
        JsonObject query = new JsonObject();
        query.addProperty("imei", imei);
        query.addProperty("timestamp", timestamp);
        query.addProperty("user_data", userData);
        return query;
    }

    @Override
    protected Call<PromoSubmissionStatuses> getRetrofitCall(PromoApi api) {
        // imei and timestamp must be non-null, since a null is stored as JSON null and getAsString
        // on it throws. Only user_data is checked, and a null user_data is left off the URL.
        return api.getSubmissionStatuses(mPartnerId, signature(), mInput.get("imei").getAsString(),
                mInput.get("timestamp").getAsString(),
                mInput.get("user_data").isJsonNull() ? null : mInput.get("user_data").getAsString());
    }
}
