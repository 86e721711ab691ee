package app.launcher;

public interface ObjectFunction {
   /**
    * Single abstract method, so a lambda can implement it.
    */
   BooleanValue apply(Object value, ReadContext context);
}
