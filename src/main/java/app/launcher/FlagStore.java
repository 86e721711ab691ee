package app.launcher;

import java.util.Map;

/**
 * Flag overrides read from the hermetic overrides file: for each namespace (a flag provider URI)
 * the map of flag names to their override values.
 */
public final class FlagStore {
    public final Map flagMaps;

    public FlagStore(Map flagMaps) {
        this.flagMaps = flagMaps;
    }
}
