package app.launcher;

/**
 * A message record holding a timestamp and a count, each with a presence bit.
 */
public final class ConfigRecord extends MessageBase {

    private static final ConfigRecord DEFAULT_INSTANCE;
    private long timestamp;
    private int count;
    private int flags;

    static {
        ConfigRecord instance = new ConfigRecord();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(ConfigRecord.class, instance);
    }

    /**
     * Provides a builder for clients to assemble a config object.
     */
    public static ConfigBuilder createBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    /**
     * Checks if the timestamp field is set.
     * 
     * @return True if present, false otherwise.
     */
    public final boolean hasTimestamp() {
        return (this.flags & 2) != 0;
    }

    /**
     * Sets the timestamp.
     * 
     * @param timestamp The numeric value.
     */
    public final void setTimestamp(long timestamp) {
        this.flags |= 2;
        this.timestamp = timestamp;
    }

    /**
     * Sets the count value.
     * 
     * @param count Integer data.
     */
    public final void setCount(int count) {
        this.flags |= 1;
        this.count = count;
    }

    /**
     * Verifies whether the count field exists.
     * 
     * @return Boolean flag status.
     */
    public final boolean hasCount() {
        return (this.flags & 1) != 0;
    }

    /**
     * Reads the count value.
     * 
     * @return Integer count.
     */
    public final int getCount() {
        return this.count;
    }

    /**
     * Handles the base message's numbered operations.
     */
    @Override
    public final Object dynamicMethod(int operation) {
        int i = operation - 1;
        if (i != 0) {
            if (i == 2) {
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            } else if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new ConfigBuilder(DEFAULT_INSTANCE);
            } else {
                return new ConfigRecord();
            }
        }
        return (byte) 1;
    }

    /**
     * Fetches the internal timestamp.
     * 
     * @return Long representation.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }
}
