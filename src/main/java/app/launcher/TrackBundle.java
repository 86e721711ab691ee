/*
 * Presents one track as a single editable object by forwarding getters and setters to three
 * component objects, entry, meta and extra, plus a fixed label. Each accessor reads or writes one
 * field of a component, and entry's nested meta is reached through entry.meta. The component
 * references are final but their contents change, so every setter mutates objects that other
 * holders may share. equals and hashCode combine all four parts, and copy builds new component
 * objects for the returned bundle.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.format.AmPmMarker;

public final class TrackBundle implements TrackRange, TrackMetaEditable, ValueHolder6, Copyable {

    public final TrackEntry entry;
    public final TrackMeta meta;
    public final TrackExtra extra;
    public final String label;

    /**
     * Stores the given references without copying them, so changes made elsewhere to these objects
     * show through this bundle and the reverse.
     */
    public TrackBundle(TrackEntry entry, TrackMeta meta, TrackExtra extra, String label) {
        this.entry = entry;
        this.meta = meta;
        this.extra = extra;
        this.label = label;
    }

    @Override
    public final void setStart(Integer start) {
        this.entry.start = start;
    }

    @Override
    public final Integer getEntryOffset() {
        return this.entry.meta.offset;
    }

    @Override
    public final void setMetaTags(AmPmMarker tags) {
        // Tag access goes through TrackMeta's own setTags and getTags, while the other meta fields
        // are read and written directly.
        this.meta.setTags(tags);
    }

    @Override
    public final AmPmMarker getMetaTags() {
        return this.meta.getTags();
    }

    @Override
    public final void setMetaDuration(Integer duration) {
        this.entry.meta.duration = duration;
    }

    @Override
    public final void setEntryMetaId(Integer offset) {
        this.entry.meta.offset = offset;
    }

    @Override
    public final void setMetaId(Integer id) {
        this.meta.id = id;
    }

    @Override
    public final void setLimit(Integer limit) {
        this.extra.limit = limit;
    }

    @Override
    public final Integer getExtraStart() {
        return this.extra.start;
    }

    @Override
    public final Boolean isEnabled() {
        return this.extra.enabled;
    }

    @Override
    public final void setMetaAddedAt(Integer addedAt) {
        this.meta.addedAt = addedAt;
    }

    @Override
    public final void setCapacity(Integer capacity) {
        this.extra.capacity = capacity;
    }

    @Override
    public final Integer getStart() {
        return this.entry.start;
    }

    @Override
    public final void setMetaTrack(Integer track) {
        this.meta.track = track;
    }

    @Override
    public final void setEnd(Integer end) {
        this.entry.end = end;
    }

    @Override
    public final Integer getMetaTrack() {
        return this.meta.track;
    }

    /**
     * Two bundles are equal when all four parts match under null-safe equals; any other type, null
     * included, yields false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TrackBundle) {
            TrackBundle other = (TrackBundle) obj;
            if (Intrinsics.areEqual(other.entry, this.entry)
                && Intrinsics.areEqual(other.meta, this.meta)
                && Intrinsics.areEqual(other.extra, this.extra)
                && Intrinsics.areEqual(other.label, this.label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Integer getMetaId() {
        return this.meta.id;
    }

    @Override
    public final Integer getCapacity() {
        return this.extra.capacity;
    }

    @Override
    public final int hashCode() {
        // XORs the three component hashes and the label's, with a null label counting as 0; entry,
        // meta and extra must be non-null or this throws NullPointerException. If the components'
        // hashCode depends on fields the setters change, the bundle's hash shifts after an edit,
        // so avoid mutating it while it sits in a hash-based collection.
        int result = this.entry.hashCode() ^ this.meta.hashCode();
        int hash = result ^ this.extra.hashCode();
        return hash ^ (this.label != null ? this.label.hashCode() : 0);
    }

    @Override
    public final Integer getEntryId() {
        return this.entry.meta.duration;
    }

    @Override
    public final Object copy() {
        // entry is duplicated through its own copy method, while meta and extra are rebuilt field
        // by field; meta.attributes is passed as is to the TrackMeta constructor, and the label
        // String is shared, which is harmless because strings are immutable.
        return new TrackBundle(
            this.entry.copy(),
            new TrackMeta(
                this.meta.id,
                this.meta.start,
                this.meta.end,
                this.meta.addedAt,
                this.meta.track,
                this.meta.attributes
            ),
            new TrackExtra(
                this.extra.enabled,
                this.extra.start,
                this.extra.limit,
                this.extra.capacity
            ),
            this.label
        );
    }

    @Override
    public final Integer getEnd() {
        return this.entry.end;
    }

    @Override
    public final Integer getMetaAddedAt() {
        return this.meta.addedAt;
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.extra.enabled = enabled;
    }

    @Override
    public final void setSize(Integer size) {
        this.extra.start = size;
    }

    @Override
    public final Integer getSize() {
        return this.extra.limit;
    }
}
