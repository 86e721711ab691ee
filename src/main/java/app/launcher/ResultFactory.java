package app.launcher;

public interface ResultFactory {
   /**
    * Builds the track infos of one track group from its index, the group and its support flags.
    */
   TrackInfoList create(int st, FormatGroup message, int[] segments);
}
