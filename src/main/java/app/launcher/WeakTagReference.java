package app.launcher;

import java.lang.ref.WeakReference;

public final class WeakTagReference extends WeakReference {
    public final Object tag;

    public WeakTagReference(TaggedTarget taggedTarget, Object obj) {
        super(taggedTarget);
        this.tag = obj;
    }
}
