/*
 * Maps between JSON objects and plain objects by reflection, using only public fields that carry
 * the Json annotation, whose value gives the JSON key (the field name when empty) and whose
 * required flag decides whether absence is an error. Reading starts at
 * createConfigurationFromJson, which instantiates the class and hands it to
 * updateConfigurationFromJson; that method sends each field to handleArray, handlePrimitive or
 * handleComposite, and the last two recurse back into the create and update methods for nested
 * objects. createJsonFromConfiguration walks the same fields in the opposite direction, recursing
 * for nested objects and object arrays. A static map from class to its public fields is shared by
 * every call in both directions.
 */
package com.amazonaws.ivs.player;

import com.amazonaws.ivs.player.json.Json;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ConfigurationParser {

    /**
     * Contract for types that convert themselves to JSON and update their own state from a JSON
     * object.
     */
    public interface Encodable {
        JSONObject toJson() throws JSONException;

        void updateWithJson(JSONObject json) throws JSONException;
    }

    /**
     * Written by both field walks, keyed by the runtime class of the object being converted.
     */
    static HashMap<Class, Field[]> classToFieldMap = new HashMap<>();

    public ConfigurationParser() {}

    /**
     * Turns IllegalAccessException into JSONException so every method here only has to propagate
     * one checked exception type.
     */
    private static Object GetFieldValue(Field field, Object configuration) throws JSONException {
        Object value;
        try {
            value = field.get(configuration);
        } catch (IllegalAccessException e) {
            throw new JSONException("Couldn't get " + field.getName() + " value");
        }

        return value;
    }

    /**
     * Same conversion as GetFieldValue, with the rejected value included in the message.
     */
    private static <T> void SetFieldValue(Field field, T value, Object configuration) throws JSONException {
        try {
            field.set(configuration, value);
        } catch (IllegalAccessException e) {
            throw new JSONException("Couldn't set " + field.getName() + " with value " + value);
        }
    }

    /**
     * Returns true only if every element matches the class; an empty array passes. Integer
     * elements are also accepted when the class is Long or Double, so the JSON array [1, 2] passes
     * for Long.class and Double.class, while a Long element fails for Integer.class.
     */
    private static <T> boolean checkJsonArrayType(JSONArray jsonArray, Class<T> classType) throws JSONException {
        for (int i = 0; i < jsonArray.length(); ++i) {
            boolean isIntegerOrDouble = jsonArray.get(i) instanceof Integer;
            // True for Long and Double because the primitive zero is boxed before isInstance
            // checks it; for Integer, Boolean, String and JSONObject it is false.
            boolean isClassTypeInteger = classType.isInstance((long) 0) || classType.isInstance((double) 0);
            boolean checkIntegerAndDouble = isIntegerOrDouble && isClassTypeInteger;
            if (!classType.isInstance(jsonArray.get(i)) && !checkIntegerAndDouble)
                return false;
        }
        return true;
    }

    /**
     * Returns null rather than throwing when the class has no accessible no-argument constructor
     * or cannot be instantiated.
     */
    public static <T> T createConfigurationFromJson(JSONObject jsonConfiguration, Class<T> configurationClass) throws JSONException {
        T configuration;
        try {
            configuration = configurationClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            return null;
        }
        updateConfigurationFromJson(jsonConfiguration, configuration);
        return configuration;
    }

    /**
     * Optional fields that are null are left out of the result, and a null required field throws,
     * so the output never holds a JSON null from a field.
     */
    public static <T> JSONObject createJsonFromConfiguration(T configuration) throws JSONException {
        JSONObject retVal = new JSONObject();
        Field[] fields;

        if (classToFieldMap.containsValue(configuration.getClass())) {
            fields = classToFieldMap.get(configuration.getClass());
        }
        else {
            fields = configuration.getClass().getFields();
            classToFieldMap.put(configuration.getClass(), fields);
        }

        for (Field field : fields) {
            String fieldName = field.getName();
            Json jsonAnnotation = field.getAnnotation(Json.class);
            if (jsonAnnotation != null) {
                String name = jsonAnnotation.value();
                fieldName = name.isEmpty() ? fieldName : name;
                boolean required = jsonAnnotation.required();
                boolean isNull = GetFieldValue(field, configuration) == null;
                if (!required && isNull)
                    continue;
                if (required && isNull)
                    throw new JSONException("Field " + field.getName() + " marked required, but was null");
                // Arrays of basic types go to the JSONArray array constructor as they are; arrays
                // of other classes are converted element by element, and a null element throws a
                // NullPointerException through requireNonNull.
                if (field.getType().isArray()) {
                    // get array component class
                    Class<?> componentClass = field.getType().getComponentType();
                    if (!isBasicType(componentClass)) {
                        Object[] currentArray = (Object[]) GetFieldValue(field, configuration);
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < Objects.requireNonNull(currentArray).length; ++i) {
                            Object object = componentClass.cast(currentArray[i]);
                            jsonArray.put(createJsonFromConfiguration(Objects.requireNonNull(object)));
                        }
                        retVal.put(fieldName, jsonArray);
                    } else {
                        retVal.put(fieldName, new JSONArray(GetFieldValue(field, configuration)));
                    }
                } else {
                    Class<?> fieldClass = field.getType();
                    if (isBasicType(fieldClass)) {
                        retVal.put(fieldName, GetFieldValue(field, configuration));
                    } else {
                        // Any field type that is not basic is treated as a nested object and
                        // converted by the same method.
                        retVal.put(fieldName, createJsonFromConfiguration(GetFieldValue(field, configuration)));
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Every case that does not match leaves the field set to an empty array instead of throwing: a
     * JSON value that is not an array, or an element of the wrong type. For example, an int[]
     * field given [1, "a"] ends up as int[0].
     */
    private static <T> void handleArray(Field field, String fieldName, JSONObject jsonConfiguration, T configuration) throws JSONException {
        Class<?> currentArrayClass = field.getType();
        Class<?> componentClass = currentArrayClass.getComponentType();
        if (!(jsonConfiguration.get(fieldName) instanceof JSONArray)) {
            SetFieldValue(field, Array.newInstance(componentClass, 0), configuration);
            return;
        }
        JSONArray jsonArray = jsonConfiguration.getJSONArray(fieldName);
        // Boxed and primitive arrays share a branch because Array.set unboxes or stores the value
        // to fit the component class.
        if (currentArrayClass == (int[].class) || currentArrayClass == (Integer[].class)) {
            if (!checkJsonArrayType(jsonArray, Integer.class)) {
                SetFieldValue(field, Array.newInstance(componentClass, 0), configuration);
                return;
            }
            Object array = Array.newInstance(componentClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                Array.set(array, i, jsonArray.getInt(i));
            }
            SetFieldValue(field, array, configuration);
            return;
        }
        if (currentArrayClass == (long[].class) || currentArrayClass == (Long[].class)) {
            if (!checkJsonArrayType(jsonArray, Long.class)) {
                SetFieldValue(field, Array.newInstance(componentClass, 0), configuration);
                return;
            }
            Object array = Array.newInstance(componentClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                Array.set(array, i, jsonArray.getLong(i));
            }
            SetFieldValue(field, array, configuration);
            return;
        }
        if (currentArrayClass == (double[].class) || currentArrayClass == (Double[].class)) {
            if (!checkJsonArrayType(jsonArray, Double.class)) {
                SetFieldValue(field, Array.newInstance(componentClass, 0), configuration);
                return;
            }
            Object array = Array.newInstance(componentClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                Array.set(array, i, jsonArray.getDouble(i));
            }
            SetFieldValue(field, array, configuration);
            return;
        }
        if (currentArrayClass == (boolean[].class) || currentArrayClass == (Boolean[].class)) {
            if (!checkJsonArrayType(jsonArray, Boolean.class)) {
                SetFieldValue(field, Array.newInstance(componentClass, 0), configuration);
                return;
            }
            Object array = Array.newInstance(componentClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                Array.set(array, i, jsonArray.getBoolean(i));
            }
            SetFieldValue(field, array, configuration);
            return;
        }
        if (currentArrayClass == String[].class) {
            if (!checkJsonArrayType(jsonArray, String.class)) {
                SetFieldValue(field, Array.newInstance(componentClass, 0), configuration);
                return;
            }
            Object array = Array.newInstance(componentClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                Array.set(array, i, jsonArray.getString(i));
            }
            SetFieldValue(field, array, configuration);
            return;
        }
        // Any other component class is read as an array of nested configurations; each JSON object
        // becomes a new instance, and an element whose class cannot be instantiated is stored as
        // null.
        if (checkJsonArrayType(jsonArray, JSONObject.class)) {
            Object array = Array.newInstance(componentClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                Object object = createConfigurationFromJson(jsonArray.getJSONObject(i), componentClass);
                Array.set(array, i, object);
            }
            SetFieldValue(field, array, configuration);
            return;
        }
        SetFieldValue(field, Array.newInstance(componentClass, 0), configuration);
    }

    /**
     * Throws JSONException when the JSON value is not an object. An existing field object is
     * updated in place, keeping values for keys the JSON omits, while a null field gets a new
     * instance.
     */
    private static <T> void handleComposite(Field field, String fieldName, Class<?> fieldClass, JSONObject jsonConfiguration, T configuration) throws JSONException {
        // this value is a JSONObject
        JSONObject fieldValue = jsonConfiguration.getJSONObject(fieldName);
        Object fieldObject = GetFieldValue(field, configuration);
        if (fieldObject == null) {
            // create object
            fieldObject = createConfigurationFromJson(fieldValue, fieldClass);
        } else
            updateConfigurationFromJson(fieldValue, fieldObject);
        SetFieldValue(field, fieldObject, configuration);
    }

    /**
     * Only widening is accepted: a JSON integer may fill a long or double field, for example 5
     * becomes 5.0 for a double, but a Long never fills an int field. A JSON null is not any of
     * these types, so it throws.
     */
    private static <T> void handlePrimitive(Field field, String fieldName, Class<?> fieldClass, JSONObject jsonConfiguration, T configuration) throws JSONException {
        Object elem = jsonConfiguration.get(fieldName);
        if (fieldClass == (int.class) || fieldClass == (Integer.class)) {
            if (elem instanceof Integer)
                SetFieldValue(field, (Integer) elem, configuration);
            else
                throw new JSONException("Found json element {" + fieldName + "} expected type integer, found " + elem.getClass().getName());
        } else if (fieldClass == (long.class) || fieldClass == (Long.class)) {
            if (elem instanceof Long)
                SetFieldValue(field, (Long) elem, configuration);
            else if (elem instanceof Integer) {
                SetFieldValue(field, ((Integer) elem).longValue(), configuration);
            } else {
                throw new JSONException("Found json element {" + fieldName + "} expected type Long, found " + elem.getClass().getName());
            }
        } else if (fieldClass == (double.class) || fieldClass == (Double.class)) {
            if (elem instanceof Double)
                SetFieldValue(field, (Double) elem, configuration);
            else if (elem instanceof Integer)
                SetFieldValue(field, ((Integer) elem).doubleValue(), configuration);
            else
                throw new JSONException("Found json element {" + fieldName + "} expected type Double, found " + elem.getClass().getName());

        } else if (fieldClass == (boolean.class) || fieldClass == (Boolean.class)) {
            if (elem instanceof Boolean)
                SetFieldValue(field, (Boolean) elem, configuration);
            else
                throw new JSONException("Found json element {" + fieldName + "} expected type Boolean, found " + elem.getClass().getName());
        } else if (fieldClass == (String.class)) {
            if (elem instanceof String)
                SetFieldValue(field, (String) elem, configuration);
            else
                throw new JSONException("Found json element {" + fieldName + "} expected type String, found " + elem.getClass().getName());
        } else {
            // Primitive types such as float, char, short or byte pass isBasicType but reach this
            // branch and throw.
            throw new JSONException("Unhandled primitive case for json");
        }
    }

    /**
     * Decides whether a field is read or written directly or recursed into as a nested object.
     */
    private static <T> boolean isBasicType(Class<T> classType) {
        return (classType.isPrimitive() ||
                classType == String.class ||
                classType == Integer.class ||
                classType == Long.class ||
                classType == Double.class ||
                classType == Boolean.class);
    }

    /**
     * Fields are applied one by one, so an exception part way through leaves earlier fields
     * already changed on the object.
     */
    public static <T> void updateConfigurationFromJson(JSONObject jsonConfiguration, T configuration) throws JSONException {
        Field[] fields;
        if (classToFieldMap.containsValue(configuration.getClass())) {
            fields = classToFieldMap.get(configuration.getClass());
        }
        else {
            fields = configuration.getClass().getFields();
            classToFieldMap.put(configuration.getClass(), fields);
        }

        for (Field field : fields) {
            Json jsonAnnotation = field.getAnnotation(Json.class);
            if (jsonAnnotation != null) {
                String name = jsonAnnotation.value();
                boolean required = jsonAnnotation.required();
                String fieldName = name.isEmpty() ? field.getName() : name;
                // An optional field whose key is missing keeps its current value.
                if (!required && !jsonConfiguration.has(fieldName))
                    continue;
                if (required && !jsonConfiguration.has(fieldName))
                    throw new JSONException("Field " + field.getName() + " marked required, but was not found in json");
                if (field.getType().isArray()) {
                    handleArray(field, fieldName, jsonConfiguration, configuration);
                } else {
                    Class<?> fieldClass = field.getType();
                    if (isBasicType(fieldClass)) {
                        handlePrimitive(field, fieldName, fieldClass, jsonConfiguration, configuration);
                    } else {
                        handleComposite(field, fieldName, fieldClass, jsonConfiguration, configuration);
                    }
                }
            }
        }
    }
}
