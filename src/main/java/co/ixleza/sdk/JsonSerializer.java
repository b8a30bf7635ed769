/*
 * Converts plain SDK objects to and from org.json by reflection over each class's own declared
 * fields, skipping static and transient ones. toJSON writes each non-null field under its field
 * name, recursing into nested objects and collection elements; fromJSON overwrites the fields of
 * an already built origin object from matching keys, using newInstance to create nested objects
 * and list elements. The typed *FromJSON helpers start fromJSON from each class's empty()
 * instance. Dates travel as "@date" plus epoch milliseconds and Map fields as arrays of {k, v}
 * objects, a format both directions share.
 */
package co.ixleza.sdk;

import co.ixleza.sdk.rental.addToCart.CarRentalAddToCart;
import co.ixleza.sdk.rental.addToCart.HotelRentalAddToCart;
import co.ixleza.sdk.rental.base.AccountType;
import co.ixleza.sdk.rental.base.CarRentalRequest;
import co.ixleza.sdk.rental.base.HotelRentalRequest;
import co.ixleza.sdk.rental.base.RentalAccount;
import co.ixleza.sdk.rental.base.RentalDetails;
import co.ixleza.sdk.rental.base.RentalLocation;
import co.ixleza.sdk.rental.order.RentalOrder;
import co.ixleza.sdk.rental.progress.CarRentalProgress;
import co.ixleza.sdk.rental.progress.HotelRentalProgress;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializer {

    /**
     * Keys missing from json leave the empty() defaults in place; each typed helper below works
     * the same way with its own class.
     */
    public static CarRentalAddToCart carRentalAddToCartFromJSON(JSONObject json) {
        return (CarRentalAddToCart) fromJSON(json, CarRentalAddToCart.empty());
    }

    public static CarRentalProgress carRentalProgressFromJSON(JSONObject json) {
        return (CarRentalProgress) fromJSON(json, CarRentalProgress.empty());
    }

    /**
     * Fills origin in place and returns that same object. Any exception ends the field loop after
     * its stack trace is printed, so fields already set keep their new values and later ones keep
     * their old values; callers get no sign of failure.
     */
    public static Object fromJSON(JSONObject json, Object origin) {

        try {
            Field[] fields = origin.getClass().getDeclaredFields();

            for (Field field : fields) {
                if (!Modifier.isTransient(field.getModifiers()) &&
                        !Modifier.isStatic(field.getModifiers())) {
                    String name = field.getName();
                    field.setAccessible(true);
                    // opt gives null for a missing key and JSONObject.NULL, whose text is "null",
                    // for an explicit null, so the check below skips both; a String value that is
                    // literally the text null is skipped too.
                    Object value = json.opt(name);
                    if (value != null && !value.toString().equals("null")) {
                        // Checked before the field type, so any value whose text begins with
                        // "@date" is parsed as a Date: "@date1500" becomes new Date(1500L), while
                        // a non-numeric remainder throws NumberFormatException and ends the
                        // decode.
                        if (value.toString().startsWith("@date")) {
                            String string = value.toString().replace("@date", "");
                            long time = Long.parseLong(string);
                            field.set(origin, new Date(time));
                        } else if (Long.class.equals(field.getType())) {
                            field.set(origin, Long.parseLong(value.toString()));
                        } else if (Double.class.equals(field.getType())) {
                            field.set(origin, Double.parseDouble(value.toString()));
                        } else if (URL.class.equals(field.getType())) {
                            field.set(origin, new URL(value.toString()));
                        } else if ((float.class.equals(field.getType()) || Float.class.equals(field.getType()))
                                && value instanceof Number) {
                            field.set(origin, ((Number) value).floatValue());
                        } else if (simpleTypes.contains(field.getType())){
                            field.set(origin, value);
                        } else if (List.class.equals(field.getType())) {
                            JSONArray valueAsJSON = (JSONArray) value;
                            if (valueAsJSON.length() != 0) {
                                Type genericType = field.getGenericType();
                                // The element class comes from the field's generic signature, e.g.
                                // List<Product> gives Product.class, so the field must declare a
                                // concrete type argument.
                                Class typeParam = (Class) (((ParameterizedType) genericType)
                                        .getActualTypeArguments()[0]);
                                ArrayList list = new ArrayList();
                                for (int i = 0; i < valueAsJSON.length(); i++) {
                                    Object item = valueAsJSON.get(i);
                                    // Simple values are kept as they are, except that numbers in a
                                    // Long list become Long. Anything else must be a JSON object,
                                    // and it is decoded into a new instance of the element type.
                                    if (Long.class.equals(typeParam) && item instanceof Number) {
                                        list.add(((Number) item).longValue());
                                    } else if (simpleTypes.contains(item.getClass())) {
                                        list.add(item);
                                    } else {
                                        JSONObject jsonItem = valueAsJSON.getJSONObject(i);
                                        Object instance = newInstance(typeParam);
                                        fromJSON(jsonItem, instance);
                                        list.add(instance);
                                    }
                                }
                                field.set(origin, list);
                            }
                        } else if (field.getType().isEnum()){
                            // The JSON value must be the exact constant name, as toJSON writes it;
                            // an unknown name makes Enum.valueOf throw IllegalArgumentException.
                            Class<Enum> type = (Class<Enum>) field.getType();
                            field.set(origin, Enum.valueOf(type, (String) value));
                        } else if (Map.class.equals(field.getType())) {
                            // Reads the [{"k": key, "v": value}] array that toJSON writes for Map
                            // fields; keys and values stay as org.json returned them, and for a
                            // repeated key the later entry wins.
                            Map map = new HashMap();
                            JSONArray array = (JSONArray) value;
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject entry = array.getJSONObject(i);
                                map.put(entry.get("k"), entry.get("v"));
                            }
                            field.set(origin, map);
                        } else if (HashSet.class.equals(field.getType()) && field.getName().equals("eventModifications")){
                            Set<EventModification> set = new HashSet<>();
                            JSONArray array = (JSONArray) value;
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject entry = array.getJSONObject(i);
                                // name and action are required: getString throws JSONException
                                // when either is missing, which ends the whole decode.
                                EventType eventName = EventType.Companion.getEventName(entry.getString("name"));

                                MergeMode mode = MergeMode.valueOf(entry.getString("action"));

                                boolean all = entry.optBoolean("onAllEventNames", false);
                                boolean allData = entry.optBoolean("onAllTargetData", true);

                                String replaceData = entry.optString("replaceData",null);
                                EventField replaceField = null;
                                // replaceField, like targetField below, is optional: a missing key
                                // throws JSONException here, which is caught so the field stays
                                // null.
                                try {
                                     replaceField = EventField.Companion.getByKey(entry.getString("replaceField"));
                                } catch (JSONException ignored) { }

                                String targetData = entry.optString("targetData",null);
                                EventField targetField = null;
                                try {
                                    targetField = EventField.Companion.getByKey(entry.getString("targetField"));
                                } catch (JSONException ignored) { }

                                set.add(new EventModification(mode, eventName, all, allData, targetField, targetData, replaceField, replaceData));
                            }
                            field.set(origin, set);
                        } else {
                            // Any other type is decoded as a nested object, so the value must be a
                            // JSONObject; e.g. an Invoice field is filled into a fresh
                            // Invoice.empty().
                            Object fieldOrigin = newInstance(field.getType());
                            fromJSON((JSONObject) value, fieldOrigin);
                            field.set(origin, fieldOrigin);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return origin;
    }

    public static HotelRentalAddToCart hotelRentalAddToCartFromJSON(JSONObject json) {
        return (HotelRentalAddToCart) fromJSON(json, HotelRentalAddToCart.empty());
    }

    public static HotelRentalProgress hotelRentalProgressFromJSON(JSONObject json) {
        return (HotelRentalProgress) fromJSON(json, HotelRentalProgress.empty());
    }

    /**
     * Known SDK types get their empty() value, e.g. Customer, whose only constructor is private,
     * and Order, which has no no-argument constructor; AccountType yields its shared BUSINESS
     * value. Any other class goes through Class.newInstance and needs an accessible no-argument
     * constructor, otherwise InstantiationException or IllegalAccessException reaches the caller.
     */
    public static Object newInstance(Class clazz) throws IllegalAccessException, InstantiationException {
        if (Invoice.class.equals(clazz)) {
            return Invoice.empty();
        }
        if (Customer.class.equals(clazz)) {
            return Customer.empty();
        }
        if (Product.class.equals(clazz)) {
            return Product.empty();
        }
        if (RentalDetails.class.equals(clazz)) {
            return RentalDetails.empty();
        }
        if (RentalAccount.class.equals(clazz)) {
            return RentalAccount.empty();
        }
        if (CarRentalRequest.class.equals(clazz)) {
            return CarRentalRequest.empty();
        }
        if (RentalLocation.class.equals(clazz)) {
            return RentalLocation.empty();
        }
        if (AccountType.class.equals(clazz)) {
            return AccountType.BUSINESS;
        }
        if (RentalOrder.class.equals(clazz)) {
            return RentalOrder.empty();
        }
        if (Order.class.equals(clazz)) {
            return Order.empty();
        }
        if (HotelRentalRequest.class.equals(clazz)) {
            return HotelRentalRequest.empty();
        }
        if (HotelRentalProgress.class.equals(clazz)) {
            return HotelRentalProgress.empty();
        }
        return clazz.newInstance();
    }

    public static Order orderFromJSON(JSONObject json) {
        return (Order) fromJSON(json, Order.empty());
    }

    public static ProductCategory productCategoryFromJSON(JSONObject responseJSON) {
        return (ProductCategory) fromJSON(responseJSON, ProductCategory.empty());
    }

    public static RentalOrder rentalOrderFromJSON(JSONObject json) {
        return (RentalOrder) fromJSON(json, RentalOrder.empty());
    }

    /**
     * Types passed between fields and org.json without conversion. Primitives match declared field
     * types only, since runtime values are boxed; the wrappers serve both declared types and the
     * classes of list elements.
     */
    private static final List simpleTypes = Arrays.asList(
            int.class,
            float.class,
            double.class,
            boolean.class,
            long.class,
            String.class,
            Integer.class,
            Boolean.class,
            Long.class,
            Float.class,
            Double.class);

    /**
     * True only for a Float or Double NaN; toJSON writes 0 in its place because JSONObject.put
     * throws JSONException for NaN.
     */
    public static boolean isNaNNumber(Object value) {
        if (value instanceof Float) {
            return ((Float) value).isNaN();
        }
        if (value instanceof Double) {
            return ((Double) value).isNaN();
        }
        return false;
    }

    /**
     * Returns a new JSONObject; null fields and empty Collection or HashMap fields produce no key
     * at all, which fromJSON treats the same as a missing key. An exception ends the walk after
     * its stack trace is printed, and the partly filled object is returned.
     */
    public static JSONObject toJSON(Object item) {
        JSONObject json = new JSONObject();

        try {
            Field[] fields = item.getClass().getDeclaredFields();

            for (Field field : fields) {
                if (!Modifier.isTransient(field.getModifiers()) &&
                        !Modifier.isStatic(field.getModifiers())) {
                    String name = field.getName();
                    field.setAccessible(true);
                    Object value = field.get(item);

                    if (value != null) {
                        if (simpleTypes.contains(field.getType())) {
                            if (isNaNNumber(value)) {
                                json.put(name, 0);
                            } else {
                                json.put(name, value);
                            }
                        } else if (Date.class.equals(field.getType())) {
                            // e.g. new Date(1500L) is written as "@date1500", the form fromJSON
                            // parses back.
                            json.put(name, "@date" + ((Date) value).getTime());
                        } else if (URL.class.equals(field.getType())) {
                            json.put(name, value.toString());
                        } else if (Collection.class.isAssignableFrom(field.getType())) {
                            Collection array = (Collection) value;
                            if (!array.isEmpty()) {
                                JSONArray jsonArray = new JSONArray();

                                for (Object object : array) {
                                    if (simpleTypes.contains(object.getClass())) {
                                        if (isNaNNumber(object)) {
                                            jsonArray.put(0);
                                        } else {
                                            jsonArray.put(object);
                                        }
                                    } else {
                                        jsonArray.put(toJSON(object));
                                    }
                                }

                                json.put(name, jsonArray);
                            }
                        } else if (Map.class.equals(field.getType())) {
                            Map map = (Map) value;
                            JSONArray entries = new JSONArray();
                            for (Object key : map.keySet()) {
                                JSONObject entry = new JSONObject();
                                entry.put("k", key);
                                entry.put("v", map.get(key));
                                entries.put(entry);
                            }
                            json.put(name, entries);
                        } else if (HashMap.class.equals(field.getType())) {
                            Map map = (Map) value;
                            if (!map.isEmpty()) {
                                JSONObject itemJSON = new JSONObject();

                                for (Object key : map.keySet()) {
                                    Object val = map.get(key);

                                    itemJSON.put(key.toString(), val);
                                }
                                json.put(name, itemJSON);
                            }
                        } else if (field.getType().isEnum()){
                            Enum fieldEnum = (Enum) value;
                            json.put(name, fieldEnum.name());
                        } else {
                            json.put(name, toJSON(value));
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Joins each item's JSONObject text inside square brackets with commas between, e.g. two items
     * give [{...},{...}] and an empty list gives [].
     */
    public static String toJsonArrayString(List items) {
        StringBuilder json = new StringBuilder();

        json.append("[");
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = toJSON(items.get(i));
            json.append(item);
            if (items.size() > 1 && i < (items.size() - 1)) {
                json.append(",");
            }

        }
        json.append("]");
        return json.toString();
    }
}
