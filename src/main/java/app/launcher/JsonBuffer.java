package app.launcher;

/**
 * The growable char array JsonWriter writes into: data holds the chars, position is the count
 * written so far.
 */
public final class JsonBuffer {
    public char[] data = new char[128];
    public int position;

    /** Grows data so that additional chars fit after oldSize, at least doubling it. */
    public int reserve(int oldSize, int additional) {
        int newSize = oldSize + additional;
        if (data.length <= newSize) {
            data = java.util.Arrays.copyOf(data, Math.max(newSize, oldSize * 2));
        }
        return oldSize;
    }

    public void append(String text) {
        int length = text.length();
        reserve(position, length);
        text.getChars(0, length, data, position);
        position += length;
    }
}
