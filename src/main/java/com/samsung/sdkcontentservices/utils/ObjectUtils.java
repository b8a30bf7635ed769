package com.samsung.sdkcontentservices.utils;

import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectUtils {

    /**
     * Create a Java object from a base64 string
     *
     * @param input         Base64 String
     * @param expectedClass class of the expected object
     * @param <T>           Generic name
     * @return Java object
     * @throws IOException            this exception
     * @throws ClassNotFoundException this exception
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromString(String input, Class<? extends T> expectedClass) throws IOException, ClassNotFoundException {
        // Expects the output of toString below; DEFAULT decoding accepts the line breaks DEFAULT
        // encoding inserts.
        byte[] data = Base64.decode(input, Base64.DEFAULT);
        ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(data));
        Object o = inputStream.readObject();
        inputStream.close();
        // The cast is unchecked, so a wrong type surfaces as ClassCastException where the caller
        // assigns the result.
        return (T) o;
    }

    public static String toJSON(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Get the base64 String from a serializable object
     *
     * @param input Serializable object to convert
     * @return Base64 string
     * @throws IOException this exception
     */
    public static String toString(Serializable input) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(input);
        // Closing first flushes the stream's buffered data; reading the bytes before close can
        // give truncated data.
        oos.close();
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }
}
