package com.rallelio.merchant;

import android.os.SystemClock;

/**
 * Simple wrapper to present a best effort time based caching mechanism for an object.
 *
 * @param <T> The type of object we are keeping a reference to
 */
class TtlReference<T> {

    // A realtime time provider that uses the Android SystemClock units
    public static final TimeProvider REALTIME_MILLIS_PROVIDER = new TimeProvider() {
        @Override
        public long getTimeInMs() {
            // Elapsed realtime keeps counting through deep sleep and is not affected by wall-clock
            // changes.
            return SystemClock.elapsedRealtime();
        }
    };

    /**
     * The source used to check the current time
     */
    private final TimeProvider timeProvider;

    /**
     * The object that we reference
     */
    private final T object;

    /**
     * The time the object should be considered as null
     */
    private final long timeOfDeath;

    /**
     * Uses the real time clock to know time passing
     *
     * @param object       The object to keep the reference to
     * @param timeToLiveMs The time, in milliseconds, before this object should be considered
     *                     'dead'.
     */
    TtlReference(final T object, final long timeToLiveMs) {
        this(REALTIME_MILLIS_PROVIDER, object, timeToLiveMs);
    }

    /**
     * Allows a custom time provider.
     *
     * @param timeProvider The time provider that keeps time elapsing
     * @param object       The object to keep the reference to
     * @param timeToLiveMs The time, in milliseconds, before this object should be considered
     *                     'dead'.
     */
    TtlReference(final TimeProvider timeProvider, final T object, final long timeToLiveMs) {
        this.timeProvider = timeProvider;
        this.object = object;
        // Expiry is fixed once at construction and uses the provider's millisecond clock, so
        // starting at 5000 ms with TTL 3000 gives death at 8000.
        this.timeOfDeath = timeProvider.getTimeInMs() + timeToLiveMs;
    }

    /**
     * Gets the object that this reference holds or null if the object is 'dead' - past its time.
     *
     * @return The object or null
     */
    public T get() {
        return isDead() ? null : object;
    }

    /**
     * True if this reference is dead
     *
     * @return True this is dead
     */
    public boolean isDead() {
        // Strictly greater than, so the object is still alive at exactly timeOfDeath; from 5000
        // with TTL 3000, get() at 8000 still returns it.
        return timeProvider.getTimeInMs() > timeOfDeath;
    }
}
