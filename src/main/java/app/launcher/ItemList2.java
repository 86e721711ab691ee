/*
 * Wrapper around an untyped ArrayList that starts empty and is never reassigned.
 */
package app.launcher;

import java.util.ArrayList;

public final class ItemList2 {
    public final ArrayList items = new ArrayList();
}
