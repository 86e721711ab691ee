/*
 * Steps through an MP4 chunk-offset table one chunk per moveNext call. It reads offsets as 32-bit
 * or 64-bit values. The sample-to-chunk (stsc) table is read in step with it, so at each chunk the
 * iterator holds the stsc value for that chunk's run. Both readers are read forward only.
 */
package app.launcher;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorUtil;

public final class SampleToChunkIterator {
    public final BundleBuffer stcoReader;
    public final BundleBuffer stscReader;
    public final boolean is64BitOffsets;
    public final int entryCount;

    public long chunkOffset;
    public int currentIndex;
    public int remainingEntries;
    public int nextChunkIndex;
    public int firstChunk;

    public SampleToChunkIterator(BundleBuffer stsc, BundleBuffer stco, boolean is64BitOffsets) throws ParserException {
        this.stscReader = stsc;
        this.stcoReader = stco;
        this.is64BitOffsets = is64BitOffsets;

        // Offset 12 skips the box size, type and version/flags words to reach the entry count.
        stco.setPosition(12);
        this.entryCount = stco.readUnsignedIntToInt();

        stsc.setPosition(12);
        this.remainingEntries = stsc.readUnsignedIntToInt();

        ExtractorUtil.checkContainerInput(stsc.readInt() == 1, "first_chunk must be 1");

        this.currentIndex = -1;
    }

    public final boolean moveNext() {
        currentIndex++;
        if (currentIndex == entryCount) return false;

        chunkOffset = is64BitOffsets
                ? stcoReader.readUnsignedLongToLong()
                : stcoReader.readUnsignedInt();

        // Example: stsc entries (1,10,1),(3,5,1) load 10 at index 0 with nextChunkIndex 2, then 5
        // at index 2 with nextChunkIndex -1, which never matches again.
        if (currentIndex == nextChunkIndex) {
            firstChunk = stscReader.readUnsignedIntToInt();
            stscReader.skipBytes(4);
            remainingEntries--;
            nextChunkIndex = remainingEntries > 0 ? stscReader.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }
}
