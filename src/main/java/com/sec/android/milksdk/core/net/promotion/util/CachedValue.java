/*
 * ValueHolder whose value expires a fixed number of milliseconds after it was last set: setValue
 * stamps the time, isValid compares elapsed time with the lifetime, and getValue turns an expired
 * value into null on read.
 */
package com.sec.android.milksdk.core.net.promotion.util;

@SuppressWarnings("unused")
public class CachedValue<T> extends ValueHolder<T> {
    private final long mLifetimeMs;
    private long mCreationMs = 0;

    public CachedValue(long lifetimeMs) {
        this(lifetimeMs, null);
    }

    public CachedValue(long lifetimeMs, T initialValue) {
        // A non-null initial value is timestamped at construction, like a value set by setValue.
        super(initialValue);
        this.mLifetimeMs = lifetimeMs;
        if (initialValue != null) {
            this.mCreationMs = System.currentTimeMillis();
        }
    }

    @Override
    public T getValue() {
        T currentValue = super.getValue();
        if (currentValue != null && !isValid()) {
            currentValue = null;
            // Uses super.setValue so clearing the expired value does not restamp the time.
            super.setValue(currentValue);
        }
        return currentValue;
    }

    public void invalidate() {
        this.mCreationMs = 0;
        super.setValue(null);
    }

    public boolean isValid() {
        // Inclusive bound: with lifetime 5000, a value set at t=1000 stays valid through t=6000.
        // After invalidate the stamp is 0, so elapsed time is the full epoch time.
        return ((System.currentTimeMillis() - this.mCreationMs) <= this.mLifetimeMs);
    }

    @Override
    public T setValue(T value) {
        this.mCreationMs = System.currentTimeMillis();
        return super.setValue(value);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public interface Time {
        long SECOND = (1000);
        long MINUTE = (60 * SECOND);
        long HOUR = (60 * MINUTE);
        long DAY = (24 * HOUR);
        long WEEK = (7 * DAY);
    }
}
