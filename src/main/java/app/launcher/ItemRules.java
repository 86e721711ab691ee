package app.launcher;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type annotation holding an array of {@link NamedArgAnnotation} values.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemRules {
    /**
     * Runtime retention keeps these values readable by reflection.
     */
    NamedArgAnnotation[] value();
}
