package app.launcher;

/**
 * The data repository a dependency bundle hands on, as the Koin modules bind it.
 */
public interface DataRepository {
}
