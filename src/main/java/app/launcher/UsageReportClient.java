package app.launcher;

/**
 * The usage report client as the Koin modules bind it (the wellbeing parts read usage windows through it).
 */
public interface UsageReportClient {
}
