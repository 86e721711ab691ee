package app.launcher;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * A group identified by a UUID: the item it was built for and the set of tags attached to it.
 * Subclasses such as UuidPreferenceGroup pass their arguments through unchanged.
 */
public abstract class UuidGroupBase {
    public final UUID id;
    public final LauncherItem item;
    public final LinkedHashSet tags;

    public UuidGroupBase(UUID id, LauncherItem item, LinkedHashSet tags) {
        this.id = id;
        this.item = item;
        this.tags = tags;
    }

}
