package app.launcher;

/**
 * Sends a fixed ByteString as a request body with no media type.
 */
public final class SizedWrapper extends RequestBodyBase {
    public final ByteString delegate;

    @Override
    public final MediaTypeHolder contentType() {
        return null;
    }

    public SizedWrapper(ByteString byteString) {
        this.delegate = byteString;
    }

    @Override
    public final void writeTo(BufferedSinkImpl bufferedSinkImpl) {
        bufferedSinkImpl.writeByteString(this.delegate);
    }

    @Override
    public final long contentLength() {
        return this.delegate.size();
    }
}
