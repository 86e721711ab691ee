package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Calendar;
import java.util.List;

/**
 * Writes parcelable objects field by field in the tagged layout Play services' IPC reads: each
 * field is an int header holding its id in the low 16 bits and its size in the high 16 bits, or
 * 0xFFFF there with the size in the int that follows; then the field's data. An object is a field
 * whose size is filled in once its fields are written. Also holds the day truncation and error
 * logging that were kept under this name.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** Keeps a builder task for a value built later (LauncherActions.DEFAULT_TASK). */
    public static TaskLazy create(kotlin.jvm.functions.Function1 builder) {
        return new TaskLazy(builder);
    }

    /** A header for a field of known size (e.g. 4 for an int, 8 for a long). */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Starts an object or variable-size field; returns the position to pass to finishObjectHeader. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of what was written since beginObjectHeader into its header. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A string field; a null string writes nothing. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    /** A parcelable field; a null value writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /** A list field; a null list writes nothing. */
    public static void writeList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeList(value);
        finishObjectHeader(parcel, start);
    }

    /** A byte array field; a null array writes nothing. */
    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        finishObjectHeader(parcel, start);
    }

    /** A transaction argument: 0 for null, else 1 and the value. */
    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Moves the calendar back to the start (midnight) of its day. */
    public static void truncateToDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Logs a failure that the caller goes on from. */
    public static void logError(Throwable t) {
        Log.e("Launcher", "failed", t);
    }
}
