/*
 * Wraps a media3 DataSource and passes every call through to it. Along the way it counts the bytes
 * read and keeps the URI of the last opened DataSpec, replaced by the upstream's reported URI once
 * open returns or throws.
 */
package app.launcher;

import androidx.media3.datasource.TransferListener;

import androidx.media3.datasource.DataSpec;

import androidx.media3.datasource.DataSource;

import android.net.Uri;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class TrackingDataSource implements DataSource {
    // Total number of bytes read from the upstream source.
    public long bytesRead;
    public final DataSource upstream;
    /**
     * Starts as Uri.EMPTY. Open sets it to the requested URI first, so it still holds that value
     * if upstream.open throws before any URI is known.
     */
    public Uri lastUri;

    public TrackingDataSource(final DataSource dataSource) {
        Objects.requireNonNull(dataSource);
        upstream = dataSource;
        lastUri = Uri.EMPTY;
        final Map responseHeaders = Collections.EMPTY_MAP;
    }

    @Override
    public void addTransferListener(final TransferListener transferListener) {
        Objects.requireNonNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(final DataSpec dataSpec) throws IOException {
        lastUri = dataSpec.uri;
        final Map responseHeaders = Collections.EMPTY_MAP;
        try {
            return upstream.open(dataSpec);
        } finally {
            // Remember the resolved URI, e.g. after redirects.
            final Uri uri = upstream.getUri();
            // getUri returns null when upstream has nothing open, and in that case the requested
            // URI is kept.
            if (uri != null) {
                lastUri = uri;
            }
            upstream.getResponseHeaders();
        }
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int read = upstream.read(buffer, offset, length);
        // -1 marks end of input and is left out of the count. For example, reads of 4096, 1000 and
        // then -1 leave bytesRead at 5096. The count is never reset, so it keeps adding up across
        // repeated opens.
        if (read != -1) {
            bytesRead += (long)read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        // Only closes upstream; bytesRead and lastUri keep their values afterwards.
        upstream.close();
    }
}
