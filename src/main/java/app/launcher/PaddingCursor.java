/*
 * Each method reads the same five fields differently. applyPadding treats source as a View and
 * adds window insets to stored padding. readNibble reads 8-bit, 16-bit or 4-bit values from a
 * BundleBuffer chosen by mode. nextLong pops values from a long[] ring buffer.
 */
package app.launcher;

import android.view.View;

import java.util.NoSuchElementException;

public final class PaddingCursor implements ValueSource, InsetsApplier {

    public int pending;
    public int mode;
    public Object source;
    public int cursor;
    public int paddingRight;

    @Override
    public int getCursor() {
        return cursor;
    }

    @Override
    public WindowInsetsCompat applyPadding(View view, WindowInsetsCompat insets) {
        View v = (View) source;
        Insets inset = insets.mImpl.getInsets(7);
        // A negative cursor leaves the height unchanged. Otherwise the height becomes cursor plus
        // the top inset, for example 56 + 24 = 80.
        if (cursor >= 0) {
            v.getLayoutParams().height = cursor + inset.top;
            // The same params object is set again so the view picks up the changed height.
            v.setLayoutParams(v.getLayoutParams());
        }
        v.setPadding(mode + inset.left, pending + inset.top, paddingRight + inset.right, v.getPaddingBottom());
        return insets;
    }

    @Override
    public int readNibble() {
        BundleBuffer view = (BundleBuffer) source;
        if (mode == 8) {
            return view.readByte();
        } else if (mode == 16) {
            return view.readShort();
        } else {
            // Other modes read one byte every two calls. An even pending reads a byte, caches it
            // in paddingRight and returns its high nibble; an odd pending returns the cached low
            // nibble. For example, 0xA7 yields 10, then 7.
            int r = pending++ % 2 == 0
                    ? (paddingRight = view.readByte()) >> 4 & 0x0f
                    : paddingRight & 0x0f;
            return r;
        }
    }


    @Override
    public int endMarker() {
        return -1;
    }

    public long nextLong() {
        int n = pending;
        // pending counts the values still left, so zero means exhausted.
        if (n == 0) throw new NoSuchElementException();
        long[] array = (long[]) source;
        long value = array[cursor];
        // The index wraps by masking with paddingRight. For example, with mask 7, cursor 7 goes to
        // 0.
        cursor = cursor + 1 & paddingRight;
        pending = n - 1;
        return value;
    }
}
