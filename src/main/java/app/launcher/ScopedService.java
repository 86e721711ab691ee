package app.launcher;

/**
 * A service the search survey step's definition resolves (ComponentFactory case 27) without
 * handing it on.
 */
public interface ScopedService {
}
