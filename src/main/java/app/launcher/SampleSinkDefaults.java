package app.launcher;

/**
 * The default forms of SampleSink's calls.
 */
public final class SampleSinkDefaults {
    private SampleSinkDefaults() {
    }

    /** Passes length bytes of the buffer as plain sample data (mode 0). */
    public static void writeData(SampleSink sink, BundleBuffer buffer, int length) {
        sink.writeData(buffer, length, 0);
    }
}
