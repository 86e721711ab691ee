/*
 * Holds a shortcut entry made of id, title, summary, an icon, three actions, an enabled flag and
 * three long times, and carries it through an Android Parcel. writeToParcel tags each field with
 * an id from 2 to 12 inside one object header. Creator reads tagged fields until the header's end
 * position, then builds the entry through the full constructor. Fields absent from the parcel stay
 * null, 0 or false. The field ids and header sizes in the two methods must stay in step, or values
 * land in the wrong fields.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutEntry extends ParcelableBase {
    /**
     * CREATOR reads the fields writeToParcel writes (selector 3 of the shared ParcelCreator builds
     * a SparseParcelable, not this class).
     */
    public static final Parcelable.Creator<ShortcutEntry> CREATOR =
        new Creator();
    public String id, title, summary;
    public final EntryAction primaryAction, tertiaryAction;
    public EntryAction secondaryAction;
    /**
     * Final, so it is set only by the constructors; secondaryAction and the other non-final fields
     * can still be replaced later.
     */
    public final long expiresAt;
    public boolean enabled;
    public long timestamp, updatedAt;
    public EntryIcon icon;

    /**
     * Copy constructor. It copies references, so the icon and action objects end up shared with
     * the source. A null source fails the Intrinsics.checkNotNull check.
     */
    public ShortcutEntry(final ShortcutEntry source) {
        Intrinsics.checkNotNull(source);
        id = source.id;
        title = source.title;
        icon = source.icon;
        timestamp = source.timestamp;
        enabled = source.enabled;
        summary = source.summary;
        primaryAction = source.primaryAction;
        updatedAt = source.updatedAt;
        secondaryAction = source.secondaryAction;
        expiresAt = source.expiresAt;
        tertiaryAction = source.tertiaryAction;
    }

    /**
     * The parameter order follows field ids 2 to 12 rather than the field declarations, and
     * Creator passes its locals in that order, so a change here must be mirrored there.
     */
    public ShortcutEntry(
        final String id,
        final String title,
        final EntryIcon icon,
        long timestamp,
        final boolean enabled,
        final String summary,
        final EntryAction primaryAction,
        final long updatedAt,
        final EntryAction secondaryAction,
        final long expiresAt,
        final EntryAction tertiaryAction
    ) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.summary = summary;
        this.primaryAction = primaryAction;
        this.updatedAt = updatedAt;
        this.secondaryAction = secondaryAction;
        this.expiresAt = expiresAt;
        this.tertiaryAction = tertiaryAction;
    }

    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        // Each primitive field is preceded by a header carrying its field id and byte size
        final int token = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, id);
        ParcelWriter.writeString(dest, 3, title);
        ParcelWriter.writeParcelable(dest, 4, icon, flags);
        // The size in each header must match the bytes that follow: 8 for a long, 4 for an int.
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(timestamp);
        ParcelWriter.writeHeader(dest, 6, 4);
        // The boolean goes out as an int, 1 or 0, under a 4-byte header, which readBoolean on
        // field 6 turns back into a boolean.
        dest.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeString(dest, 7, summary);
        ParcelWriter.writeParcelable(dest, 8, primaryAction, flags);
        ParcelWriter.writeHeader(dest, 9, 8);
        dest.writeLong(updatedAt);
        ParcelWriter.writeParcelable(dest, 10, secondaryAction, flags);
        ParcelWriter.writeHeader(dest, 11, 8);
        dest.writeLong(expiresAt);
        ParcelWriter.writeParcelable(dest, 12, tertiaryAction, flags);
        // Closes the object opened at the start; Creator's validateObjectHeader relies on this to
        // find where the fields end.
        ParcelWriter.finishObjectHeader(dest, token);
    }

    /** Reads a ShortcutEntry from the field ids of writeToParcel, skipping ids it does not know. */
    static final class Creator implements Parcelable.Creator<ShortcutEntry> {
        @Override
        public ShortcutEntry createFromParcel(Parcel parcel) {
            // These defaults survive for any field id the parcel lacks, so an entry written with
            // fewer fields still builds.
            String id = null, title = null, summary = null;
            EntryIcon icon = null;
            EntryAction primary = null, secondary = null, tertiary = null;
            long timestamp = 0L, updatedAt = 0L, expiresAt = 0L;
            boolean enabled = false;
            // end is the data position just past this object's fields, and the loop reads headers
            // until it reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: id = SafeParcelReader.createString(parcel, header); break;
                    case 3: title = SafeParcelReader.createString(parcel, header); break;
                    case 4: icon = SafeParcelReader.createParcelable(parcel, header, EntryIcon.CREATOR); break;
                    case 5: timestamp = SafeParcelReader.readLong(parcel, header); break;
                    case 6: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                    case 7: summary = SafeParcelReader.createString(parcel, header); break;
                    case 8: primary = SafeParcelReader.createParcelable(parcel, header, EntryAction.CREATOR); break;
                    case 9: updatedAt = SafeParcelReader.readLong(parcel, header); break;
                    case 10: secondary = SafeParcelReader.createParcelable(parcel, header, EntryAction.CREATOR); break;
                    case 11: expiresAt = SafeParcelReader.readLong(parcel, header); break;
                    case 12: tertiary = SafeParcelReader.createParcelable(parcel, header, EntryAction.CREATOR); break;
                    // An unknown id is skipped by the size in its header, so a parcel carrying
                    // extra field ids still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            // Checks that the reads ended exactly at end, so a size mismatch between writer and
            // reader is caught here.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ShortcutEntry(id, title, icon, timestamp, enabled, summary, primary, updatedAt, secondary, expiresAt, tertiary);
        }

        @Override
        public ShortcutEntry[] newArray(int size) {
            return new ShortcutEntry[size];
        }
    }
}
