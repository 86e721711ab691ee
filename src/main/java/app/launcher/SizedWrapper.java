/*
 * OkHttp request body over a fixed ByteString: contentLength reports its byte size, writeTo writes
 * all of it to the sink, and contentType returns null, so no media type is declared.
 */
package app.launcher;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.ByteString;

public final class SizedWrapper extends RequestBody {
    public final ByteString delegate;

    @Override
    public final MediaType contentType() {
        return null;
    }

    public SizedWrapper(ByteString byteString) {
        this.delegate = byteString;
    }

    @Override
    public final void writeTo(okio.BufferedSink bufferedSinkImpl) throws IOException {
        bufferedSinkImpl.write(this.delegate);
    }

    @Override
    public final long contentLength() {
        return this.delegate.size();
    }
}
