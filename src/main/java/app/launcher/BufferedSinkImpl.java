package app.launcher;

import java.nio.ByteBuffer;

/**
 * Buffers writes and passes only whole segments on to the wrapped sink until flush or close.
 */
public final class BufferedSinkImpl implements BufferedSink {

   public final Buffer2 buffer;
   public boolean closed;
   public final Sink sink;


   public BufferedSinkImpl(Sink sink) {
      this.sink = sink;
      Buffer2 buffer = new Buffer2();
      this.buffer = buffer;
   }

   @Override
   public final void write(Buffer2 source, long byteCount) {
      // Every write entry point throws once closed; isOpen and timeout do not check.
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.write(source, byteCount);
         this.emitCompleteSegments();
      }
   }

   /**
    * Close runs once; later calls do nothing.
    */
   @Override
   public final void close() {
      try {
         Sink sink = this.sink;
         if(!this.closed) {
            Buffer2 buffer = this.buffer;
            Throwable error = null;
            long size = this.buffer.size;
            // Leftover bytes are written before closing, so partial segments are not lost.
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
               // The first failure wins: a write error is reported over a later close error, and
               // the sink is still closed.
               if(error == null) {
                  error = e;
               }
            }

            // Marked closed even when an error follows, so a retry will not write again.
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
   public final BufferedSink writeDecimalLong(long value) {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeDecimalLong(value);
         this.emitCompleteSegments();
         return this;
      }
   }

   @Override
   public final void flush() {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         Buffer2 buffer = this.buffer;
         long size = buffer.size;
         Sink sink = this.sink;
         // Flush pushes everything buffered, including a partial segment, then flushes the sink.
         if(size > 0L) {
            sink.write(buffer, size);
         }

         sink.flush();
      }
   }

   @Override
   public final BufferedSink writeByteString(ByteString byteString) {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.write(byteString);
         this.emitCompleteSegments();
         return this;
      }
   }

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

   @Override
   public final Timeout timeout() {
      return this.sink.timeout();
   }

   @Override
   public final BufferedSink writeUtf8(String string) {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeUtf8(string);
         this.emitCompleteSegments();
         return this;
      }
   }

   // Writes the buffered bytes that fill whole segments through to the sink.
   public final BufferedSink emitCompleteSegments() {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         Buffer2 buffer = this.buffer;
         // Only bytes in full segments move, keeping small writes in the buffer for batching.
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

   @Override
   public final int write(ByteBuffer source) {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         int written = this.buffer.write(source);
         this.emitCompleteSegments();
         return written;
      }
   }

   @Override
   public final BufferedSink writeByte(int value) {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeByte(value);
         this.emitCompleteSegments();
         return this;
      }
   }

   @Override
   public final BufferedSink writeInt(int value) {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeInt(value);
         this.emitCompleteSegments();
         return this;
      }
   }

   @Override
   public final BufferedSink writeShort(int value) {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         this.buffer.writeShort(value);
         this.emitCompleteSegments();
         return this;
      }
   }

   @Override
   public final BufferedSink write(byte[] source) {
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
      throw (T) thrown;
   }
}
