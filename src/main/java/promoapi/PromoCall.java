package promoapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.samsung.ecom.net.util.retro.request.PromoRetroApiRequest;

import retrofit2.Retrofit;

import signature.SignatureHelper;

/**
 * A call to the promotion server: its input is the JSON it sends, signed (md5, keys sorted) with
 * the partner's secret.
 */
abstract class PromoCall<OutputType> extends PromoRetroApiRequest<PromoApi, JsonObject, OutputType> {

    protected final String mPartnerId;
    protected final String mSecret;

    PromoCall(String partnerId, String secret, JsonObject input) {
        super(input);
        mPartnerId = partnerId;
        mSecret = secret;
    }

    protected String signature() {
        return SignatureHelper.build(null, mInput.toString(), mSecret, "md5", true);
    }

    /** JSON text as JSON (a list of devices, for instance); other text as a string */
    static JsonElement jsonOrText(String text) {
        if (text == null) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            return new JsonPrimitive(text);
        }
    }

    @Override
    protected PromoApi getServerApi() {
        return PromoServer.getServerApi();
    }

    @Override
    protected Retrofit getRetrofit() {
        return PromoServer.getRetrofit();
    }
}
