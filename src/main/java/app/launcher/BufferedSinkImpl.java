/*
 * Wraps a downstream okio Sink with an in-memory Buffer so that small writes are gathered and
 * passed on in whole segments. Every write method first refuses use after close, appends to the
 * buffer, then calls emitCompleteSegments. That call hands the sink only the bytes in full
 * segments and keeps the partly filled tail. flush pushes everything left and then flushes the
 * sink, while close pushes everything left and then closes it. The closed flag is shared by all
 * these methods and is their only guard against use after close.
 */
package app.launcher;

import java.io.IOException;
import java.nio.ByteBuffer;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Timeout;

public final class BufferedSinkImpl implements BufferedSink {

   /**
    * Holds bytes that have been accepted but not yet written to sink; its last segment may be only
    * partly filled.
    */
   public final Buffer buffer;
   /**
    * Set only by close, even when the final write or the close of the sink fails, and never reset.
    */
   public boolean closed;
   public final Sink sink;


   public BufferedSinkImpl(Sink sink) {
      this.sink = sink;
      Buffer buffer = new Buffer();
      this.buffer = buffer;
   }

   @Override
   public final void write(Buffer source, long byteCount) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.write(source, byteCount);
         this.emitCompleteSegments();
      }
   }

   /**
    * Runs at most once, because a second call sees closed and does nothing. The sink is closed
    * even if writing the remaining bytes failed; when both steps fail, the write error is thrown
    * and the close error is dropped. Checked IOExceptions leave through sneakyThrow, since this
    * method declares none.
    */
   @Override
   public final void close() {
      try {
         Sink sink = this.sink;
         if(!this.closed) {
            Buffer buffer = this.buffer;
            Throwable error = null;
            long size = this.buffer.size();
            if(size > 0L) {
               try {
                  sink.write(buffer, size);
               } catch (Throwable e) {
                  error = e;
               }
            }

            try {
               sink.close();
            } catch (Throwable e) {
               if(error == null) {
                  error = e;
               }
            }

            // Set before rethrowing, so a failed close is not retried and later writes are
            // refused.
            this.closed = true;
            if(error != null) {
               throw error;
            }
         }

      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public final BufferedSink writeDecimalLong(long value) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeDecimalLong(value);
         this.emitCompleteSegments();
         return this;
      }
   }

   /**
    * Unlike the write methods, this also sends the partial tail segment, so every accepted byte is
    * handed to the sink before sink.flush is called.
    */
   @Override
   public final void flush() throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         Buffer buffer = this.buffer;
         long size = buffer.size();
         Sink sink = this.sink;
         if(size > 0L) {
            sink.write(buffer, size);
         }

         sink.flush();
      }
   }

   @Override
   public final BufferedSink writeByteString(ByteString byteString) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.write(byteString);
         this.emitCompleteSegments();
         return this;
      }
   }

   /**
    * Returns the inverse of closed, so a close that failed still reports not open.
    */
   @Override
   public final boolean isOpen() {
      boolean open;
      if(!this.closed) {
         open = true;
      } else {
         open = false;
      }

      return open;
   }

   /**
    * Delegates straight to the sink; the buffer adds no timeout of its own.
    */
   @Override
   public final Timeout timeout() {
      return this.sink.timeout();
   }

   @Override
   public final BufferedSink writeUtf8(String string) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeUtf8(string);
         this.emitCompleteSegments();
         return this;
      }
   }

   // Writes the buffered bytes that fill whole segments through to the sink.
   public final BufferedSink emitCompleteSegments() throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         Buffer buffer = this.buffer;
         // For example, with 10000 bytes buffered as one full 8192-byte segment and one 1808-byte
         // segment, 8192 bytes are written and 1808 stay buffered until more data fills the
         // segment or flush or close runs.
         long byteCount = buffer.completeSegmentByteCount();
         if(byteCount > 0L) {
            this.sink.write(buffer, byteCount);
         }

         return this;
      }
   }

   @Override
   public final String toString() {
      return "buffer(" + this.sink + ")";
   }

   /**
    * Returns how many bytes the buffer took from source, counted before any are emitted to the
    * sink.
    */
   @Override
   public final int write(ByteBuffer source) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         int written = this.buffer.write(source);
         this.emitCompleteSegments();
         return written;
      }
   }

   @Override
   public final BufferedSink writeByte(int value) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeByte(value);
         this.emitCompleteSegments();
         return this;
      }
   }

   @Override
   public final BufferedSink writeInt(int value) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeInt(value);
         this.emitCompleteSegments();
         return this;
      }
   }

   @Override
   public final BufferedSink writeShort(int value) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeShort(value);
         this.emitCompleteSegments();
         return this;
      }
   }

   /**
    * Appends the whole array; a null array throws NullPointerException when its length is read.
    */
   @Override
   public final BufferedSink write(byte[] source) throws IOException {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         int length = source.length;
         this.buffer.write(source, 0, length);
         this.emitCompleteSegments();
         return this;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred at the call site and erased at runtime, so the cast never fails and the
      // original throwable propagates unchanged; the RuntimeException return type lets callers
      // write throw sneakyThrow(t).
      throw (T) thrown;
   }
}
