package app.launcher;

public final class FailureResult extends WorkResult {
    public final int mask;

    public FailureResult(int i) {
        this.mask = i;
    }

    public FailureResult() {
        // -256 is 0xFFFFFF00: every bit set except the low eight.
        this(-256);
    }
}
