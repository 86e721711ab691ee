package app.launcher;

/**
 * The voting results as the theme sync, the voting notice and the action tracker hold them; the voting notice reads them as a VotingResultsSource.
 */
public interface ThemeAction {
}
