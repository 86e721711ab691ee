package app.launcher;

/** Companion of TextMetrics; the metrics are measured per instance, so it holds nothing. */
public final class TextMetricsCompanion {
}
