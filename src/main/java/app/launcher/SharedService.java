package app.launcher;

/**
 * The view model every Koin component shares, as ServiceProvider case 3 looks it up in the root
 * scope.
 */
public interface SharedService {
}
