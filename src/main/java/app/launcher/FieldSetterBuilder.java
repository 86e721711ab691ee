/*
 * Builder that sets the two int fields of a value message, calling copyOnWrite before each write
 * to the wrapped instance.
 */
package app.launcher;

public final class FieldSetterBuilder extends LiteMessageBuilder {
    public final void setFirstValue(int value) {
        copyOnWrite();
        ValueMessage.applyFirstValue((ValueMessage) instance, value);
    }

    public final void setSecondValue(int value) {
        copyOnWrite();
        ValueMessage.applySecondValue((ValueMessage) instance, value);
    }

    public FieldSetterBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
