/*
 * A holder of three values of independent types in final fields, compared and hashed by content.
 */
package com.renvivel.common.utility;

import java.util.Objects;

public final class Triple<F, S, T>
{
    public final F first;
    public final S second;
    public final T third;

    public Triple(F first, S second, T third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <F, S, T> Triple<F, S, T> create(F f, S s, T t)
    {
        return new Triple<>(f, s, t);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) o;
        // Components are compared pairwise with Objects.equals, so nulls match nulls; type
        // arguments are not checked at runtime.
        return Objects.equals(triple.first, first)
            && Objects.equals(triple.second, second)
            && Objects.equals(triple.third, third);
    }

    @Override
    public final int hashCode()
    {
        int result = 0;
        // XOR of the component hashes ignores position, so (a, b, c) and (b, a, c) hash alike, and
        // two equal components cancel out.
        result ^= (first == null) ? 0 : first.hashCode();
        result ^= (second == null) ? 0 : second.hashCode();
        result ^= (third == null) ? 0 : third.hashCode();
        return result;
    }

    @Override
    public final String toString()
    {
        return "Triple{" + first + ", " + second + ", " + third + '}';
    }
}
