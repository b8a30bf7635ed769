/*
 * Builds the signed POST that resends one receipt for a device to the promoId resubmissions path.
 * The body holds the imei, the receipt as a JSON tree and the timestamp, and that same object is
 * what PromoCall signs.
 */
package promoapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.samsung.ecom.net.promo.api.model.PromoReceiptSubmission;
import com.samsung.ecom.net.promo.api.model.PromoResubmitResponseModel;

import retrofit2.Call;

/**
 * Submits a receipt again for a registration the server asked to correct.
 */
public class ResubmitPostCall extends PromoCall<PromoResubmitResponseModel> {

    private static final Gson GSON = new Gson();

    private final String mPromoId;

    public ResubmitPostCall(String partnerId, String secret, String imei, String promoId, PromoReceiptSubmission receipt,
                            String timestamp) {
        super(partnerId, secret, body(imei, receipt, timestamp));
        mPromoId = promoId;
    }

    private static JsonObject body(String imei, PromoReceiptSubmission receipt, String timestamp) {
        JsonObject body = new JsonObject();
        body.addProperty("imei", imei);
        // A null receipt becomes a JSON null member, so the key is still part of the signed text.
        body.add("receipt", receipt == null ? null : GSON.toJsonTree(receipt));
        body.addProperty("timestamp", timestamp);
        return body;
    }

    @Override
    protected Call<PromoResubmitResponseModel> getRetrofitCall(PromoApi api) {
        return api.resubmit(mPartnerId, signature(), mPromoId, mInput);
    }
}
