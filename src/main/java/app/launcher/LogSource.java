package app.launcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Key of a field's proto tag among its {@link FieldSpec} properties (the value held under it is
 * an {@link IntValue} with the tag number).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LogSource {
    int tag();
}
