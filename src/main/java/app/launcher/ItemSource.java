package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * A source of launcher items that popups, searches and item tasks are handed; emptyItems is the
 * shared empty item list a search starts from.
 */
public interface ItemSource {
    List emptyItems = Collections.emptyList();
}
