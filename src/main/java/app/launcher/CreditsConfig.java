package app.launcher;

import java.util.List;

/** Where the credits read their name lists: a remote config key's string list, or null if unset. */
public interface CreditsConfig {
    List getList(String key);
}
