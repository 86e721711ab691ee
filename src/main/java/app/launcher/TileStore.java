package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * The tiles that DatabaseSnapshot reads with the rest of the database. No table of the schema
 * (Database_Impl.TABLES) holds tiles, so none are stored and the list is empty.
 */
public final class TileStore {
    public final List listAll() {
        return Collections.emptyList();
    }
}
