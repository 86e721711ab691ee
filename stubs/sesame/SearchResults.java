package ninja.sesame.lib.bridge.v1;

import java.util.List;

/* Stands in for the Sesame launcher bridge (ninja.sesame.lib.bridge.v1), which no registry serves: a device on which the Sesame app is not installed. */
public class SearchResults {
    public final List<SesameShortcut> quickSearchResults;

    public SearchResults(List<SesameShortcut> quickSearchResults) {
        this.quickSearchResults = quickSearchResults;
    }
}
