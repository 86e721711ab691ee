/*
 * Holds one shared constant, the ArtistImageResource companion instance.
 */
package app.launcher;

import dralalio.launcher.themes.ArtistImageResource;

public interface ImageResourceHolder {
    public static final ArtistImageResource.Companion companion = ArtistImageResource.Companion.instance;
}
