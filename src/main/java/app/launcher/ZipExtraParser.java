/*
 * Handles one extra field of a zip entry per call, taking the field's header id and data length.
 * It writes what it finds into Ref holders shared with the caller, who reads them after all fields
 * are handled. Id 1 is the zip64 extended information field and id 10 the NTFS timestamp field;
 * any other id returns at once. Malformed fields raise IOException, which passes through
 * unchanged.
 */
package app.launcher;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ZipExtraParser implements Function2 {
    /**
     * Set when the zip64 field is first seen, so a second one in the same entry is rejected.
     */
    public final MutableBoolean header;
    public final Ref.LongRef localOffset;
    /**
     * Fewest bytes the zip64 field must hold, supplied by the caller.
     */
    public final long minLength;
    public final Ref.LongRef compressedSize;
    public final ZipInput input;
    public final Ref.LongRef uncompressedSize;
    public final Ref.ObjectRef modifiedTime;
    public final Ref.ObjectRef accessTime;
    public final Ref.ObjectRef createTime;

    public ZipExtraParser(MutableBoolean mutableBoolean, long j, Ref.LongRef longRef, ZipInput zipInput, Ref.LongRef longRef2, Ref.LongRef longRef3, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Ref.ObjectRef objectRef3) {
        this.header = mutableBoolean;
        this.minLength = j;
        this.compressedSize = longRef;
        this.input = zipInput;
        this.uncompressedSize = longRef2;
        this.localOffset = longRef3;
        this.modifiedTime = objectRef;
        this.accessTime = objectRef2;
        this.createTime = objectRef3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Unit unit = Unit.INSTANCE;
            // obj is the header id and obj2 the data length in bytes; both arrive boxed.
            int intValue = (Integer) obj;
            long longValue = (Long) obj2;
            ZipInput zipInput = this.input;
            if (intValue != 1) {
                if (intValue != 10) {
                    return unit;
                }
                // The NTFS field begins with 4 reserved bytes, so a shorter length cannot be
                // valid. For length 36, 4 bytes are skipped and 32 are handed to readBlock along
                // with the three time holders.
                if (longValue < 4) {
                    throw new IOException("bad zip: NTFS extra too short");
                }
                zipInput.skip(4L);
                Equality.readBlock(zipInput, (int) (longValue - 4), new ViewActionOrphans(this.modifiedTime, zipInput, this.accessTime, this.createTime, 5));
                return unit;
            }
            MutableBoolean mutableBoolean = this.header;
            if (mutableBoolean.value) {
                throw new IOException("bad zip: zip64 extra repeated");
            }
            mutableBoolean.value = true;
            if (longValue < this.minLength) {
                throw new IOException("bad zip: zip64 extra too short");
            }
            Ref.LongRef longRef = this.compressedSize;
            // 0xFFFFFFFF (4294967295) in the 32-bit field means the real value lives in the zip64
            // field. The reads go in fixed order, compressed size, uncompressed size, then offset,
            // and each takes the next 8 bytes only when its field held that value.
            longRef.value = longRef.value == 4294967295L ? zipInput.readLong() : longRef.value;
            Ref.LongRef longRef2 = this.uncompressedSize;
            longRef2.value = longRef2.value == 4294967295L ? zipInput.readLong() : 0L;
            Ref.LongRef longRef3 = this.localOffset;
            longRef3.value = longRef3.value == 4294967295L ? zipInput.readLong() : 0L;
            return unit;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
