/*
 * Holds five sets as a value object: elements to add, update and remove, plus two sets of ids.
 * Equality compares all five sets in order, the hash code combines them with factor 31, and
 * toString prints each one by name. The fields are final, but the sets are stored as given, so
 * callers that change them also change this object.
 */
package app.launcher;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SyncResult {

    public final Set toAdd;

    public final Set toUpdate;

    public final Set toRemove;

    public final Set idsToRemoveAndPersist;

    public final Set idsToCleanUp;

    /**
     * Arguments map by position, not by name: persistedMemberIds becomes toAdd, members becomes
     * toUpdate, existingMembers becomes toRemove, and idsToRemoveAndCleanUp becomes idsToCleanUp.
     */
    public SyncResult(Set persistedMemberIds, Set members, Set existingMembers, Set idsToRemoveAndPersist, Set idsToRemoveAndCleanUp) {
        this.toAdd = persistedMemberIds;
        this.toUpdate = members;
        this.toRemove = existingMembers;
        this.idsToRemoveAndPersist = idsToRemoveAndPersist;
        this.idsToCleanUp = idsToRemoveAndCleanUp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncResult)) {
            return false;
        }
        SyncResult result = (SyncResult) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so Set
        // equality ignores iteration order.
        if (!Intrinsics.areEqual(this.toAdd, result.toAdd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toUpdate, result.toUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toRemove, result.toRemove)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idsToRemoveAndPersist, result.idsToRemoveAndPersist)) {
            return false;
        }
        return Intrinsics.areEqual(this.idsToCleanUp, result.idsToCleanUp);
    }

    @Override
    public final int hashCode() {
        // This method calls hashCode on every field, so all five sets must be non-null here. With
        // set hashes 1, 2, 3, 4 and 5, the result is (((1*31+2)*31+3)*31+4)*31+5 = 986115; larger
        // values wrap on int overflow.
        return this.idsToCleanUp.hashCode() + ((this.idsToRemoveAndPersist.hashCode() + ((this.toRemove.hashCode() + ((this.toUpdate.hashCode() + (this.toAdd.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed prefix is "Result(", not the class name.
        StringBuilder sb = new StringBuilder("Result(toAdd=");
        sb.append(this.toAdd);
        sb.append(", toUpdate=");
        sb.append(this.toUpdate);
        sb.append(", toRemove=");
        sb.append(this.toRemove);
        sb.append(", idsToRemoveAndPersist=");
        sb.append(this.idsToRemoveAndPersist);
        sb.append(", idsToCleanUp=");
        sb.append(this.idsToCleanUp);
        sb.append(')');
        return sb.toString();
    }
}
