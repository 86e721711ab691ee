/*
 * Keeps a bounded pool of BufferSegment objects, split over shards chosen by the current thread
 * id. Each shard holds a chain of segments linked through next, and the head's size records how
 * many bytes the chain pools. Both take and recycle first swap EMPTY_SEGMENT into the shard, so
 * the marker acts as a lock. A thread that finds the marker already there skips the pool: take
 * makes a new segment and recycle drops the one it was given.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
    // Marker placed in a shard while a thread is working on it
    public static final BufferSegment EMPTY_SEGMENT = new BufferSegment(new byte[0], 0, 0, false);
    public static final int SHARD_COUNT;
    public static final AtomicReference[] shards;

    static {
        // Power of two so a thread id can be masked into a shard index
        SHARD_COUNT = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        AtomicReference[] atomicReferenceArr = new AtomicReference[SHARD_COUNT];
        for (int i = 0; i < SHARD_COUNT; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        shards = atomicReferenceArr;
    }

    public static final BufferSegment take() {
        int n = SHARD_COUNT - 1;
        long l = Thread.currentThread().getId();
        AtomicReference atomicReference = shards[(int) (l & (long) n)];
        BufferSegment replaced = (BufferSegment) atomicReference.getAndSet(EMPTY_SEGMENT);
        // Another thread holds this shard, so a new segment is made instead of waiting.
        if (replaced == EMPTY_SEGMENT) {
            return new BufferSegment();
        }
        if (replaced == null) {
            atomicReference.set(null);
            return new BufferSegment();
        }
        // Pops the head: the next segment becomes the head and keeps its own running size.
        atomicReference.set(replaced.next);
        replaced.next = null;
        replaced.size = 0;
        return replaced;
    }

    public static final void recycle(BufferSegment bufferSegment) {
        if (bufferSegment.next != null || bufferSegment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (bufferSegment.shared) {
            return;
        }
        int n = SHARD_COUNT - 1;
        long l = Thread.currentThread().getId();
        AtomicReference atomicReference = shards[(int) (l & (long) n)];
        BufferSegment replaced = (BufferSegment) atomicReference.getAndSet(EMPTY_SEGMENT);
        if (replaced == EMPTY_SEGMENT) {
            return;
        }
        int size = replaced != null ? replaced.size : 0;
        // Shard is full; put the chain back untouched
        if (size >= 65536) {
            atomicReference.set(replaced);
            return;
        }
        bufferSegment.next = replaced;
        bufferSegment.pos = 0;
        // Each pooled segment adds 8192, so sizes run 8192, 16384 and so on up to 65536, and a
        // shard holds at most eight segments.
        bufferSegment.size = size + 8192;
        atomicReference.set(bufferSegment);
    }
}
