package app.launcher;

import android.graphics.ImageDecoder;

/**
 * Settings applied to an ImageDecoder while its header is read.
 */
public final class ImageDecodeHelper {
    /** Decodes into software memory, so the bitmap can be read and copied. */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
