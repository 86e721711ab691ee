package app.launcher;

/**
 * The voting results as the icon assistant is given them: VotingResultsSource is bound under this
 * type too (ModuleRegistry's ActionRouter(5)) and should implement it; no member is called on it.
 */
public interface FolderRepository {
}
