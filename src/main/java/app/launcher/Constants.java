package app.launcher;

public abstract class Constants {

   public static final int DEFAULT_VALUE;

   static {
      // Fixed at 0 when the class is loaded.
      DEFAULT_VALUE = 0;
      // reading the field makes sure ConstantsSource is initialized
      ConstantsSource source = ConstantsSource.DEFAULT;
   }
}
