/*
 * Mutable tally of a running sum, a count and a maximum. With no constructor, all three start at
 * zero until callers set them. Equality and hashing use all three fields.
 */
package co.ixleza.sdk.models.metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Intensity {
    public int sum;
    public int count;
    public int max;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Intensity)) {
            return false;
        }
        final Intensity intensity = (Intensity) o;
        if (sum != intensity.sum) {
            return false;
        }
        if (count != intensity.count) {
            return false;
        }
        return max == intensity.max;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(sum);
        result = result * 31 + Integer.hashCode(count);
        // Folds the fields in declared order; sum 10, count 2, max 6 give 10*31+2 = 312, then
        // 312*31+6 = 9678.
        result = result * 31 + Integer.hashCode(max);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "Intensity(sum=" + sum + ", count=" + count + ", max=" + max + ')';
    }
}
