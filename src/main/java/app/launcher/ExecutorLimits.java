package app.launcher;

public abstract class ExecutorLimits {
   public static final int coreCount;

   static {
      coreCount = Runtime.getRuntime().availableProcessors();
   }
}
