/*
 * Runtime-visible annotation on types giving a precedence, default 60, and left associativity,
 * default true.
 */
package app.launcher;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Operator {
    int precedence() default 60;

    boolean leftAssociative() default true;
}
