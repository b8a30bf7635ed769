package okio;

/**
 * Stands in for the release build's R8 outline of that name (a shared throw of the code that called
 * it, not part of the okio library): m(message) throws IllegalStateException(message).
 */
public final class Buffer$$ExternalSyntheticBUOutline1 {
    private Buffer$$ExternalSyntheticBUOutline1() {
    }

    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
