/*
 * ImageDecoder header callback that passes the decoder to ImageDecodeHelper.useSoftwareAllocator,
 * ignoring the image info and source.
 */
package app.launcher;

import android.graphics.ImageDecoder;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        ImageDecodeHelper.useSoftwareAllocator(imageDecoder);
    }
}
