package app.launcher;

/**
 * The app's API client as the app's module hands it to the search screen (nothing is called on it
 * there).
 */
public class ApiClient {
}
