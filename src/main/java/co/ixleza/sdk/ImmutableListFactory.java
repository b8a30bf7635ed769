package co.ixleza.sdk;

import java.util.List;

/**
 * Contains utility functions for working with [List]s.
 */
public abstract class ImmutableListFactory {

    /**
     * Returns a new immutable list containing four provided values.
     */
    public static List listOf(Object p1,Object p2,Object p3,Object p4) {

        // A null argument makes ImmutableListHelper throw before any list is returned.
        return ImmutableListHelper.listOf(new Object[]{p1,p2,p3,p4});
    }
}
