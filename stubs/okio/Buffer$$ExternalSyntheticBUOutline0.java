package okio;

/**
 * Stands in for the release build's R8 outline of that name (a shared throw of the code that called
 * it, not part of the okio library): m(message) throws IllegalArgumentException(message).
 */
public final class Buffer$$ExternalSyntheticBUOutline0 {
    private Buffer$$ExternalSyntheticBUOutline0() {
    }

    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }
}
