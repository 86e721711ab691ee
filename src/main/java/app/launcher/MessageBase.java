package app.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protocol-buffer messages (the lite runtime's GeneratedMessageLite). Each
 * message answers the numbered operations of dynamicMethod: 1 whether it is initialized, 2 set
 * that state, 3 its message info, 4 a new empty message, 5 a new builder, 6 its default instance.
 */
public abstract class MessageBase implements Cloneable {
    private static final Map<Class<?>, MessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Answers the operation numbered as above. */
    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> type, MessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The default instance of a message class, loading the class first so it registers. */
    public static MessageBase getFactory(Class<?> type) {
        MessageBase instance = DEFAULT_INSTANCES.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULT_INSTANCES.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return instance;
    }

    /** Runs an operation of dynamicMethod on this message (for the schema code). */
    public final Object createInfo(int method) {
        return dynamicMethod(method);
    }

    /** A new builder that starts from this message. */
    public final Object newMutableInstance() {
        return dynamicMethod(5);
    }

    /** A new builder that starts from this message. */
    public final Object newInstance() {
        return dynamicMethod(5);
    }

    /** A new message of the same class holding this message's field values. */
    public final MessageBase copy() {
        try {
            return (MessageBase) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final boolean isInitialized() {
        return ((Byte) dynamicMethod(1)) == 1;
    }
}
