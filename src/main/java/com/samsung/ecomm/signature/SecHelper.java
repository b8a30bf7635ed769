/*
 * Builds a canonical JSON text from org.json objects and arrays: object keys are sorted, and each
 * value is written according to the JSON type it had in the source. The object and array overloads
 * of stringifyJsonStable call each other for nested values. stringifyJson does the same work
 * starting from a raw string. Each renderer first re-reads the value's own serialization with a
 * Gson JsonReader only to learn each member's token type, then writes the members through the
 * org.json accessors. computeSignature can normalize the payload this way, then picks an algorithm
 * by HTTP method and calls HmacUtil's static initKey, initMac and computeHmacBase16 in that
 * sequence.
 */
package com.samsung.ecomm.signature;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.text.translate.AggregateTranslator;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import org.apache.commons.lang3.text.translate.EntityArrays;
import org.apache.commons.lang3.text.translate.JavaUnicodeEscaper;
import org.apache.commons.lang3.text.translate.LookupTranslator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class SecHelper {
    /**
     * Escapes quotes, backslashes, slashes and control characters, and writes characters
     * outside 32..65518 as Java unicode escapes.
     */
    public static CharSequenceTranslator ALL_UNICODE_ESCAPE =
            new AggregateTranslator(new LookupTranslator(new String[][] { { "\"", "\\\"" }, { "\\", "\\\\" }, { "/", "\\/" } }),
                    new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE()), JavaUnicodeEscaper.outsideOf(32, 65518));

    /**
     * Delegates with areUnicodeCharRequired false; the flag called isUnicodeEscapeReq here lands
     * in the isKeyRequired position, which is what chooses the escaper for string values.
     */
    public static String stringifyJsonStable(JSONObject jsonObject, boolean isUnicodeEscapeReq) throws IOException {
        return stringifyJsonStable(jsonObject, isUnicodeEscapeReq, false);
    }

    /**
     * Parses payload into a JSONObject, so text that is not a JSON object throws JSONException,
     * then renders it exactly as the JSONObject overload of stringifyJsonStable does; nested
     * objects and arrays are handed to that overload.
     */
    public static String stringifyJson(String payload, boolean isKeyRequired, boolean areUnicodeCharRequired)
            throws IOException, JSONException {
        // Prints the raw payload and the parsed object to standard output before any rendering
        // starts.
        System.out.println("Json Str " + payload);
        System.out.println("Json Str  type" + payload.getClass().getName());
        JSONObject jsonObject = new JSONObject(payload);
        System.out.println("Json obj " + jsonObject);
        System.out.println("Json type " + jsonObject.getClass().getName());


        // The object is serialized and re-read token by token because optString alone gives "5"
        // for both the string "5" and the number 5; the peeked token keeps that difference so
        // strings stay quoted and numbers do not.
        JsonReader reader = new JsonReader(new StringReader(JSONObjectInstrumentation.toString(jsonObject)));

        Map<String, JsonToken> memberTypeMap = new HashMap<String, JsonToken>();
        reader.beginObject();

        // For each member (name/value pair of JSONObject), determine its data type
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek must come before skipValue: peek reports the type of the value about to be
            // read, and skipValue then consumes it, whole nested objects and arrays included, so
            // the loop lands on the next name.
            JsonToken nextToken = reader.peek();
            reader.skipValue();
            memberTypeMap.put(name, nextToken);
        }

        // Only the name-to-type map is needed from the reader, so it is finished and closed before
        // any output is written.
        reader.endObject();
        reader.close();

        // Keys come back in natural String order, which compares UTF-16 code units, so "B" sorts
        // before "a" and "a10" before "a2".
        String[] sortedKeys = sortKeys(jsonObject);

        StringBuilder result;

        result = new StringBuilder();
        result.append("{");

        // Append all members in sorted order
        for (int i = 0; i < sortedKeys.length; i++) {
            String currentKey = sortedKeys[i];

            // Branch order matters: nested objects are tried first, then arrays, and the last
            // branch covers the remaining scalar and null members using the token type recorded
            // for that key.
            if (jsonObject.optJSONObject(currentKey) != null) {
                result.append("\"");
                result.append(currentKey);
                result.append("\"");
                result.append(":");
                // Nested objects are rendered with the same flags, so their keys are sorted too,
                // e.g. {"z":{"b":1,"a":2}} becomes {"z":{"a":2,"b":1}}.
                result.append(stringifyJsonStable(jsonObject.optJSONObject(currentKey), isKeyRequired, areUnicodeCharRequired)); 
              /* recursive */ } else if (jsonObject.optJSONArray(currentKey) != null) {
                JSONArray currentValue = jsonObject.optJSONArray(currentKey);

                result.append("\"");
                result.append(currentKey);
                result.append("\"");
                result.append(":");

                // Arrays keep their element order; only objects inside them get sorted keys.
                result.append(stringifyJsonStable(currentValue, isKeyRequired, areUnicodeCharRequired)); 
               /* recursive */ } else if (jsonObject.optString(currentKey) != null) {

                // For text values, escape the double quotes in the value
                JsonToken memberType = memberTypeMap.get(currentKey);
                String val = "";

                switch (memberType) {
                    case NULL:
                        result.append("\"");
                        result.append(currentKey);
                        result.append("\"");
                        result.append(":");
                        // A JSON null is written as the bare word null, not as a quoted string.
                        result.append((jsonObject.isNull(currentKey) ? "null" : jsonObject.optString(currentKey)));
                        break;

                    case NUMBER:
                    case BOOLEAN:
                        result.append("\"");
                        result.append(currentKey);
                        result.append("\"");
                        result.append(":");
                        // Numbers and booleans are written unquoted from their optString text,
                        // e.g. 2 gives 2 and true gives true.
                        result.append((jsonObject.isNull(currentKey) ? "" : jsonObject.optString(currentKey))); 
                        break;

                    case STRING:

                    default: // This is STRING and/or new data type that needs to be processed as STRING
                        // Both branches write the same key and quotes; they differ only in which
                        // library escaper is used when isKeyRequired is true.
                        if (areUnicodeCharRequired) {
                            result.append("\"");
                            result.append(currentKey);
                            result.append("\"");
                            result.append(":");
                            result.append("\"");
                            // For text values, escape the double quotes in the value
                            if (isKeyRequired) {
                                val = ALL_UNICODE_ESCAPE.translate(jsonObject.optString(currentKey));
                            } else {
                                // Backslashes are doubled first so that the backslashes added for
                                // quotes, newlines and tabs are not doubled again; e.g. a"b\c
                                // becomes a\"b\\c. Other control characters, such as carriage
                                // return, pass through unchanged.
                                val = jsonObject.optString(currentKey)
                                        .replaceAll("\\\\", "\\\\\\\\")
                                        .replaceAll("\"", "\\\\\"")
                                        .replaceAll("\n", "\\\\n")
                                        .replaceAll("\t", "\\\\t");
                            }
                            result.append((jsonObject.isNull(currentKey) ? "" : val));
                            result.append("\"");

                        } else {
                            result.append("\"");
                            result.append(currentKey);
                            result.append("\"");
                            result.append(":");
                            result.append("\"");

                            if (isKeyRequired) {
                                val = StringEscapeUtils.escapeJava(jsonObject.optString(currentKey));
                            } else
                                val = jsonObject.optString(currentKey)
                                        .replaceAll("\\\\", "\\\\\\\\")
                                        .replaceAll("\"", "\\\\\"")
                                        .replaceAll("\n", "\\\\n")
                                        .replaceAll("\t", "\\\\t");

                            result.append((jsonObject.isNull(currentKey) ? "" : val));
                            result.append("\"");
                        }
                        break;
                }
            }

            // The separator goes after every member except the last, so an object with no keys
            // renders as {}.
            if (i != sortedKeys.length - 1) {
                result.append(",");
            }
        }

        result.append("}");

        return result.toString();
    }

    /**
     * Same rendering as stringifyJson, but starting from an already built object; it is also the
     * entry point that every nested object reaches during recursion.
     */
    public static String stringifyJsonStable(JSONObject jsonObject, boolean isKeyRequired, boolean areUnicodeCharRequired)
            throws IOException {

        // A null object yields null, and a caller's StringBuilder.append of that value writes the
        // text null.
        if (jsonObject == null) return null;

        // Types are recovered exactly as in stringifyJson, so a string "5" stays quoted and a
        // number 5 does not.
        JsonReader reader = new JsonReader(new StringReader(JSONObjectInstrumentation.toString(jsonObject)));

        Map<String, JsonToken> memberTypeMap = new HashMap<String, JsonToken>();
        reader.beginObject();

        // For each member (name/value pair of JSONObject), determine its data type
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken nextToken = reader.peek();
            reader.skipValue();
            memberTypeMap.put(name, nextToken);
        }

        reader.endObject();
        reader.close();

        // Each call sorts only its own level, so every nesting level is ordered independently.
        String[] sortedKeys = sortKeys(jsonObject);

        StringBuilder result;

        result = new StringBuilder();
        result.append("{");

        // Append all members in sorted order
        for (int i = 0; i < sortedKeys.length; i++) {
            String currentKey = sortedKeys[i];

            if (jsonObject.optJSONObject(currentKey) != null) {
                result.append("\"");
                result.append(currentKey);
                result.append("\"");
                result.append(":");
                result.append(stringifyJsonStable(jsonObject.optJSONObject(currentKey), isKeyRequired, areUnicodeCharRequired)); 
              /* recursive */ } else if (jsonObject.optJSONArray(currentKey) != null) {
                JSONArray currentValue = jsonObject.optJSONArray(currentKey);

                result.append("\"");
                result.append(currentKey);
                result.append("\"");
                result.append(":");

                result.append(stringifyJsonStable(currentValue, isKeyRequired, areUnicodeCharRequired)); 
               /* recursive */ } else if (jsonObject.optString(currentKey) != null) {

                // For text values, escape the double quotes in the value
                JsonToken memberType = memberTypeMap.get(currentKey);
                String val = "";

                // Same per-type rules as stringifyJson; e.g. {"n":null,"c":3,"b":"x"} renders as
                // {"b":"x","c":3,"n":null}.
                switch (memberType) {
                    case NULL:
                        result.append("\"");
                        result.append(currentKey);
                        result.append("\"");
                        result.append(":");
                        result.append((jsonObject.isNull(currentKey) ? "null" : jsonObject.optString(currentKey)));
                        break;

                    case NUMBER:
                    case BOOLEAN:
                        result.append("\"");
                        result.append(currentKey);
                        result.append("\"");
                        result.append(":");
                        result.append((jsonObject.isNull(currentKey) ? "" : jsonObject.optString(currentKey)));
                        break;

                    case STRING:

                    default: // This is STRING and/or new data type that needs to be processed as STRING
                        if (areUnicodeCharRequired) {
                            result.append("\"");
                            result.append(currentKey);
                            result.append("\"");
                            result.append(":");
                            result.append("\"");
                            // For text values, escape the double quotes in the value
                            if (isKeyRequired) {
                                val = ALL_UNICODE_ESCAPE.translate(jsonObject.optString(currentKey));
                            } else {
                                // Regex escaping as in stringifyJson: backslashes first, then
                                // quotes, newlines and tabs.
                                val = jsonObject.optString(currentKey)
                                        .replaceAll("\\\\", "\\\\\\\\")
                                        .replaceAll("\"", "\\\\\"")
                                        .replaceAll("\n", "\\\\n")
                                        .replaceAll("\t", "\\\\t");
                            }
                            result.append((jsonObject.isNull(currentKey) ? "" : val));
                            result.append("\"");

                        } else {
                            result.append("\"");
                            result.append(currentKey);
                            result.append("\"");
                            result.append(":");
                            result.append("\"");

                            if (isKeyRequired) {
                                val = StringEscapeUtils.escapeJava(jsonObject.optString(currentKey));
                            } else
                                val = jsonObject.optString(currentKey)
                                        .replaceAll("\\\\", "\\\\\\\\")
                                        .replaceAll("\"", "\\\\\"")
                                        .replaceAll("\n", "\\\\n")
                                        .replaceAll("\t", "\\\\t");

                            result.append((jsonObject.isNull(currentKey) ? "" : val));
                            result.append("\"");
                        }
                        break;
                }
            }

            if (i != sortedKeys.length - 1) {
                result.append(",");
            }
        }

        result.append("}");

        return result.toString();
    }

    /**
     * Renders array elements in their original order using the same per-type rules as object
     * members; nested objects and arrays recurse back into the matching overload.
     */
    public static String stringifyJsonStable(JSONArray jsonArray, boolean isKeyRequired, boolean areUnicodeCharRequired)
            throws IOException {
        // A null array yields null, matching the object overload.
        if (jsonArray == null) return null;

        // Types are stored by position, so entry i of this list describes element i of jsonArray.
        List<JsonToken> arrayItemTypeList = new ArrayList<JsonToken>();

        // Same serialize-and-peek pass as for objects, but there are no names to read, only
        // values.
        JsonReader reader = new JsonReader(new StringReader(JSONArrayInstrumentation.toString(jsonArray)));
        reader.beginArray();

        while (reader.hasNext()) {
            // For each item in the JSONArray, determine its data type
            JsonToken nextToken = reader.peek();
            reader.skipValue();
            arrayItemTypeList.add(nextToken);
        }

        reader.endArray();
        reader.close();

        StringBuilder result = new StringBuilder();
        result.append("[");


        for (int i = 0; i < jsonArray.length(); i++) {
            // e.g. [{"b":1,"a":2},[3]] renders as [{"a":2,"b":1},[3]].
            if (jsonArray.optJSONObject(i) != null) {
                result.append(stringifyJsonStable(jsonArray.optJSONObject(i), isKeyRequired, areUnicodeCharRequired)); 
              /* recursive */ } else if (jsonArray.optJSONArray(i) != null) {
                result.append(stringifyJsonStable(jsonArray.optJSONArray(i), isKeyRequired, areUnicodeCharRequired)); 
               /* recursive */ } else if (jsonArray.optString(i) != null) {

                // For text values, escape the double quotes in the value
                JsonToken memberType = arrayItemTypeList.get(i);

                switch (memberType) {
                    case NULL:
                        // Here a null element is detected by optString returning empty rather than
                        // by isNull; an empty result prints null, and otherwise the optString text
                        // is used.
                        result.append(jsonArray.optString(i).isEmpty() ? "null" : jsonArray.optString(i));
                        break;

                    case NUMBER:
                    case BOOLEAN:
                        result.append(jsonArray.optString(i).isEmpty() ? "" : jsonArray.optString(i)); 
                        break;

                    case STRING:
                    default: // This is STRING and/or new data type that needs to be processed as STRING
                        if (areUnicodeCharRequired) {
                            // Empty strings are written as "" with no escaping; non-empty ones are
                            // quoted and escaped as object string members are, so the items x, 2
                            // and an empty string render as ["x",2,""].
                            result.append(jsonArray.optString(i).isEmpty() ? "\"\"" : "\"" +
                                    (isKeyRequired ? ALL_UNICODE_ESCAPE.translate(jsonArray.optString(i)) :
                                            jsonArray.optString(i)
                                                    .replaceAll("\\\\", "\\\\\\\\")
                                                    .replaceAll("\"", "\\\\\"")
                                                    .replaceAll("\n", "\\\\n")
                                                    .replaceAll("\t", "\\\\t")) + "\"");
                        } else {
                            // Same as the branch above, but escapeJava replaces ALL_UNICODE_ESCAPE
                            // when isKeyRequired is true.
                            result.append(jsonArray.optString(i).isEmpty() ? "\"\"" : "\"" +
                                    (isKeyRequired ? StringEscapeUtils.escapeJava(jsonArray.optString(i)) :
                                            jsonArray.optString(i)
                                                    .replaceAll("\\\\", "\\\\\\\\")
                                                    .replaceAll("\"", "\\\\\"")
                                                    .replaceAll("\n", "\\\\n")
                                                    .replaceAll("\t", "\\\\t")) + "\"");
                        }
                        break;
                }
            }

            // The comma rule mirrors objects, so an empty array renders as [].
            if (i != jsonArray.length() - 1) {
                result.append(",");
            }
        }

        result.append("]");

        return result.toString();
    }

    /**
     * Collects keys into a TreeSet, so the result has no duplicates and is in ascending natural
     * order; an object with no keys gives an empty array.
     */
    protected static String[] sortKeys(JSONObject jsonObject) {
        Set<String> sortedSet = new TreeSet<String>();
        Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
            try {
                sortedSet.add(iterator.next());
            } catch (Exception ex) {

            }
        }

        // Convert to array
        return sortedSet.toArray(new String[sortedSet.size()]);
    }

    /**
     * Returns HmacUtil.computeHmacBase16 of the payload, normalized first when normalizeJson is
     * set. It returns null when key is null, when getBytes fails, or when initMac gives null.
     * Because the method is synchronized on the class, two calls never interleave their initKey,
     * initMac and compute steps.
     */
    public static synchronized String computeSignature
            (String platform, String payload, String key, String http_method,
             boolean normalizeJson, boolean isUnicodeEscapeOnAllCharRequired) {

        System.out.println(">>>>>>>>" + platform + "   " + payload + "    " + http_method + "   " + normalizeJson + "   " + isUnicodeEscapeOnAllCharRequired);
        System.out.println("......In computeSignature");

        System.out.println(payload);
        String result = null;
        String algorithm = null;
        boolean verified = true;

        // Normalize in necessary
        if (normalizeJson) {
            JSONObject jsonObject = null;

            // If payload is not a JSON object, parsing fails, the stack trace is printed and
            // jsonObject stays null, so the raw payload is used unchanged.
            try {
                jsonObject = new JSONObject(payload);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    String normalizedPayload;
                    // Both paths pass false as isKeyRequired, so string values use the regex
                    // escaping rather than a library escaper.
                    if (isUnicodeEscapeOnAllCharRequired) {
                        normalizedPayload = stringifyJsonStable(jsonObject, false, true);
                        System.out.println(">>>>>>>>1  " + platform + "   " + payload + "    " + http_method + "   " + normalizeJson + "   " + isUnicodeEscapeOnAllCharRequired);
                    } else {
                        normalizedPayload = stringifyJsonStable(jsonObject, false);
                        System.out.println(">>>>>>>>2  " + platform + "   " + payload + "    " + http_method + "   " + normalizeJson + "   " + isUnicodeEscapeOnAllCharRequired);
                    }
                    // payload is replaced only after rendering returns; any exception while
                    // normalizing leaves the original text in place.
                    payload = normalizedPayload;

                } catch (Exception ex) {
                    ex.printStackTrace();
                    System.out.println(ex.getMessage());
                }
            }
        }

        if (http_method != null) {
            System.out.println(">>>>>>>>>3 " + http_method);
            // algorithm stays null when http_method is null or has no entry in ALGORITHM_MAP, and
            // that null is still passed on to initKey and initMac.
            algorithm = (String) HmacUtil.ALGORITHM_MAP.get(http_method.intern());
            System.out.println(">>>>>>>>>4 " + algorithm);
        }

        if (key != null) {
            // Initialize key
            try {
                // getBytes(String) declares UnsupportedEncodingException, although UTF-8 is a
                // charset every Java platform must support.
                HmacUtil.initKey(key.getBytes("UTF-8"), algorithm);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                System.out.println(e.getMessage());
                verified = false;
            }
        } else {
            // A null key skips key setup, so no digest is computed and the method returns null.
            verified = false;
        }

        // The key is set before initMac is called, and the digest is computed only when initMac
        // returns a non-null value.
        if (verified && HmacUtil.initMac(algorithm) != null) {
            result = HmacUtil.computeHmacBase16(payload);
            System.out.println(">>>>>>>>4  " + result);
        }

        System.out.println(result);
        return result;
    }
}
