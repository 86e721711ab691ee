/*
 * A base for protobuf wire readers. Subclasses supply every primitive read, the limit handling and
 * skipField. The shared skipMessage reads tags and skips each field until it reaches the end of
 * the input or a field that ends a group.
 */
package app.launcher;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public abstract class ProtoReader {
    /**
     * An object attached to the reader; this class never reads or writes it.
     */
    public Object payload;
    /**
     * Current nesting depth. skipMessage raises it before each skipField call and lowers it
     * afterwards.
     */
    public int recursionDepth;

    public abstract long readFixed64() throws IOException;
    public abstract int readInt32() throws IOException;
    public abstract int readTag() throws IOException;
    public abstract int readEnum() throws IOException;
    public abstract int getLastTag();
    public abstract double readDouble() throws IOException;
    public abstract int readSInt32() throws IOException;
    public abstract boolean readBool() throws IOException;
    public abstract long readSInt64() throws IOException;
    public abstract int readUInt32() throws IOException;
    public abstract int readFixed32() throws IOException;
    public abstract boolean skipField(int tag) throws IOException;
    public abstract String readString() throws IOException;
    public abstract ByteString readBytes() throws IOException;
    public abstract int readSFixed32() throws IOException;
    public abstract long readUInt64() throws IOException;
    public abstract boolean isAtEnd() throws IOException;
    public abstract int pushLimit(int limit) throws InvalidProtocolBufferException;
    public abstract void popLimit(int limit) throws InvalidProtocolBufferException;
    public abstract String readStringRequireUtf8() throws IOException;
    public abstract float readFloat() throws IOException;
    public abstract long readInt64() throws IOException;
    public abstract long readRawVarint64() throws IOException;
    public abstract void setRecursionLimit2(int limit);

    /**
     * The loop ends when readTag returns 0, which means the end of the input. It also ends when
     * skipField returns false, which stops skipping at a group's end.
     */
    public void skipMessage() throws IOException {
        boolean skipped;
        do {
            int tag = this.readTag();
            if (tag == 0) {
                return;
            }

            // The depth cap is fixed at 100 here. If the skip nests past it, an exception is
            // thrown before any deeper skip begins.
            if (this.recursionDepth >= 100) {
                throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }

            this.recursionDepth += 1;
            skipped = this.skipField(tag);
            // The depth is not lowered if skipField throws.
            this.recursionDepth -= 1;
        } while (skipped);
    }
}
