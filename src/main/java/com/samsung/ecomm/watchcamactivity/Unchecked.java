package com.samsung.ecomm.watchcamactivity;

/**
 * <p>This class rethrows checked exceptions without declaring them.</p>
 */
public final class Unchecked {
    /**
     * Always rethrows the passed in throwable unchanged, even if it is a checked exception.
     * The return type of `RuntimeException` only lets callers write {@code throw Unchecked.of(e)}.
     */
    public static RuntimeException of(Throwable throwable) {
        // This cast never runs, because rethrow always throws first.
        return (RuntimeException) thrownInsteadOf(throwable);
    }

    private static Throwable thrownInsteadOf(final Throwable cause) {
        return rethrow(cause);
    }

    /**
     * T is inferred as RuntimeException, so callers need no throws clause. Erasure makes the cast
     * a no-op, so the original throwable escapes.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        //noinspection ConstantConditions
        throw (T) throwable;
    }
}
