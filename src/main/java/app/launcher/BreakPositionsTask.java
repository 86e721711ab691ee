package app.launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** CoverArt's lazy break positions (split out of LauncherTask, whose other cases CoverArt does not need). */
public final class BreakPositionsTask implements Callable {
    public final Object primary;
    public final Object secondary;

    public BreakPositionsTask(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object call() {
        List list = (List) this.primary;
        CoverArt coverArt = (CoverArt) this.secondary;
        // A non-null list is returned unchanged; the text is scanned only when no
        // positions were supplied.
        if (list == null) {
            WordBreakMarker companion = CoverArt.Companion;
            String text = coverArt.text;
            companion.getClass();
            ArrayList positions = new ArrayList<>();
            list = positions;
            // offsets of the 0x17 markers, counted as if the earlier markers were removed
            int markers = 0;
            int codePoint;
            for (int i = 0; i < text.length(); i += Character.charCount(codePoint)) {
                codePoint = Character.codePointAt(text, i);
                if (codePoint == 23) {
                    positions.add(Integer.valueOf(i - markers));
                    markers++;
                }
            }
        }
        return list;
    }
}
