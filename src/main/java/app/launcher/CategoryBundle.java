/*
 * Mutable holder of a key, a label and a list of items, compared and hashed by all three fields.
 */
package app.launcher;

import java.util.Objects;

import java.util.List;

public final class CategoryBundle {


    public String label;
    public List items;

    public String key;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryBundle)) {
            return false;
        }
        CategoryBundle categoryBundle = (CategoryBundle) obj;
        // Objects.equals lets any of the fields be null; two bundles with all three fields null
        // are equal.
        return Objects.equals(this.key, categoryBundle.key) && Objects.equals(this.label, categoryBundle.label) && Objects.equals(this.items, categoryBundle.items);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.key, this.label, this.items);
    }
}
