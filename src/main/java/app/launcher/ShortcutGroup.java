/*
 * Value type grouping an app target, an app item and its shortcut list, with equality and a text
 * form over all three fields.
 */
package app.launcher;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutGroup {
    public final AppTarget packageUser;
    public final AppItem trueAppItemInfo;
    public final List shortcutList;

    public ShortcutGroup(AppTarget appTarget, AppItem trueAppItemInfo, List shortcutList) {
        this.packageUser = appTarget;
        this.trueAppItemInfo = trueAppItemInfo;
        this.shortcutList = shortcutList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShortcutGroup)) return false;

        ShortcutGroup otherGroup = (ShortcutGroup) other;
        if (!Intrinsics.areEqual(this.packageUser, otherGroup.packageUser)) return false;
        if (!Intrinsics.areEqual(this.trueAppItemInfo, otherGroup.trueAppItemInfo)) return false;
        if (!Intrinsics.areEqual(this.shortcutList, otherGroup.shortcutList)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (target * 31 + itemKey) * 31 + list. Hashes 1, 2 and 3 give (31 + 2) * 31 +
        // 3 = 1026. The hash uses only the item's itemKey, and all three fields must be non-null
        // here or NullPointerException is thrown.
        int result = this.packageUser.hashCode() * 31;
        result = (result + this.trueAppItemInfo.itemKey.hashCode()) * 31;
        result += this.shortcutList.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ShortcutGroup(packageUser=" + this.packageUser + ", trueAppItemInfo=" + this.trueAppItemInfo + ", shortcutList=" + this.shortcutList + ")";
    }
}
