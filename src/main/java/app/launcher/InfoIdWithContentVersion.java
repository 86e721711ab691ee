/*
 * Value key that pairs an item key with a content version. The same item at two versions compares
 * unequal, so each version can be cached or diffed on its own.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class InfoIdWithContentVersion {

    public final ItemKey infoId;
    public final int contentVersion;

    public InfoIdWithContentVersion(ItemKey infoId, int contentVersion) {
        this.infoId = infoId;
        this.contentVersion = contentVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InfoIdWithContentVersion)) return false;
        InfoIdWithContentVersion one = (InfoIdWithContentVersion) other;
        if (!Intrinsics.areEqual(infoId, one.infoId)) return false;
        if (contentVersion != one.contentVersion) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Hashes on infoId.getId() rather than infoId.hashCode(). The hash stays consistent with
        // equals only if equal ItemKeys share an id. For example, id 5 with version 2 gives 5 * 31
        // + 2 = 157.
        int result = infoId.getId();
        result = (31 * result) + contentVersion;
        return result;
    }
    @Override
    public String toString() {
        return "InfoIdWithContentVersion(" + "infoId=" + infoId + ", " +
                "contentVersion=" + contentVersion + ')';
    }
}
