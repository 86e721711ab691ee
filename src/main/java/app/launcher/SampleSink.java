package app.launcher;

import androidx.media3.common.Format;

import java.io.IOException;

/**
 * Receives the samples of one track as an extractor reads them: the track format, sample bytes
 * from the input or from a buffer, and each sample's metadata once its bytes are in.
 */
public interface SampleSink {
    void setFormat(Format format);

    void onSampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata metadata);

    int readSample(InputReader input, int length, boolean allowEndOfInput) throws IOException;

    void writeData(BundleBuffer buffer, int length, int mode);

    void forwardTo(int length, BundleBuffer buffer);

    int readFromStream(InputReader stream, int length, boolean allowEndOfInput) throws IOException;
}
