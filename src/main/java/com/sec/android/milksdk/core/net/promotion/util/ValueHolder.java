/*
 * Unsynchronized mutable holder for one value, base of CachedValue and PersistedValue; setValue
 * returns the value it replaced.
 */
package com.sec.android.milksdk.core.net.promotion.util;

@SuppressWarnings("unused")
public class ValueHolder<T> {
    private T mValue = null;

    public ValueHolder(T initialValue) {
        this.mValue = initialValue;
    }

    public T getValue() {
        return mValue;
    }

    public T setValue(T value) {
        T oldValue = mValue;
        mValue = value;
        return oldValue;
    }
}
