package app.launcher;

/** Only held: the clock callback the agenda's weather strip (RenderClockSync) is handed. */
public interface ClockCallback {
}
