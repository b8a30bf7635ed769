package com.renvivel.common.utility;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iteration over several iterables one after the other.
 */
final class ChainedIterables {
    private ChainedIterables() {
    }

    static final class ChainedIterator<E> implements Iterator<E> {
        private final Iterator<? extends Iterable<? extends E>> sources;
        private Iterator<? extends E> current = Collections.emptyIterator();

        ChainedIterator(Iterable<? extends Iterable<? extends E>> sources) {
            this.sources = sources.iterator();
        }

        @Override
        public boolean hasNext() {
            while (!current.hasNext()) {
                if (!sources.hasNext()) {
                    return false;
                }
                current = sources.next().iterator();
            }
            return true;
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return current.next();
        }
    }
}
