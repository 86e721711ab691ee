package app.launcher;

public interface ResultFactory {
   /**
    * Creates a result from a status code, a message source and an array of segment values.
    */
   Result create(int st, Source message, int[] segments);
}
