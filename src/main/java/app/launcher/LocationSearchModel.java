package app.launcher;

/**
 * What the location search (DrawableIconLoader cases 3 and 4) reads from the repository that runs it
 * (WeatherLocationRepository): the weather preferences it geocodes with.
 */
public abstract class LocationSearchModel {
    public final WeatherPreferences2 preferences;

    protected LocationSearchModel(WeatherPreferences2 preferences) {
        this.preferences = preferences;
    }
}
