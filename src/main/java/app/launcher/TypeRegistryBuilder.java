package app.launcher;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the JSON encoders of a data encoder: an object encoder for each registered class
 * (adapters), value encoders (indent), the fallback used for unregistered classes (serializeNulls)
 * and whether null values are skipped (htmlSafe). TaskDispatcher's JSON role writes with them.
 */
public final class TypeRegistryBuilder {
    public final Map adapters = new HashMap();
    public final Map indent = new HashMap();
    public Object serializeNulls = ScopeKind.DEFAULT;
    public boolean htmlSafe = false;

    /** Registers the object encoder of a class; a class has either an object or a value encoder. */
    public TypeRegistryBuilder register(Class type, ScopeKind encoder) {
        adapters.put(type, encoder);
        indent.remove(type);
        return this;
    }
}
