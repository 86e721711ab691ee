/*
 * Validates a binary category table held in a ByteBuffer and, on success, hands its entry region
 * to a CategoryLookup. parse reads a big-endian header, checks the magic bytes and a zero format
 * byte, and records the hash length and entry count. It then verifies a CRC32 stored after the
 * entries before slicing the entries out. Any failure is returned as a Kotlin Result failure
 * wrapping a BinaryAppCategoryDatabaseException rather than thrown. The hash length and entry
 * count live in not-null delegates, so their getters throw until parse has read a valid header.
 */
package app.launcher;

import android.os.Build;

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.zip.CRC32;
import kotlin.text.Charsets;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BinaryCategoryDatabase {
    public static final KProperty[] properties;
    public static final BinaryCategoryDatabaseCompanion Companion;
    public static final byte[] magic;

    public final ByteBuffer buffer;

    /**
     * Passed through unchanged to the CategoryLookup that parse builds.
     */
    public final int version;

    public final ReadWriteProperty shaLengthValue;
    public final ReadWriteProperty numberOfEntriesValue;

    static {
        // Property references for the two delegated values; index 0 is the hash length and index 1
        // the entry count, matching the getters.
        properties = new KProperty[]{new MutablePropertyReference1Impl(BinaryCategoryDatabase.class, "shaLength", "getShaLength()I", 0), new MutablePropertyReference1Impl(BinaryCategoryDatabase.class, "numberOfEntries", "getNumberOfEntries()J", 0)};

        Companion = new BinaryCategoryDatabaseCompanion();
        magic = "NLAC".getBytes(Charsets.UTF_8);
    }

    public BinaryCategoryDatabase(int type, ByteBuffer buffer) {

        this.buffer = buffer;
        this.version = type;

        this.shaLengthValue = Delegates.INSTANCE.notNull();

        this.numberOfEntriesValue = Delegates.INSTANCE.notNull();
    }

    public final long getNumberOfEntries() {
        return ((Number) this.numberOfEntriesValue.getValue(this, properties[1])).longValue();
    }

    public final int getShaLength() {
        return ((Number) this.shaLengthValue.getValue(this, properties[0])).intValue();
    }

    public final Object parse() {

        this.buffer.order(ByteOrder.BIG_ENDIAN);
        int remaining = this.buffer.remaining();
        Object headerError;
        // 16-byte header: magic, format version, hash length, two skipped bytes, entry count
        if (remaining < 16) {
            headerError = new BinaryAppCategoryDatabaseException(1, 2);
        } else {
            ByteBuffer headerBuffer = this.buffer;
            byte[] magicBytes = new byte[4];
            headerBuffer.get(magicBytes, 0, 4);

            if (!Arrays.equals(magicBytes, magic)) {
                headerError = new BinaryAppCategoryDatabaseException(1, 2);
            } else if (this.buffer.get() != 0) {
                headerError = new BinaryAppCategoryDatabaseException(3, 2);
            } else {
                ByteHelper lookupCompanion = CategoryLookup.Companion;
                byte shaLengthByte = this.buffer.get();
                lookupCompanion.getClass();
                // Stored unsigned, so a byte of 0xFF gives 255 rather than -1.
                this.shaLengthValue.setValue(this, properties[0], Integer.valueOf(shaLengthByte & 255));

                ByteBuffer positionBuffer = this.buffer;
                // Skips two header bytes that are not read.
                positionBuffer.position(positionBuffer.position() + 2);

                ByteBuffer countBuffer = this.buffer;
                // Absolute read of bytes 8 to 11, masked to an unsigned value so a count above
                // Integer.MAX_VALUE stays positive.
                long entryCount = countBuffer.getInt(8) & 4294967295L;
                this.numberOfEntriesValue.setValue(this, properties[1], Long.valueOf(entryCount));

                headerError = null;
            }
        }
        if (headerError != null) {
            kotlin.Result.Companion.getClass();
            return kotlin.ResultKt.createFailure((Throwable) headerError);
        }
        this.buffer.order(ByteOrder.BIG_ENDIAN);
        BinaryAppCategoryDatabaseException checksumError = null;
        // Each entry takes the hash length plus one byte; e.g. 3 entries with a 32-byte hash end
        // at 3*33+16 = 115, so the 4-byte checksum sits at 115 and the buffer limit must be at
        // least 119.
        int dataEnd = (int) (getNumberOfEntries() * (getShaLength() + 1) + 16);
        if (this.buffer.limit() < dataEnd + 4) {
            checksumError = new BinaryAppCategoryDatabaseException(2, 2);
        } else {
            ByteBuffer checksumBuffer = this.buffer;
            ByteHelper lookupCompanion = CategoryLookup.Companion;
            int storedChecksum = checksumBuffer.getInt(dataEnd);
            lookupCompanion.getClass();
            long expectedChecksum = storedChecksum & 4294967295L;
            // A duplicate is checksummed so the original buffer's position and limit stay as they
            // are; the CRC covers the header and all entries, bytes 0 up to dataEnd.
            ByteBuffer bufferDuplicate = this.buffer.duplicate();
            bufferDuplicate.position(0);
            bufferDuplicate.limit(dataEnd);

            CRC32 crc32 = new CRC32();
            // CRC32.update(ByteBuffer) exists only from API 26; older devices copy the range into
            // an array first.
            if (Build.VERSION.SDK_INT >= 26) {
                crc32.update(bufferDuplicate);
            } else {
                byte[] bytes = new byte[bufferDuplicate.remaining()];
                bufferDuplicate.get(bytes);
                crc32.update(bytes);
            }
            if (crc32.getValue() != expectedChecksum) {
                long actualChecksum = crc32.getValue();
                Logger3.logger.warn(StringBuilderUtils.builderWithLong(expectedChecksum, "Checksum mismatch: expected ", ", got ").append(actualChecksum).toString());
                checksumError = new BinaryAppCategoryDatabaseException(4, 2);
            } else {
                Logger3.logger.debug(AppUtils.concatWithLong("Database checksum verified: ", expectedChecksum));
            }
        }
        if (checksumError != null) {
            kotlin.Result.Companion.getClass();
            return kotlin.ResultKt.createFailure(checksumError);
        }

        // Moves past the header so the slice starts at the first entry, and its limit then covers
        // the entries but not the checksum.
        this.buffer.position(16);

        ByteBuffer bufferSlice = this.buffer.slice();
        bufferSlice.limit((int) (getNumberOfEntries() * (getShaLength() + 1)));
        CategoryLookup categoryDatabase = new CategoryLookup(bufferSlice, getShaLength(), getNumberOfEntries(), this.version);
        kotlin.Result.Companion.getClass();
        // A successful Result is represented by the bare value, so the lookup is returned
        // directly.
        return categoryDatabase;
    }
}
