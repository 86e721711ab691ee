/*
 * Immutable value that pairs a style with its serialized form. Equality, hash and text output are
 * all built from both fields, so two pairs match only when both their styles and their serialized
 * styles are equal. Intrinsics.areEqual compares with equals and treats two nulls as equal.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class AtAGlanceStylePair {

    public final StyleBase style;
    public final AtAGlanceStyle serializedStyle;

    public AtAGlanceStylePair(AtAGlanceStyle serializedStyle, StyleBase style) {
        this.style = style;
        this.serializedStyle = serializedStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AtAGlanceStylePair)) return false;
        AtAGlanceStylePair one = (AtAGlanceStylePair) other;
        if (!Intrinsics.areEqual(style, one.style)) return false;
        if (!Intrinsics.areEqual(serializedStyle, one.serializedStyle)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes with the usual 31 multiplier: style hash 2 and serialized hash 3
        // give 2 * 31 + 3 = 65.
        int result = style.hashCode();
        result = (31 * result) + serializedStyle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AtAGlanceStylePair(" + "style=" + style + ", " +
                "serializedStyle=" + serializedStyle + ')';
    }

}
