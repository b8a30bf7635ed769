package co.ixleza.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Contains utility functions for working with [List]s.
 */
public abstract class ImmutableListHelper {

    /**
     * Returns a new immutable list containing the provided objects, none of which may be null.
     */
    public static List listOf(Object[] elements) {
        List<Object> list = new ArrayList<Object>(elements.length);
        for (Object value : elements) {
            // Any null element throws NullPointerException, so no partially built list is
            // returned.
            Objects.requireNonNull(value);
            list.add(value);
        }
        // Wraps a private copy, so callers cannot change the contents; mutators throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }
}
