/*
 * Holds one shared ArtistInformation credit record per artist, each built once by the factory when
 * the class is first initialized, plus per-wallpaper aliases that point at those same records.
 * Callers only read the static fields, and nothing changes after initialization.
 */
package dralalio.launcher.themes;

/**
 * Declared abstract so it cannot be instantiated directly; it serves only as a holder of
 * constants.
 */
public abstract class Artists {
    public static final ArtistInformation artistAron;
    public static final ArtistInformation artistMira;
    public static final ArtistInformation artistPixelOwl;
    public static final ArtistInformation artistTarn;
    public static final ArtistInformation artistLeon;
    public static final ArtistInformation artistOdrin;

    static {
        artistAron = ArtistInformation.Factory.create("Aron Vale", "aronvale", "https://www.artstation.com/aronvale");
        artistMira = ArtistInformation.Factory.create("Mira Solen", "mirasolen", "https://www.instagram.com/mirasolen_art");
        artistPixelOwl = ArtistInformation.Factory.create("PixelOwl", "pixelowl", "https://www.youtube.com/channel/UCexamplechannel0000000");
        artistTarn = ArtistInformation.Factory.create("Tarn", "stillwater", "https://www.instagram.com/stillwater");
        artistOdrin = ArtistInformation.Factory.create("Odrin", "odrin", "https://www.instagram.com/odrin7");
        artistLeon = ArtistInformation.Factory.create("Leon Marchal", "lineworks", "https://www.artstation.com/lineworks");
    }

    // The preset themes name the credits by wallpaper; they are the records above, in order.
    public static final ArtistInformation nightPlaneArtist = artistAron;
    /**
     * Static initializers run in textual order, so these aliases read the records only after the
     * block above has set them; moving them above it would copy null.
     */
    public static final ArtistInformation wallCatArtist = artistMira;
    public static final ArtistInformation coastalVillageArtist = artistPixelOwl;
    public static final ArtistInformation nightFrogArtist = artistTarn;
    public static final ArtistInformation redMountainArtist = artistLeon;
    public static final ArtistInformation whiteCloudsArtist = artistOdrin;
}
