/*
 * Okio Source that forwards read, close and timeout to a wrapped source, so a subclass overrides
 * read or close only to add behaviour around the delegate.
 */
package app.launcher;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class DelegatingSource implements Source {
   public final Source source;

   @Override
   public final String toString() { return this.getClass().getSimpleName() + "(" + source + ")"; }

   public DelegatingSource(Source source) { this.source = source; }

   @Override
   public long read(Buffer sink, long byteCount) throws IOException { return source.read(sink, byteCount); }

   @Override
   public void close() throws IOException { source.close(); }

   @Override
   public final Timeout timeout() { return source.timeout(); }
}
