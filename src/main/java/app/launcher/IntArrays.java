package app.launcher;

public abstract class IntArrays {
  public static final int[] EMPTY = new int[0];
}
