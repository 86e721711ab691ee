/*
 * Immutable, serializable triple of an Integer, a String and an Integer, with field-wise equality,
 * hashing and a parenthesised text form.
 */
package app.launcher;

import java.io.Serializable;

public final class Triple2 implements Serializable {

    @Override
    public final int hashCode() {
        // All three fields must be non-null, because hashCode and equals call methods on them
        // directly. With first 1, third 2 and a second whose hash is h, the result is (31+h)*31+2.
        return (this.first.hashCode() * 31 + this.second.hashCode()) * 31 + this.third.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise every field must match by equals.
        if (this != other) {
            if (other instanceof Triple2) {
                Triple2 that = (Triple2) other;
                if (this.first.equals(that.first)
                        && this.second.equals(that.second)
                        && this.third.equals(that.third)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Each field prints through its own toString, so 1, "a", 2 gives (1, a, 2).
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }

    public Triple2(Integer first, String second, Integer third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Integer first;
    public final String second;
    public final Integer third;
}
