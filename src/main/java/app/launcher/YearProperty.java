/*
 * Mutable property reference for the year property of YearHolder; get and set cast the receiver to
 * YearHolder and forward to getYear and setYear, with the value typed as Integer.
 */
package app.launcher;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class YearProperty extends MutablePropertyReference1Impl {
    public static final YearProperty INSTANCE = new YearProperty(YearHolder.class, "year", "getYear()Ljava/lang/Integer;");

    @Override
    public final void set(Object obj, Object obj2) {
        ((YearHolder) obj).setYear((Integer) obj2);
    }

    @Override
    public final Object get(Object obj) {
        return ((YearHolder) obj).getYear();
    }

    public YearProperty(Class ownerClass, String name, String signature) {
        super(ownerClass, name, signature, 0);
    }
}
