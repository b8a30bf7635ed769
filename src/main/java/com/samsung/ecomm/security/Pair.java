/*
 * Holds two values with value-based equality and hashing; the public fields are typed Object, so
 * the type parameters are not enforced.
 */
package com.samsung.ecomm.security;

public class Pair<F, S> {
    public Object first;
    public Object second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair))
            return false;

        Pair that = (Pair) o;
        // Any Pair can match, whatever its declared type arguments, if both elements are equal.
        return Objects.equal(that.first, this.first) &&
                Objects.equal(that.second, this.second);
    }

    @Override
    public int hashCode() {
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        int secondHash = this.second == null ? 0 : this.second.hashCode();
        // XOR makes (a, b) and (b, a) hash alike, and two equal elements hash to 0.
        return firstHash ^ secondHash;
    }
}
