/*
 * Holds a track's six metadata values as public mutable fields with value equality: two instances
 * are equal when every field matches, nulls included, and the hash is built from the same six
 * fields.
 */
package app.launcher;

import java.util.Objects;
import kotlinx.datetime.format.AmPmMarker;

/**
 * The metadata part of a track: its id, range, when it was added, its track number and its tags.
 * Any field may be null when unset.
 */
public final class TrackMeta {
    public Integer id;
    public Integer start;
    public Integer end;
    public Integer addedAt;
    public Integer track;
    public AmPmMarker attributes;

    public TrackMeta() {
    }

    public TrackMeta(Integer id, Integer start, Integer end, Integer addedAt, Integer track, AmPmMarker attributes) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.addedAt = addedAt;
        this.track = track;
        this.attributes = attributes;
    }

    /**
     * setTags and getTags read and write the attributes field; there is no separate tags value.
     */
    public final void setTags(AmPmMarker tags) {
        this.attributes = tags;
    }

    public final AmPmMarker getTags() {
        return this.attributes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackMeta)) {
            return false;
        }
        TrackMeta that = (TrackMeta) other;
        // Objects.equals treats two nulls as equal, so two instances made with the no-argument
        // constructor compare equal.
        return Objects.equals(this.id, that.id) && Objects.equals(this.start, that.start)
                && Objects.equals(this.end, that.end) && Objects.equals(this.addedAt, that.addedAt)
                && Objects.equals(this.track, that.track) && Objects.equals(this.attributes, that.attributes);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals compares, so equal instances hash alike; changing a field
        // while the instance is a hash set member or map key leaves it filed under its old hash.
        return Objects.hash(this.id, this.start, this.end, this.addedAt, this.track, this.attributes);
    }
}
