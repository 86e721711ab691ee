package app.launcher;

import android.graphics.ImageDecoder;
import android.os.Build;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy ImageDecoder, able to decode a file as the device does: the legacy shadow
 * has no form of the native call (file descriptor and length, since Android 12) that
 * ImageDecoder.createSource(File) ends in, so the decoder came back null. Reads the file through
 * the shadow's own stream decoder instead, keeping legacy graphics (no native runtime needed).
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = Build.VERSION_CODES.P)
public class ImageDecoderFileShadow extends ShadowImageDecoder {
    @Implementation(minSdk = Build.VERSION_CODES.S)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source source) throws IOException {
        return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
    }
}
