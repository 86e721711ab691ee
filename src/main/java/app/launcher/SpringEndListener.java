package app.launcher;

/** Hears an EdgeBounds spring end: canceled (stopped early) or settled, at value. */
public interface SpringEndListener {
    void onSettled(EdgeBounds bounds, boolean canceled, float value);
}
