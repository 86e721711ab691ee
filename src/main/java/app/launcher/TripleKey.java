/*
 * A composite key made of a scope, defaults and a tag, compared by value.
 */
package app.launcher;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class TripleKey {

    public final KeyScope scope;
    public final ScreenDefaults defaults;
    public final String tag;
    public final int hash;

    public TripleKey(KeyScope scope, ScreenDefaults defaults, String tag) {
        this.scope = scope;
        this.defaults = defaults;
        this.tag = tag;
        // The hash is computed once, which holds because the fields are final. It uses the same
        // three fields as equals, so equal keys share a hash.
        this.hash = Arrays.hashCode(new Object[]{scope, defaults, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TripleKey)) {
            return false;
        }
        TripleKey other = (TripleKey) obj;
        // Each field is compared null-safely, so keys with null parts still compare correctly.
        return Intrinsics.areEqual(this.scope, other.scope) && Intrinsics.areEqual(this.defaults, other.defaults) && Intrinsics.areEqual(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
