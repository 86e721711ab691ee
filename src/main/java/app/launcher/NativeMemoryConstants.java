package app.launcher;

import libcore.io.Memory;

public abstract class NativeMemoryConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Resolves libcore's Memory class during static initialization
        Class<Memory> memoryClass = Memory.class;
    }
}
