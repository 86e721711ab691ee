package app.launcher;

/**
 * The date and region source of the base module; it is also bound as the RegionSource.
 */
public final class DateSource implements RegionSource {
}
