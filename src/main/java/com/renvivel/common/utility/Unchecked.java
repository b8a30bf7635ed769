/*
 * Rethrows any throwable unchanged, letting checked exceptions escape without a throws clause.
 */
package com.renvivel.common.utility;

public final class Unchecked // NO_UCD
{
    @SuppressWarnings("NestedTryStatement")
    public static RuntimeException of(Throwable e)
    {
        try {
            throw e;
        } catch (Error | RuntimeException x) {
            throw x;
        } catch (Throwable x) {
            // The erased cast lets a checked exception pass as unchecked; of never returns, and
            // its return type only lets callers write throw Unchecked.of(e).
            throw sneakyRethrow(x);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyRethrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
