/*
 * Lottie JsonReader name sets; selectName returns a name's position, so "w" is 2 in shapeNames.
 */
package app.launcher;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class SvgNames {
    public static final JsonReader.Options attributeNames;
    public static final JsonReader.Options shapeNames;

    static {
        shapeNames = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
        attributeNames = JsonReader.Options.of("shapes");
    }
}
