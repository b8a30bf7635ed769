/*
 * Joins several lists into one read-only view without copying them, so later changes to the source
 * lists show through.
 */
package com.renvivel.common.utility;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class Lists
{
    /**
     * Arrays.asList wraps the varargs array rather than copying it.
     */
    public static List concat(List... lists)
    {
        List list = Arrays.asList(lists);
        return new ConcatenatedList<>(list);
    }

    final static class ConcatenatedList<E> extends AbstractList<E>
    {
        private final Iterable<? extends List<? extends E>> lists;

        ConcatenatedList(Iterable<? extends List<? extends E>> lists)
        {
            this.lists = lists;
        }

        @Override
        public E get(int position)
        {
            if (position < 0) {
                throw new IndexOutOfBoundsException("Invalid index " + position);
            }
            int offset = 0;
            for (List<? extends E> list : lists) {
                // Example: with sizes 2 and 3, position 3 lies past the first list (offsets 0 to
                // 1) and returns element 1 of the second.
                int nextOffset = offset + list.size();
                if (position < nextOffset) {
                    return list.get(position - offset);
                }
                offset = nextOffset;
            }

            // position is beyond the total size
            throw new IndexOutOfBoundsException("Invalid index " + position + ", size is " + offset);
        }

        @Override
        public Iterator<E> iterator()
        {
            return new ChainedIterables.ChainedIterator<>(lists);
        }

        @Override
        public int size()
        {
            // The total is recomputed on every call from the current sizes, so the cost grows with
            // the number of lists.
            int result = 0;
            for (List<? extends E> list : lists) {
                result += list.size();
            }
            return result;
        }
    }
}
