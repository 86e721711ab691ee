/*
 * Final subclass that passes its UUID, launcher item and ordered set unchanged to UuidGroupBase,
 * adding nothing.
 */
package app.launcher;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class UuidPreferenceGroup extends UuidGroupBase {
    public UuidPreferenceGroup(UUID uuid, LauncherItem launcherItem, LinkedHashSet linkedHashSet) {
        super(uuid, launcherItem, linkedHashSet);
    }
}
