package app.launcher;

/**
 * A response body as the HTTP code reads it: its media type, its length in bytes (-1 when
 * unknown) and the source of its bytes.
 */
public abstract class ValueBase {
    public abstract okhttp3.MediaType parseValue();

    public abstract long getSequence();

    public abstract okio.BufferedSource getCategory();
}
