/*
 * Wraps an input stream so that close() does nothing. Code that closes streams cannot shut the
 * underlying source, which closes only through closeSource().
 */
package app.launcher;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class NonClosingInputStream extends FilterInputStream {
    public NonClosingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public final void closeSource() throws IOException {
        this.in.close();
    }

    @Override public final void close() {
    }
}
