/*
 * Callback contract exposing a name and receiving old and new palette lists.
 */
package app.launcher;

import java.util.List;

public interface PaletteListener {
    String getName();

    void onPalettesChanged(List oldPalettes, List newPalettes);
}
