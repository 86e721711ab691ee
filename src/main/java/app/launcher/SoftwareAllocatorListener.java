package app.launcher;

import android.graphics.ImageDecoder;

/** Decodes the player card's artwork into software memory (MediaHsiItem.useSoftwareAllocator), so it can be drawn by its CenterCropDrawable. */
public final class SoftwareAllocatorListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        MediaHsiItem.useSoftwareAllocator(decoder);
    }
}
