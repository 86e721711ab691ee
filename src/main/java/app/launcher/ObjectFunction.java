package app.launcher;

import kotlin.jvm.functions.Function1;

public interface ObjectFunction {
   /**
    * Single abstract method, so a lambda can implement it.
    */
   BooleanValue apply(Object value, ReadContext context);
}
