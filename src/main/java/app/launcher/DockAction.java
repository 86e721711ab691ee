package app.launcher;

/**
 * What a dock slot does, as the Koin modules bind it (IconLoader2 implements it).
 */
public interface DockAction {
}
