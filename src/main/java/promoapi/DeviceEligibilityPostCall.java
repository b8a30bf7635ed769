/*
 * Builds the signed POST that asks the promotion server whether devices qualify for one promotion.
 * The constructor assembles the JSON body, PromoCall signs that same object, and getRetrofitCall
 * sends it with the promo id in the path.
 */
package promoapi;

import com.google.gson.JsonObject;
import com.samsung.ecom.net.promo.api.model.PromoDeviceEligibilityResponse;

import retrofit2.Call;

/**
 * Whether the devices qualify for a promotion.
 */
public class DeviceEligibilityPostCall extends PromoCall<PromoDeviceEligibilityResponse> {

    private final String mPromoId;

    public DeviceEligibilityPostCall(String partnerId, String secret, String promoId, String devices, String timestamp, String userData) {
        super(partnerId, secret, body(devices, timestamp, userData));
        mPromoId = promoId;
    }

    private static JsonObject body(String devices, String timestamp, String userData) {
        JsonObject body = new JsonObject();
        // Device text that parses as JSON, such as a list, is sent as JSON. Other text is sent as
        // a string, and null becomes a JSON null member.
        body.add("devices", jsonOrText(devices));
        body.addProperty("timestamp", timestamp);
        body.addProperty("user_data", userData);
        return body;
    }

    @Override
    protected Call<PromoDeviceEligibilityResponse> getRetrofitCall(PromoApi api) {
        return api.checkDeviceEligibility(mPartnerId, signature(), mPromoId, mInput);
    }
}
