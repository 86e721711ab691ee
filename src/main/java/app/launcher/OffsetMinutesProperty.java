/*
 * Kotlin mutable property reference for offsetMinutesOfHour on ValueHolder6, shared as one
 * INSTANCE. Reads go to the receiver's getSize and writes go to its setLimit, after casting.
 */
package app.launcher;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OffsetMinutesProperty extends MutablePropertyReference1Impl {
    public static final OffsetMinutesProperty INSTANCE = new OffsetMinutesProperty(ValueHolder6.class,
            "offsetMinutesOfHour", "getOffsetMinutesOfHour()Ljava/lang/Integer;");

    public OffsetMinutesProperty(Class c, String s, String s1) {
        super(c, s, s1, 0);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((ValueHolder6) obj).setLimit((Integer) obj2);
    }

    @Override
    public final Object get(Object obj) {
        return ((ValueHolder6) obj).getSize();
    }
}
