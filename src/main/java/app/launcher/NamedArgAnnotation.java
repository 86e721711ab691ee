/*
 * Describes a named argument on a type and is kept at runtime for reflection. Several can be
 * stacked on one type through the ItemRules container, and every boolean flag defaults to false.
 */
package app.launcher;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Repeatable(ItemRules.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NamedArgAnnotation {

    public String name();
    public boolean isVarArg() default false;
    public boolean isLazy() default false;
    public boolean nonNegative() default false;
    public boolean nonZero() default false;
}
