package app.launcher;

public interface ResultFactory {
   /**
    * Builds the track infos of one track group from its index, the group and its support flags.
    */
   java.util.List create(int st, androidx.media3.common.TrackGroup message, int[] segments);
}
