/*
 * Key in the FIXED group whose kind is always 2, so any two instances are equal and share one hash
 * code.
 */
package app.launcher;

/// Key with a fixed kind of 2.
public final class FixedKindKey extends BaseKey {
    /// Kind used for distinction.
    public final int kind;

    public FixedKindKey() {
        super(
                KeyGroups.FIXED,
                2,
                null
        );
        this.kind = 2;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Only kind is compared. Because every constructor call sets it to 2, any two FixedKindKey
        // objects are equal.
        if (!(obj instanceof final FixedKindKey otherObj)) return false;
        return kind == otherObj.kind;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on kind, so keys that are equal also hash the same.
        return MessageBuilder.decrement(kind);
    }
}
