package app.launcher;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

/// Abstract base class for items identified by a string key.
/// Two items are equal when they are of the same class and have equal keys.
public abstract class KeyedItem {
    /// Key that identifies this item; used for equality and hashing.
    public final String key;

    /// Title string resource of this item, or -1.
    public int titleRes;

    /// Summary of this item, or null (no summary line).
    public CharSequence summary;

    /// Title of this item, used when there is no title resource; empty by default.
    public CharSequence title;

    /// Icon of this item, used when there is no icon resource.
    public Drawable icon;

    /// Summary string resource of this item, or -1.
    public int summaryRes;

    /// Icon drawable resource of this item, or -1.
    public int iconRes;

    /// Initialize a keyed item with the specified key.
    ///
    /// @param key A key that identifies this item
    public KeyedItem(final String key) {
        this.key = key;

        // The -1 values mark "no resource" until they are set.
        this.titleRes = -1;
        this.title = "";
        this.summaryRes = -1;
        this.iconRes = -1;
    }

    @Override
    public boolean equals(final Object obj) {
        // A null argument is never equal, and the same reference is always equal before any class
        // or key comparison.
        if (obj == null) return false;
        if (this == obj) return true;
        // Matching on the exact runtime class means instances of two different subclasses with the
        // same key stay unequal.
        return getClass().equals(obj.getClass())
                && Intrinsics.areEqual(key, ((KeyedItem) obj).key);
    }

    @Override
    public int hashCode() {
        // The key must be non-null here, or hashing throws; equal items share a key, so their
        // hashes agree.
        return key.hashCode();
    }
}
