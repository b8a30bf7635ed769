package collection;

import java.util.LinkedHashSet;

/**
 * A set that keeps its elements in the order they were first added.
 */
public class UniqueSet<E> extends LinkedHashSet<E> {
}
