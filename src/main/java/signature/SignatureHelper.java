package signature;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request bodies: the HMAC, under the given key, of the id (when there is one) followed by
 * the JSON, in lower-case hex. The algorithm is named "md5", "sha1" or "sha256". With stable
 * stringify the JSON is first rewritten with the keys of every object in sorted order, so the
 * signature does not depend on the order fields were written in.
 */
public class SignatureHelper {

    /**
     * @return the signature, or null when there is no key or the algorithm is unknown
     */
    public static String build(String id, String json, String key, String algorithm, boolean jsonStableStringify) {
        if (key == null || algorithm == null) {
            return null;
        }
        String macName;
        switch (algorithm.toLowerCase(Locale.ROOT)) {
            case "md5": macName = "HmacMD5"; break;
            case "sha1": macName = "HmacSHA1"; break;
            case "sha256": macName = "HmacSHA256"; break;
            default: return null;
        }
        String body = json == null ? "" : json;
        if (jsonStableStringify && !body.isEmpty()) {
            body = stableStringify(JsonParser.parseString(body));
        }
        String input = (id == null ? "" : id) + body;
        try {
            Mac mac = Mac.getInstance(macName);
            // an empty key is not accepted by SecretKeySpec: a one-byte zero key stands for it
            byte[] keyBytes = key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(keyBytes, macName));
            byte[] digest = mac.doFinal(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The same signature as build; with lowerCaseHex false the hex digits are upper case.
     */
    public static String sign(String id, String json, String key, String algorithm, boolean jsonStableStringify,
                              boolean lowerCaseHex) {
        String signature = build(id, json, key, algorithm, jsonStableStringify);
        return signature == null || lowerCaseHex ? signature : signature.toUpperCase(Locale.ROOT);
    }

    /**
     * The builder's JSON as text: pretty printed or compact, with sorted keys when stable.
     */
    public static String serialize(json.JsonBuilder builder, boolean pretty, boolean stable) throws java.io.IOException {
        JsonElement element = builder == null ? null : builder.getElement();
        if (element == null) {
            return "null";
        }
        String text = stable ? stableStringify(element) : element.toString();
        if (pretty) {
            text = new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(text));
        }
        return text;
    }

    /**
     * Compact JSON with the members of every object in key order.
     */
    public static String stableStringify(JsonElement element) {
        StringBuilder out = new StringBuilder();
        write(element, out);
        return out.toString();
    }

    private static void write(JsonElement element, StringBuilder out) {
        if (element == null || element.isJsonNull()) {
            out.append("null");
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            List<String> keys = new ArrayList<>(object.keySet());
            Collections.sort(keys);
            out.append('{');
            for (int i = 0; i < keys.size(); i++) {
                if (i > 0) out.append(',');
                out.append(new com.google.gson.JsonPrimitive(keys.get(i)));
                out.append(':');
                write(object.get(keys.get(i)), out);
            }
            out.append('}');
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            out.append('[');
            for (int i = 0; i < array.size(); i++) {
                if (i > 0) out.append(',');
                write(array.get(i), out);
            }
            out.append(']');
        } else {
            out.append(element);
        }
    }
}
