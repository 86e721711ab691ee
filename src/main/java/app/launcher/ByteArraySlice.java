/*
 * Exposes only the first length bytes of a backing array, with one bounds-checked read and one
 * unchecked read.
 */
package app.launcher;

public final class ByteArraySlice extends ByteSliceBase {
    public final int length;

    public ByteArraySlice(int i, byte[] bArr) {
        super(bArr);
        ByteSliceBase.checkBounds(0, i, bArr.length);
        this.length = i;
    }

    @Override // app.launcher.ByteSliceBase
    public final byte byteAt(int i) {
        int i2 = this.length;
        // The OR is negative when either i or length-(i+1) is negative, so this passes only for 0
        // <= i < length. With length 4, i = 4 gives -1 and falls through to the "Index > length:
        // 4, 4" error.
        if (((i2 - (i + 1)) | i) >= 0) {
            return this.bytes[i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(new StringBuilder(String.valueOf(i).length() + 11).append("Index < 0: ").append(i).toString());
        }
        throw new ArrayIndexOutOfBoundsException(new StringBuilder(String.valueOf(i).length() + 18 + String.valueOf(i2).length()).append("Index > length: ").append(i).append(", ").append(i2).toString());
    }

    @Override // app.launcher.ByteSliceBase
    public final int size() {
        return this.length;
    }

    @Override // app.launcher.ByteSliceBase
    public final byte unsafeByteAt(int i) {
        return this.bytes[i];
    }
}
