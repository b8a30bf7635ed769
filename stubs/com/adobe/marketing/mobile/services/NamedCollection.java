// Stand-in for the marketing SDK's named key-value collection of its data-store service.
package com.adobe.marketing.mobile.services;

public interface NamedCollection {
    String getString(String key, String defaultValue);

    void setString(String key, String value);

    long getLong(String key, long defaultValue);

    void setLong(String key, long value);

    void remove(String key);
}
